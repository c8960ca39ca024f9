/*
 * Screen that shows the diamond exchange records inside a pull-to-refresh layout. onCreate scales
 * the screen to a 375 design width before the base class runs, then sets the bar styling. It hands
 * the activity and the binding to the view model, makes each pull call viewModel.getData, and
 * starts one refresh right away to load the first page.
 */
package com.alnedex.mudule_mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.alnedex.mudule_mine.databinding.MineActivityExchangeRecordBinding;
import com.alnedex.mudule_mine.viewModel.ExchangeRecordViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 钻石 兑换记录
 */
public class ExchangeRecordActivity extends MvvmBaseActivity<MineActivityExchangeRecordBinding, ExchangeRecordViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_exchange_record;
    }

    @Override
    protected ExchangeRecordViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ExchangeRecordViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // 0 binds no variable, so BR.viewModel (18) is not set here.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the 375 design-width scaling is in place before anything
        // the base class does in onCreate.
        ScreenAutoAdapter.match(this, 375.0F);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.translucent)     //改变状态栏的颜色
                .navigationBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)   //隐藏导航栏
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .init();
        // initModel comes before setDataBinding, and both come before the refresh calls below, so
        // the view model is ready when getData first runs.
        viewModel.initModel(this);
        viewModel.setDataBinding(viewDataBinding,this);
        viewDataBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            viewModel.getData();
        });
        // autoRefresh plays the header animation and fires the listener above, which gives the
        // first getData call.
        viewDataBinding.smartRefresh.autoRefresh();
    }

    /**
     * Left empty, so the retry button does nothing on this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }
}
