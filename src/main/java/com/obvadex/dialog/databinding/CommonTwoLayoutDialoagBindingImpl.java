/*
 * Binds the dialog's views to one int, gold. The constructor maps the inflated views into four
 * slots, passes the close icon and ad layout to the base class, and keeps the root and gold text
 * itself. setGold and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and rewrites the gold text. Every access to
 * mDirtyFlags is synchronized on this.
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

import com.obvadex.dialog.BR;
import com.obvadex.dialog.R;

public class CommonTwoLayoutDialoagBindingImpl extends CommonTwoLayoutDialoagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the gold text (tag binding_1).
        sViewsWithIds.put(R.id.iv_lucky_gold_close, 2);
        sViewsWithIds.put(R.id.ad_relative_layout, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public CommonTwoLayoutDialoagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots, which must cover the highest
        // slot index used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonTwoLayoutDialoagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets slot 3 as the ad layout and slot 2 as the close icon, in that order;
        // the 0 is the number of observed fields, which is why onFieldChange has nothing to match.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The binding tags served only to locate these views and are cleared once the references
        // are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so the text is set even if setGold is never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setGold or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gold == variableId) {
            // The value must be a non-null Integer to pass this unboxing cast; any other variable
            // id returns false.
            setGold((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGold(int Gold) {
        this.mGold = Gold;
        synchronized(this) {
            // Bit 0x1 records the gold change; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gold);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setGold that arrives during the
        // rest of this method sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gold = mGold;
        java.lang.String goldText = null;

        // Either bit triggers the update; for example, gold 25 yields "+25" followed by the fixed
        // suffix.
        if ((dirtyFlags & 0x3L) != 0) {
                // read "+" + gold + "金币"
                goldText = "+" + gold + "金币";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(goldText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gold
        flag 1 (0x2L): null
    flag mapping end*/
}
