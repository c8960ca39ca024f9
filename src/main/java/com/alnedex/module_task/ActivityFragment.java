/*
 * Runs a pull-to-refresh screen whose data work is done by an ActivityViewModel. The first time
 * the fragment becomes visible, it wires the view model to the binding and host activity, hooks
 * refresh to getData and registers the view model with ARouteHelper under its own route path. It
 * then starts a refresh and subscribes to EventBus, so later ActivityEnvent posts reload task
 * data.
 */
package com.alnedex.module_task;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.common.event.ActivityEnvent;
import com.alnedex.module_task.databinding.TaskFragmentActivityBinding;
import com.alnedex.module_task.viewModel.ActivityViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/task/activityHome")
public class ActivityFragment extends MvvmLazyFragment<TaskFragmentActivityBinding, ActivityViewModel> {

    /**
     * Delivered on the main thread, and only after onFragmentFirstVisible has registered this
     * fragment with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSignInDialog(ActivityEnvent envent) {
        viewModel.getTaskData();
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The model and binding are set up before any refresh can fire getData.
        viewModel.initModel(getActivity());
        viewModel.setDataBinding(viewDataBinding, getBaseActivity());
        viewDataBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.smartRefresh.setOnRefreshListener(refreshLayout -> viewModel.getData());
        // This path must match the @Route value above.
        ARouteHelper.bind("/task/activityHome", viewModel);
        // This fires the listener set above, so the first load runs through viewModel.getData.
        viewDataBinding.smartRefresh.autoRefresh();
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_activity;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected ActivityViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ActivityViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

}
