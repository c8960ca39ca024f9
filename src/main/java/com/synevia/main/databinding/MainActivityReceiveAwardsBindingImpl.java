/*
 * Concrete binding for the awards layout. The constructor maps eight view slots, passes five to
 * the parent and keeps the root and the two bonus texts. setBonusBean stores the bean and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings then takes
 * and clears the bits under the lock and, if either is set, writes the title and the money text
 * into the two TextViews.
 */
package com.synevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.BR;
import com.synevia.main.R;
import com.synevia.main.bean.BonusBean;

public class MainActivityReceiveAwardsBindingImpl extends MainActivityReceiveAwardsBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; slots 1 and 2 are the title and money texts (tags binding_1, binding_2).
        sViewsWithIds.put(R.id.rl_new_user_glod, 3);
        sViewsWithIds.put(R.id.shut_down_finish_view, 4);
        sViewsWithIds.put(R.id.iv_new_user_glod_open, 5);
        sViewsWithIds.put(R.id.rl_new_user_open, 6);
        sViewsWithIds.put(R.id.open_finish_view, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public MainActivityReceiveAwardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 2 are the root and the two tagged texts, and 3 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityReceiveAwardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers match sViewsWithIds, e.g. R.id.iv_new_user_glod_open was put at 5, so
        // bindings[5] is ivNewUserGlodOpen.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 carries no variable; it only forces a full pass, because executeBindings
                // tests the mask 0x3.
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
        // Only the bonusBean id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false without changing anything.
        if (BR.bonusBean == variableId) {
            setBonusBean((BonusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBonusBean(@Nullable BonusBean bonusBean) {
        this.mBonusBean = bonusBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bonusBean);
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
            // The flags are copied and zeroed inside the lock, so a set made during the pass
            // raises a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusBean bonusBean = mBonusBean;
        java.lang.String bonusBeanTitle = null;
        java.lang.String bonusBeanMoneyText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean both locals stay null, so both TextViews are cleared.
                if (bonusBean != null) {
                    // read bonusBean.title
                    bonusBeanTitle = bonusBean.getTitle();
                    // read bonusBean.money + "元"
                    bonusBeanMoneyText = bonusBean.getMoney() + "元";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts are written only when a flag was set, e.g. money "0.30" shows as "0.30元".
            this.mboundView1.setText(bonusBeanTitle);
            this.mboundView2.setText(bonusBeanMoneyText);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonusBean
        flag 1 (0x2L): null
    flag mapping end*/
}
