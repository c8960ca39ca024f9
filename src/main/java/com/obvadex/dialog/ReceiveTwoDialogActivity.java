/*
 * Runs a second reward dialog activity that shows only the gold amount from the rewardId extra and
 * a close button. It uses the same AdStartActivity config and ad loading as ReceiveDialogActivity.
 * Here the countdown only holds the close button unclickable. initView uses dialogBinding, so it
 * relies on setDataBinding running first, and onDestroy releases the timer and click subscription.
 */
package com.obvadex.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdNewsFeedListener;
import com.dn.sdk.widget.AdView;
import com.obvadex.base.appdialog.activity.BaseAppDialogActivity;
import com.obvadex.common.contract.DrawedBean;
import com.obvadex.common.contract.ReceiveDialogModel;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.dialog.databinding.CommonTwoLayoutDialoagBinding;
import com.obvadex.utilslibrary.analysis.AnalysisHelp;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ReceiveTwoDialogActivity extends BaseAppDialogActivity {

    private int mRewardId;
    private int mTaskId;
    private CompositeDisposable compositeDisposable;
    private int mStatus;
    private String onEventData;
    private CommonTwoLayoutDialoagBinding dialogBinding;
    private CountDownTimer countDownTimer;
    int closeClickTimes = 0;

    /**
     * Puts "url" and "titleName", and the reward and task id that the JSON model holds. Status and
     * event prefix are not given here, so those fall back to 0 or null.
     */
    public static void start(Context context, String json, String titleName) {
        Intent starter = new Intent(context, ReceiveTwoDialogActivity.class);
        if (!BaseAppDialogActivity.checkDoubleClick(starter)) {
            return;
        }
        // With null json no ids are put, so initView shows a gold amount of 0.
        if (json != null) {
            ReceiveDialogModel receiveDialogModel = new Gson().fromJson(json, ReceiveDialogModel.class);
            starter.putExtra("rewardId", receiveDialogModel.getReward());
            starter.putExtra("taskId", receiveDialogModel.getId());
        }
        starter.putExtra("url", json);
        starter.putExtra("titleName", titleName);
        // Started with plain startActivity, so no result comes back to the caller.
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        compositeDisposable = new CompositeDisposable();
        // Missing extras default to 0 for ids and status and to null for the event prefix.
        mRewardId = getIntent().getIntExtra("rewardId", 0);
        mTaskId = getIntent().getIntExtra("taskId", 0);
        mStatus = getIntent().getIntExtra("status", 0);
        onEventData = getIntent().getStringExtra("onEventData");

        // Only the reward id reaches the layout; no ReceiveDialogModel is bound here.
        dialogBinding.setGold(mRewardId);

        boolean isAddHot = AdStartActivity.getOnePage(mStatus, 4);
        boolean isAddCool = AdStartActivity.getOnePage(mStatus, 5);
        // Close clicks are throttled to one per 500 ms. Each accepted click passes a fixed count
        // of 1 to onCloseActivity.
        Disposable disposableClose = RxView.clicks(dialogBinding.ivLuckyGoldClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((Unit unit) -> {
                    closeClickTimes++;
                    AdStartActivity.onCloseActivity(1, isAddHot, isAddCool,
                            dialogBinding.adRelativeLayout, this);
                });

        compositeDisposable.add(disposableClose);
        // Same slot-1 config lookup as ReceiveDialogActivity. A null config means no countdown, no
        // ad and no event.
        DrawedBean drawedBean = AdStartActivity.getTemPage(mStatus, 1);
        if (drawedBean == null) {
            return;
        }
        countDown(drawedBean.getSkipTime());
        if (!drawedBean.isDisplay()) {
            return;
        }
        //模板广告
        if (drawedBean.getType() == 1) {
            // Template ads get the screen width in dp, and the call passes null as its last
            // argument.
            int width = DeviceUtils.getWidthPixels(this);
            float widthDp = DensityUtils.px2dp(this, width);
            AdLoadManager.getInstance().loadNewsFeedTemplate(this, new RequestInfo(AdStartActivity.BANNER_AD_ID, widthDp, 0,
                            dialogBinding.adRelativeLayout),
                    null);
        } else {
            // The first AdView returned replaces the container's contents. A load error leaves the
            // container as it was.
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
        // The event name is the prefix plus "_banner_get", e.g. "task" gives "task_banner_get".
        if (!TextUtils.isEmpty(onEventData)) {
            AnalysisHelp.onEvent(this, String.format("%s_banner_get", onEventData));
        }
    }

    private void countDown(int time) {
        // Converts seconds to milliseconds and ticks every second, calling countDownUI on each
        // tick and at the end.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Only the close button's clickability follows the countdown; the remaining time is not shown.
     */
    public void countDownUI(boolean finished, long time) {
        dialogBinding.ivLuckyGoldClose.setClickable(finished);
    }

    @Override
    public void setDataBinding() {
        // Unlike ReceiveDialogActivity, no screen scaling or immersion bar is applied before or
        // after inflating.
        dialogBinding = DataBindingUtil.setContentView(this,
                R.layout.common_two_layout_dialoag);
    }
}
