/*
 * Binds common_first_layout_dialoag: the constructor maps the inflated tree into a seven-slot
 * array, hands the id'd views to the base class, and keeps the root and the reward text. Setting
 * the model raises a dirty bit and schedules a rebind. executeBindings then writes "+" plus the
 * reward and the reward type into the text view. Every method here reads and writes mDirtyFlags
 * under the instance lock.
 */
package com.obvadex.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.contract.ReceiveDialogModel;
import com.obvadex.dialog.BR;
import com.obvadex.dialog.R;

public class CommonFirstLayoutDialoagBindingImpl extends CommonFirstLayoutDialoagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the reward text (tag binding_1); the id'd views follow.
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_lucky_gold_close, 3);
        sViewsWithIds.put(R.id.double_view, 4);
        sViewsWithIds.put(R.id.text_ad, 5);
        sViewsWithIds.put(R.id.ad_relative_layout, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public CommonFirstLayoutDialoagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root, the reward text, and the five views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonFirstLayoutDialoagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order; for
        // example, slot 6 becomes adRelativeLayout. The 0 tells the base class that no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings treats it like a model change, so the
                // text is redrawn from whatever model is set, or cleared if none is set.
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
        // Any other id leaves the binding untouched and returns false.
        if (BR.receiveModel == variableId) {
            setReceiveModel((ReceiveDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceiveModel(@Nullable ReceiveDialogModel ReceiveModel) {
        this.mReceiveModel = ReceiveModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The notify call lets observers of this binding
            // see that receiveModel changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.receiveModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveDialogModel receiveModel = mReceiveModel;
        java.lang.String rewardText = null;

        // 0x3 covers both bits. A null model leaves rewardText null, so setText clears the view. A
        // null reward type drops the suffix; for example, reward 100 gives "+100".
        if ((dirtyFlags & 0x3L) != 0) {
                if (receiveModel != null) {
                    // read "+" + receiveModel.reward + receiveModel.rewardType, e.g. "+100金币"
                    java.lang.String receiveModelRewardType = receiveModel.getRewardType();
                    rewardText = "+" + receiveModel.getReward()
                            + (receiveModelRewardType == null ? "" : receiveModelRewardType);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(rewardText);
        }
    }
    /**
     * Every bit is set at the start, so the first pass always binds.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiveModel
        flag 1 (0x2L): null
    flag mapping end*/
}
