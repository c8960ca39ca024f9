/*
 * Concrete binding for goods_fragment_goods: it finds the layout's views, holds the GoodsViewModel
 * variable, and routes clicks on the four tab containers to the view model's btguangyu, btheping,
 * btwangzhe and btyuanshen methods. Changes are recorded as bits in mDirtyFlags: setViewModel sets
 * 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings later takes and clears
 * the flags under a lock and reapplies the listeners when either bit is set. Each listener object
 * is created once and then reused, with setValue pointing it at the current view model.
 */
package com.alnedex.module_goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.adapter.CommonBindingAdapters;
import com.alnedex.module_goods.BR;
import com.alnedex.module_goods.R;

public class GoodsFragmentGoodsBindingImpl extends GoodsFragmentGoodsBinding {

    /**
     * The layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Slots 0 to 4 are left for the root and the four tab containers, which the layout
        // marks with binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 5);
        sViewsWithIds.put(R.id.tab_item, 6);
        sViewsWithIds.put(R.id.wangezhe_text, 7);
        sViewsWithIds.put(R.id.wangzhe_trip, 8);
        sViewsWithIds.put(R.id.heping_text, 9);
        sViewsWithIds.put(R.id.heping_trip, 10);
        sViewsWithIds.put(R.id.guangyu_text, 11);
        sViewsWithIds.put(R.id.guangyu_trip, 12);
        sViewsWithIds.put(R.id.yuanshen_text, 13);
        sViewsWithIds.put(R.id.yuanshen_trip, 14);
        sViewsWithIds.put(R.id.rxTextView, 15);
        sViewsWithIds.put(R.id.goodsRecyclerView, 16);
        sViewsWithIds.put(R.id.no_data_show, 17);
        sViewsWithIds.put(R.id.bt_wenjuan, 18);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelBtyuanshenAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelBtwangzheAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelBthepingAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelBtguangyuAndroidViewViewOnClickListener;

    public GoodsFragmentGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count, indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GoodsFragmentGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (com.alnedex.module_goods.widget.RxTextViewVerticalMore) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the binding tags from the tagged views once mapBindings has used them to fill the
        // slots.
        this.selectGuangyu.setTag(null);
        this.selectHeping.setTag(null);
        this.selectWangzhe.setTag(null);
        this.selectYuanshen.setTag(null);
        this.smartLayout.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches no variable, and with the 0x3 mask in executeBindings it forces
                // every binding to run. Assigning it replaces any pending 0x1 bit, but the 0x3
                // mask still runs the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed. The
            // constructor leaves 0x2 set, so a new instance reports pending work until its first
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised, and any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnedex.module_goods.viewModel.GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alnedex.module_goods.viewModel.GoodsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers as well as scheduling the rebind of the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass uses a single value throughout.
        com.alnedex.module_goods.viewModel.GoodsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelBtyuanshenAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelBtwangzheAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelBthepingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelBtguangyuAndroidViewViewOnClickListener = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the listeners are
        // rebuilt. After invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four listener locals stay null, and null is what reaches
                // setOnClick.
                if (viewModel != null) {
                    // read viewModel::btyuanshen
                    viewModelBtyuanshenAndroidViewViewOnClickListener = (((mViewModelBtyuanshenAndroidViewViewOnClickListener == null) ? (mViewModelBtyuanshenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBtyuanshenAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::btwangzhe
                    viewModelBtwangzheAndroidViewViewOnClickListener = (((mViewModelBtwangzheAndroidViewViewOnClickListener == null) ? (mViewModelBtwangzheAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBtwangzheAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::btheping
                    viewModelBthepingAndroidViewViewOnClickListener = (((mViewModelBthepingAndroidViewViewOnClickListener == null) ? (mViewModelBthepingAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelBthepingAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::btguangyu
                    viewModelBtguangyuAndroidViewViewOnClickListener = (((mViewModelBtguangyuAndroidViewViewOnClickListener == null) ? (mViewModelBtguangyuAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelBtguangyuAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Each tab container gets the listener for its own view model method, for example
        // selectGuangyu to btguangyu.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setOnClick(this.selectGuangyu, viewModelBtguangyuAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.selectHeping, viewModelBthepingAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.selectWangzhe, viewModelBtwangzheAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.selectYuanshen, viewModelBtyuanshenAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the click is forwarded to. setValue returns null when given
         * null, so the binding passes a null listener rather than one with no target.
         */
        private com.alnedex.module_goods.viewModel.GoodsViewModel value;
        public OnClickListenerImpl setValue(com.alnedex.module_goods.viewModel.GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to btyuanshen on the current view model.
            this.value.btyuanshen(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to btwangzhe.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.alnedex.module_goods.viewModel.GoodsViewModel value;
        public OnClickListenerImpl1 setValue(com.alnedex.module_goods.viewModel.GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btwangzhe(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to btheping.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.alnedex.module_goods.viewModel.GoodsViewModel value;
        public OnClickListenerImpl2 setValue(com.alnedex.module_goods.viewModel.GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btheping(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to btguangyu.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.alnedex.module_goods.viewModel.GoodsViewModel value;
        public OnClickListenerImpl3 setValue(com.alnedex.module_goods.viewModel.GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btguangyu(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
