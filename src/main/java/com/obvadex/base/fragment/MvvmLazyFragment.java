package com.obvadex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.viewmodel.IMvvmBaseViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose view is a data-binding layout. onFragmentFirstVisible() runs once, the first
 * time the fragment is shown to the user: in a pager (user-visible hint) that is when its page
 * becomes current, whichever of the hint and the resume comes last.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends Fragment {

    protected V viewDataBinding;
    protected VM viewModel;
    private boolean firstVisibleDone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The pager destroys the views of far pages; the first view and its binding are kept,
        // because the view model was handed that binding in onFragmentFirstVisible().
        if (viewDataBinding != null) {
            View root = viewDataBinding.getRoot();
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            return root;
        }
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = getViewModel();
        if (viewModel != null && getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        viewDataBinding.executePendingBindings();
        return viewDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewDataBinding != null && isResumed()) {
            dispatchFirstVisible();
        }
    }

    /** A tab that registered on the event bus stops receiving with its closed screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void dispatchFirstVisible() {
        if (firstVisibleDone) {
            return;
        }
        firstVisibleDone = true;
        onFragmentFirstVisible();
    }

    protected void onFragmentFirstVisible() {
    }

    public MvvmBaseActivity getBaseActivity() {
        return getActivity() instanceof MvvmBaseActivity ? (MvvmBaseActivity) getActivity() : null;
    }

    public abstract int getLayoutId();

    /** The BR id the view model is bound to; 0 or less binds nothing. */
    public abstract int getBindingVariable();

    protected abstract VM getViewModel();

    protected abstract void onRetryBtnClick();
}
