/*
 * Shows the reward-claim screen: onCreate hides the system bars, gives the activity and its
 * binding to a ReceiveAwardsViewModel, then asks it to fetch the bonus. getViewModel returns the
 * instance from ViewModelProviders, so it is scoped to this activity.
 */
package com.synevia.main.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.synevia.main.R;
import com.synevia.main.databinding.MainActivityReceiveAwardsBinding;
import com.synevia.main.viewmodel.ReceiveAwardsViewModel;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 领取奖励
 *
 */
public class ReceiveAwardsActivity extends MvvmBaseActivity<MainActivityReceiveAwardsBinding, ReceiveAwardsViewModel> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides both status and navigation bars over transparent colours.
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // Both calls run before initData, so the context and binding are set before bonus() is
        // called.
        viewModel.initModel(this);
        viewModel.setDataBinding(viewDataBinding);
        initData();
    }


    private void initData() {
        viewModel.bonus();
    }


    @Override
    protected ReceiveAwardsViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReceiveAwardsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_receive_awards;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
