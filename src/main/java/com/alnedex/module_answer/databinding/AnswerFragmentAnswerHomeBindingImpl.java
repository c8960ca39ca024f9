/*
 * Binds the answer home layout to an AnswerViewModel, wiring two container views to the view
 * model's click handlers. The constructor maps the inflated view tree into a 20-slot array, hands
 * the id-bearing views to the superclass, keeps the three id-less containers and schedules a first
 * bind. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and attaches reusable
 * listener objects that forward each click to the view model.
 */
package com.alnedex.module_answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.adapter.CommonBindingAdapters;
import com.alnedex.module_answer.BR;
import com.alnedex.module_answer.R;

public class AnswerFragmentAnswerHomeBindingImpl extends AnswerFragmentAnswerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 2 are left for
        // the id-less root and two containers, so every number here must match the cast index used
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_title, 3);
        sViewsWithIds.put(R.id.queation_image, 4);
        sViewsWithIds.put(R.id.questionOptionRecyclerView, 5);
        sViewsWithIds.put(R.id.newpeople_trip_two_corrent, 6);
        sViewsWithIds.put(R.id.bt_answer_video, 7);
        sViewsWithIds.put(R.id.bt_answer_title, 8);
        sViewsWithIds.put(R.id.can_answer_number, 9);
        sViewsWithIds.put(R.id.goods_item, 10);
        sViewsWithIds.put(R.id.goods_name, 11);
        sViewsWithIds.put(R.id.distance_luck_progressbar, 12);
        sViewsWithIds.put(R.id.distance_luck_title, 13);
        sViewsWithIds.put(R.id.bg_newpeople_trip, 14);
        sViewsWithIds.put(R.id.image1, 15);
        sViewsWithIds.put(R.id.newpeople_trip_one_item, 16);
        sViewsWithIds.put(R.id.bg_newpeople_trip_one, 17);
        sViewsWithIds.put(R.id.newpeople_trip_one, 18);
        sViewsWithIds.put(R.id.newpeople_trip_two, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private OnClickListenerImpl selectQuestionTypeListener;
    private OnClickListenerImpl1 btNextQuestionListener;
    // dirty flag: 0x1 = viewModel, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public AnswerFragmentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots cover indexes 0 through 19, the highest index registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AnswerFragmentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle. The remaining arguments are the id-bearing views cast from their
        // slots; for example, slot 14 becomes the first LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a full first bind so executeBindings runs at least once, even if setViewModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the 0x2 bit alone already makes the 0x3
                // checks in executeBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still due.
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
            setViewModel((com.alnedex.module_answer.viewmodel.AnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alnedex.module_answer.viewmodel.AnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; the OR keeps a pending 0x2 from being lost.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a change made during the
            // bind sets fresh bits and triggers another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.alnedex.module_answer.viewmodel.AnswerViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelSelectQuestionTypeListener = null;
        android.view.View.OnClickListener viewModelBtNextQuestionListener = null;

        // For example, after only setViewModel the snapshot is 0x1, and 0x1 & 0x3 = 0x1, so the
        // listeners are rebuilt; a snapshot of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both listener variables stay null, and null is what gets
                // passed for the two containers below.
                if (viewModel != null) {
                    // read viewModel.selectQuestionType
                    selectQuestionTypeListener = selectQuestionTypeListener == null ? new OnClickListenerImpl() : selectQuestionTypeListener;
                    viewModelSelectQuestionTypeListener = selectQuestionTypeListener.setValue(viewModel);
                    // read viewModel.btNextQuestion
                    btNextQuestionListener = btNextQuestionListener == null ? new OnClickListenerImpl1() : btNextQuestionListener;
                    viewModelBtNextQuestionListener = btNextQuestionListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.setOnClick(this.mboundView1, viewModelSelectQuestionTypeListener);
            CommonBindingAdapters.setOnClick(this.mboundView2, viewModelBtNextQuestionListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.alnedex.module_answer.viewmodel.AnswerViewModel value;
        public OnClickListenerImpl1 setValue(com.alnedex.module_answer.viewmodel.AnswerViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass no listener at all, rather than
            // one whose onClick would dereference a null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btNextQuestion(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.alnedex.module_answer.viewmodel.AnswerViewModel value;
        public OnClickListenerImpl setValue(com.alnedex.module_answer.viewmodel.AnswerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectQuestionType(arg0); 
        }
    }
}
