/*
 * Runs a full-screen reward-receipt dialog activity: it builds a ReceiveDialogModel from a JSON
 * extra or from a reward id extra, binds it to the layout, and wires a throttled claim button and
 * close button to AdStartActivity. initView reads dialogBinding, so it relies on setDataBinding
 * having set it first. A config from AdStartActivity.getTemPage then sets a countdown, during
 * which both buttons are unclickable, and chooses between a template feed ad and a custom-rendered
 * one in adRelativeLayout. onDestroy cancels the timer and disposes the click subscriptions.
 */
package com.obvadex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdNewsFeedListener;
import com.dn.sdk.widget.AdView;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.appdialog.activity.BaseAppDialogActivity;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.common.contract.DrawedBean;
import com.obvadex.common.contract.ReceiveDialogModel;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.dialog.databinding.CommonFirstLayoutDialoagBinding;
import com.obvadex.utilslibrary.analysis.AnalysisHelp;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ReceiveDialogActivity extends BaseAppDialogActivity {

    @Autowired
    String json;
    private CompositeDisposable compositeDisposable;
    private CommonFirstLayoutDialoagBinding dialogBinding;
    private int mRewardId;
    private int mTaskId;
    private int mStatus;
    private String onEventData;
    private CountDownTimer countDownTimer;
    int closeClickTimes = 0;


    /**
     * Starts the dialog from a JSON model plus a status and an analytics event prefix, with
     * request code 1000. It returns without starting anything when checkDoubleClick rejects the
     * intent.
     */
    public static void start(Activity activity, String json, int status, String onEventData) {
        Intent intent = new Intent(activity, ReceiveDialogActivity.class);

        if (!BaseAppDialogActivity.checkDoubleClick(intent)) {
            return;
        }
        intent.putExtra("json", json);
        intent.putExtra("status", status);
        intent.putExtra("onEventData", onEventData);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Overload without JSON, status or event prefix, so initView falls back to null json, status 0
     * and no event.
     */
    public static void start(MvvmBaseActivity activity, int rewardId, int taskId) {
        Intent intent = new Intent(activity, ReceiveDialogActivity.class);
        if (!BaseAppDialogActivity.checkDoubleClick(intent)) {
            return;
        }
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("taskId", taskId);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void initView() {
        compositeDisposable = new CompositeDisposable();
        // Read straight from the intent, so json is null whenever the rewardId/taskId overload
        // started this activity.
        json = getIntent().getStringExtra("json");
        mRewardId = getIntent().getIntExtra("rewardId", 0);
        mTaskId = getIntent().getIntExtra("taskId", 0);
        mStatus = getIntent().getIntExtra("status", 0);
        onEventData = getIntent().getStringExtra("onEventData");

        ReceiveDialogModel receiveDialogModel;
        // With JSON, the model's reward and id replace the int extras. Without it, a model is
        // built from rewardId with a fixed reward-type label.
        if (json != null) {
            receiveDialogModel = new Gson().fromJson(json, ReceiveDialogModel.class);
            mRewardId = receiveDialogModel.getReward();
            mTaskId = receiveDialogModel.getId();
        } else {
            receiveDialogModel = new ReceiveDialogModel();
            receiveDialogModel.setReward(mRewardId);
            receiveDialogModel.setRewardType("金币");
        }
        dialogBinding.setReceiveModel(receiveDialogModel);

        // throttleFirst lets the first click through and drops any others within the next 500 ms,
        // so one tap requests one video with the current status, reward, task and event prefix.
        Disposable disposableDouble = RxView.clicks(dialogBinding.doubleView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((Unit unit) -> {
                    AdStartActivity.onRequestVideo(this, mStatus, mRewardId, mTaskId, onEventData);
                });

        // Computed once from mStatus and captured by the close handler below.
        boolean isAddHot = AdStartActivity.getOnePage(mStatus, 4);
        boolean isAddCool = AdStartActivity.getOnePage(mStatus, 5);

        // Each click that passes the 1000 ms throttle raises closeClickTimes, so onCloseActivity
        // sees 1 on the first accepted close, 2 on the next, and so on.
        Disposable disposableClose = RxView.clicks(dialogBinding.ivLuckyGoldClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((Unit unit) -> {
                    closeClickTimes++;
                    AdStartActivity.onCloseActivity(closeClickTimes, isAddHot, isAddCool,
                            dialogBinding.adRelativeLayout, this);
                });

        // Holding both subscriptions lets onDestroy dispose them in one call.
        compositeDisposable.add(disposableDouble);
        compositeDisposable.add(disposableClose);

        DrawedBean drawedBean = AdStartActivity.getTemPage(mStatus, 1);
        // With no config for this status, the method stops here: no countdown, no ad and no banner
        // event.
        if (drawedBean == null) {
            return;
        }
        // The countdown runs even when the config says not to display an ad.
        countDown(drawedBean.getSkipTime());
        if (!drawedBean.isDisplay()) {
            return;
        }
        //模板广告
        if (drawedBean.getType() == 1) {
            // The template branch hides textAd; the custom-render branch leaves it as the layout
            // sets it.
            dialogBinding.textAd.setVisibility(View.GONE);
            int width = DeviceUtils.getWidthPixels(this);
            // The screen width is converted to dp for the template request, with 0 as the height
            // argument.
            float widthDp = DensityUtils.px2dp(this, width);
            AdLoadManager.getInstance().loadNewsFeedTemplate(this, new RequestInfo(AdStartActivity.BANNER_AD_ID, widthDp, 0,
                            dialogBinding.adRelativeLayout),
                    null);
        } else {
            // On success the first returned AdView replaces whatever adRelativeLayout holds.
            // Errors are ignored, leaving the container unchanged.
            AdLoadManager.getInstance().loadNewsFeedCustomerRender(this, "43366", 1, new IAdNewsFeedListener() {
                @Override
                public void success(List<AdView> list) {
                    AdView adView = list.get(0);
                    dialogBinding.adRelativeLayout.removeAllViews();
                    dialogBinding.adRelativeLayout.addView(adView.view);
                }

                @Override
                public void onError(String message) {
                }
            });
        }

        // The event name is the prefix plus "_banner", e.g. "task" gives "task_banner". It is
        // skipped when the prefix is null or empty.
        if (!TextUtils.isEmpty(onEventData)) {
            AnalysisHelp.onEvent(this, String.format("%s_banner", onEventData));
        }
    }

    // 倒计时
    private void countDown(int time) {
        // time is in seconds and the timer ticks once a second, e.g. 5 gives a 5000 ms timer.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownUI(false, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                countDownUI(true, 0);
            }

        }.start();


    }

    /**
     * While counting, the label shows whole seconds left, e.g. 3500 ms gives "(3s)立即领取". Both
     * buttons stay unclickable until finished is true.
     */
    public void countDownUI(boolean finished, long time) {
        dialogBinding.doubleView.setText(finished ? "立即领取" : ("(" + (time / 1000) + "s)立即领取"));
        dialogBinding.doubleView.setClickable(finished);
        dialogBinding.ivLuckyGoldClose.setClickable(finished);
    }

    @Override
    public void setDataBinding() {

        // Screen scaling to a 375-wide design is applied before the layout is inflated.
        ScreenAutoAdapter.match(this, 375);//适配
        dialogBinding = DataBindingUtil.setContentView(this,
                R.layout.common_first_layout_dialoag);
        // Fits top_view below the status bar and hides the navigation bar.
        ImmersionBar.with(this).titleBar(findViewById(R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when initView returned before countDown. The disposable is null if
        // initView never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
