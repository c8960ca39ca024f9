/*
 * Concrete binding for main_activity_main that only wires up views. The layout has no variables,
 * so setVariable ignores its input, executeBindings just clears the dirty flag, and no field is
 * observed. The public constructor collects 15 views by id through mapBindings and passes them to
 * the superclass. It then tags the root and schedules a first rebind.
 */
package com.synevia.main.databinding;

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

import com.synevia.main.R;
import com.synevia.main.views.CustomNoTouchViewPager;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The layout includes no other layouts, so sIncludes is null. Each view id maps to its
        // slot in the bindings array, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_content_view, 1);
        sViewsWithIds.put(R.id.rl_bottom, 2);
        sViewsWithIds.put(R.id.tab_answer, 3);
        sViewsWithIds.put(R.id.tab_answer_image, 4);
        sViewsWithIds.put(R.id.tab_answer_text, 5);
        sViewsWithIds.put(R.id.tab_goods, 6);
        sViewsWithIds.put(R.id.tab_goods_image, 7);
        sViewsWithIds.put(R.id.tab_goods_text, 8);
        sViewsWithIds.put(R.id.tab_activity, 9);
        sViewsWithIds.put(R.id.tab_activity_image, 10);
        sViewsWithIds.put(R.id.tab_activity_text, 11);
        sViewsWithIds.put(R.id.tab_mine, 12);
        sViewsWithIds.put(R.id.tab_mine_image, 13);
        sViewsWithIds.put(R.id.tab_mine_text, 14);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll runs;
     * 1 then marks the single pending state.
     */
    private long mDirtyFlags = -1L;

    public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the root at index 0 plus the 14 ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slots are passed in constructor order, not index order:
        // for example, tabActivity comes from bindings[9] while tabAnswer comes from bindings[3].
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (CustomNoTouchViewPager) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
        );
        // Clears the layout tag that the mapper checked; setRootTag then records this binding on
        // the root view.
        this.clMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, yet true is returned for every id.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
