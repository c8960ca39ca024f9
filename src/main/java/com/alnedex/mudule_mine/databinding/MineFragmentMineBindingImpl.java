/*
 * Binds the mine screen: it maps sixteen tagged views into an array, assigns them to the base
 * fields, and wires two click handlers to the view model. Setting a view model raises flag 0x1 and
 * requests a rebind. The next pass reads and clears the dirty bits under the lock, then attaches
 * reused listener objects to the image at slot 1 and the layout at slot 2. Those listeners call
 * goToAnswer and btSiginIn on whichever model was current at the last pass.
 */
package com.alnedex.mudule_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.adapter.CommonBindingAdapters;
import com.alnedex.mudule_mine.BR;
import com.alnedex.mudule_mine.R;
import com.alnedex.mudule_mine.viewModel.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 15 are the views with ids; slots 0, 1 and 2 are the root and two views found
        // by their binding tags, which together make the sixteen slots the constructor asks for.
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.normal_suipian_number, 4);
        sViewsWithIds.put(R.id.huangjin_suipian_number, 5);
        sViewsWithIds.put(R.id.rongyao_suipian_number, 6);
        sViewsWithIds.put(R.id.exchangeRecord_top_item, 7);
        sViewsWithIds.put(R.id.bt_more_record, 8);
        sViewsWithIds.put(R.id.exchangeRecord_item, 9);
        sViewsWithIds.put(R.id.reward_image, 10);
        sViewsWithIds.put(R.id.reward_name, 11);
        sViewsWithIds.put(R.id.reward_detail, 12);
        sViewsWithIds.put(R.id.siginRecyclerView, 13);
        sViewsWithIds.put(R.id.bt_sigin_title, 14);
        sViewsWithIds.put(R.id.questionnaire, 15);
    }
    /**
     * These two bound views have no public field; they are kept only to receive the click
     * listeners.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Kept across passes and reused, so a new view model only changes the listener's target
     * instead of creating a new listener.
     */
    @Nullable
    private OnClickListenerImpl mViewModelBtSiginInAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelGoToAnswerAndroidViewViewOnClickListener;

    public MineFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, but the pass tests the combined mask 0x3, so a full
                // invalidation still rewires both clicks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The flag is set under the same lock that executeBindings uses to read and clear the
        // bits, so a change cannot be lost between the two.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags in one locked step; a change made during the pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        OnClickListenerImpl1 viewModelGoToAnswerListener = null;
        OnClickListenerImpl viewModelBtSiginInListener = null;

        // With a null model both listeners stay null, and the adapter below is called with null
        // for each view.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mViewModelBtSiginInAndroidViewViewOnClickListener == null) {
                mViewModelBtSiginInAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelBtSiginInListener = mViewModelBtSiginInAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelGoToAnswerAndroidViewViewOnClickListener == null) {
                mViewModelGoToAnswerAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewModelGoToAnswerListener = mViewModelGoToAnswerAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setOnClick(this.mboundView1, viewModelGoToAnswerListener);
            CommonBindingAdapters.setOnClick(this.mboundView2, viewModelBtSiginInListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MineViewModel value;
        public OnClickListenerImpl setValue(MineViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller can pass the result straight on without
            // a second check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Relies on setValue having stored a non-null model; the binding only hands out this
            // listener after such a call.
            this.value.btSiginIn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MineViewModel value;
        public OnClickListenerImpl1 setValue(MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.goToAnswer(arg0); 
        }
    }
    /**
     * Every bit is set at construction; invalidateAll in the constructor then replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
