/*
 * Home fragment of the "mine" page, registered with ARouter. It does no setup until
 * onFragmentFirstVisible, which hands the activity and the binding to the view model, wires
 * pull-to-refresh to getMineData, and starts a refresh. That same method also subscribes to
 * EventBus, so a MineEnvent posted later reloads the data on the main thread.
 */
package com.alnedex.mudule_mine;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.common.event.MineEnvent;
import com.alnedex.mudule_mine.databinding.MineFragmentMineBinding;
import com.alnedex.mudule_mine.viewModel.MineViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/minehome")
public class MineFragment extends MvvmLazyFragment<MineFragmentMineBinding, MineViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_mine;
    }

    @Override
    protected MineViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MineViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        // 0 binds no variable, so the view model reaches the binding only through setDataBinding.
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewModel.initModel(getActivity());
        viewModel.setDataBinding(viewDataBinding,getBaseActivity());
        viewDataBinding.smartLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.smartLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getMineData();
        });
        // Binds the view model under "/goods/goodshome", a path different from this fragment's own
        // route.
        ARouteHelper.bind("/goods/goodshome", viewModel);
        viewDataBinding.smartLayout.autoRefresh();
        // Registration happens only in the first-visible callback, so MineEnvent posts sent before
        // that are not delivered here.
        EventBus.getDefault().register(this);
    }
    /**
     *  收到刷新事件时重新加载我的页面数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(MineEnvent envent){
        // Uses the same loader as pull-to-refresh, but without the refresh header animation.
        viewModel.getMineData();
    }
}
