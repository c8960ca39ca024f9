/*
 * Concrete binding that wires two click targets in the layout to methods on ActivityViewModel.
 * setViewModel stores the model, marks it dirty and requests a rebind. On the later binding pass,
 * executeBindings reads and clears the dirty bits, reuses or creates one listener object per
 * target pointed at the current model, and installs it through CommonBindingAdapters.setOnClick. A
 * long of dirty bits, guarded by synchronized(this), carries state from the setter to that pass,
 * and the cached listeners are re-pointed instead of being recreated.
 */
package com.alnedex.module_task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnedex.module_task.BR;
import com.alnedex.module_task.R;

public class TaskFragmentActivityBindingImpl extends TaskFragmentActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 3 to 5 of the array built by mapBindings. Slots 0 to 2 are found
        // through the views' binding tags instead, which is why those views get setTag(null) in
        // the constructor.
        sViewsWithIds.put(R.id.giftRecyclerView, 3);
        sViewsWithIds.put(R.id.more_title, 4);
        sViewsWithIds.put(R.id.taskRecyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    private OnClickListenerImpl mViewModelBtMoreGiftAndroidViewViewOnClickListener;
    /**
     * Both listener fields are cached between passes, so each pass reuses the same object and only
     * swaps its view model.
     */
    private OnClickListenerImpl1 mViewModelReciveRewardAndroidViewViewOnClickListener;

    // State field.
    private long mDirtyFlags = -1L;

    public TaskFragmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total number of slots in the bindings array, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TaskFragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields means nothing on the view model is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so the layout's tag
        // strings do not stay on them.
        this.btMoreExchange.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.smartRefresh.setTag(null);
        setRootTag(root);
        // Sets the all-invalid bit, so the first pass installs listeners even if setViewModel is
        // never called. With a null view model, those listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalid bit and 0x1 the viewModel bit. executeBindings tests the
                // mask 0x3, so either bit triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed, and executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel variable id. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.alnedex.module_task.viewModel.ActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnedex.module_task.viewModel.ActivityViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings pass reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for a later pass instead of running it now.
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
            // The bits are copied and cleared under the lock, so a setViewModel call during the
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot of the model for this pass. When it is null, both listeners stay null, and null
        // is what setOnClick receives.
        com.alnedex.module_task.viewModel.ActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelBtMoreGiftAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelReciveRewardAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: the first pass after setViewModel(vm) sees flags 0x3 and creates both
                // listener objects. A later setViewModel(vm2) gives flags 0x1, and the same
                // objects are reused with value set to vm2.
                if (viewModel != null) {
                    // read viewModel::btMoreGift
                    viewModelBtMoreGiftAndroidViewViewOnClickListener = (((mViewModelBtMoreGiftAndroidViewViewOnClickListener == null) ? (mViewModelBtMoreGiftAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBtMoreGiftAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::reciveReward
                    viewModelReciveRewardAndroidViewViewOnClickListener = (((mViewModelReciveRewardAndroidViewViewOnClickListener == null) ? (mViewModelReciveRewardAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelReciveRewardAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as the block above, so the setters run in exactly the passes that
        // recomputed the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // btMoreExchange triggers btMoreGift, and the ImageView mboundView2 triggers
            // reciveReward.
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.btMoreExchange, viewModelBtMoreGiftAndroidViewViewOnClickListener);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.mboundView2, viewModelReciveRewardAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.alnedex.module_task.viewModel.ActivityViewModel value;
        public OnClickListenerImpl setValue(com.alnedex.module_task.viewModel.ActivityViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view receives no listener instead of one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model set in the latest binding pass.
            value.btMoreGift(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.alnedex.module_task.viewModel.ActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.alnedex.module_task.viewModel.ActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like OnClickListenerImpl, but it calls reciveReward on the model from the latest
            // pass.
            value.reciveReward(arg0); 
        }
    }
}
