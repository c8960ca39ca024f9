/*
 * Launcher activity on MvvmBaseActivity: it supplies the splash layout and a SplashViewModel from
 * ViewModelProviders. It stores fristLogin as true when the MMKV flag first is true or absent,
 * then passes itself to the view model and starts huanledarenLogin.
 */
package com.synevia.main.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.storage.MmkvHelper;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.R;
import com.synevia.main.databinding.MainActivitySplashBinding;
import com.synevia.main.viewmodel.SplashViewModel;

/**
 * Launcher screen: logs in by device; SplashViewModel opens MainActivity on success.
 */
public class SplashActivity extends MvvmBaseActivity<MainActivitySplashBinding, SplashViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "first" is cleared by MainActivity.start, so only the first launch marks the guide.
        if (MmkvHelper.getInstance().getMmkv().decodeBool("first", true)) {
            SPUtils.setInformain("fristLogin", true);
        }
        // The view model receives this activity before huanledarenLogin runs.
        viewModel.initModel(this);
        viewModel.huanledarenLogin();
    }

    @Override
    protected SplashViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_splash;
    }

    @Override
    protected int getBindingVariable() {
        // 0 passes no binding variable id; the splash binding's setVariable rejects every id
        // anyway.
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
