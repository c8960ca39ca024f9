/*
 * Drives a red-envelope reward screen. initModel stores the context, creates the model, registers
 * this object as its listener and readies the sound helper; setDataBinding then wires the envelope
 * and the two finish views. A tap on the envelope asks for a video ad, spins the envelope and
 * starts a timer that swaps the closed layout for the opened one, but only if a BonusBean has
 * arrived. Model results reach onLoadFinish and onLoadFail, which set the bonusStatus flag that
 * the timer reads.
 */
package com.synevia.main.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.helper.MainLooper;
import com.synevia.main.BR;
import com.synevia.main.bean.BonusBean;
import com.synevia.main.databinding.MainActivityReceiveAwardsBinding;
import com.synevia.main.model.ReceiveAwardsModel;
import com.synevia.main.sound.SoundHelp;
import com.synevia.main.views.RedAnimation;
import com.obvadex.base.activity.IBaseView;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.LoginHelp;

import java.util.Timer;
import java.util.TimerTask;

public class ReceiveAwardsViewModel extends MvmBaseViewModel<IBaseView, ReceiveAwardsModel> implements IModelListener {
    private MainActivityReceiveAwardsBinding viewDataBinding;
    private Timer timer;
    private int time;
    private Context context;
    /**
     * Written by the model callbacks and read on the UI thread inside the timer's runnable. It
     * becomes true once a BonusBean arrives.
     */
    private boolean bonusStatus = false;

    /**
     * Both finish views cast the context stored by initModel to Activity, so initModel must run
     * first with an Activity. Either view closes the screen and releases the sound helper.
     */
    public void setDataBinding(MainActivityReceiveAwardsBinding dataBinding) {
        this.viewDataBinding = dataBinding;
        viewDataBinding.ivNewUserGlodOpen.setOnClickListener(view -> openRedEnvelopeClick());
        viewDataBinding.openFinishView.setOnClickListener(view -> {
            //开红包完成点击
            ((Activity) context).finish();
            SoundHelp.getInstance().onRelease();
        });
        viewDataBinding.shutDownFinishView.setOnClickListener(view -> {
            ((Activity) context).finish();
            SoundHelp.getInstance().onRelease();
        });
    }

    @Override
    public void initModel(Context context) {
        this.context = context;
        model = new ReceiveAwardsModel();
        // Registering this object lets the model's results reach onLoadFinish and onLoadFail.
        model.register(this);
        SoundHelp.getInstance().init(context);
    }

    /**
     * 开红包
     */
    public void openRedEnvelopeClick() {
        // When the user is not logged in, this opens the login screen and skips the ad, but the
        // spin, the timer and the sound still start.
        requestVideoAd();
        RedAnimation animation = new RedAnimation();
        viewDataBinding.ivNewUserGlodOpen.startAnimation(animation);
        // The first tick runs at once and later ones every second. The fifth tick, about 4 seconds
        // after the click, attempts the view switch. Another tap stops the earlier timer and
        // counts again from the start.
        if (timer != null) {
            timer.cancel();
        }
        time = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time++;
                if (time >= 5) {
                    // TimerTask runs on the Timer's own thread, so the view change is posted to
                    // the main thread. If bonusStatus is still false at the fifth tick, nothing
                    // switches. The timer still stops, so a bonus that arrives later does not open
                    // the envelope.
                    MainLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bonusStatus) {
                                viewDataBinding.rlNewUserGlod.setVisibility(View.GONE);
                                viewDataBinding.rlNewUserOpen.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // Cancelling from inside its own task stops further ticks, and the runnable
                    // already posted still runs.
                    timer.cancel();
                }
            }
        }, 0, 1000);
        SoundHelp.getInstance().onStart();
    }

    private void requestVideoAd() {
        if (goLogin()) {
            return;
        }
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo",
                context, 8, 0, 0, "");
    }

    /**
     * Returns true when it had to open the login route, so the caller can stop.
     */
    public boolean goLogin() {
        if (!LoginHelp.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/Login").navigation();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadFinish(BaseModel model, Object data) {
        if (data instanceof BonusBean) {
            viewDataBinding.setVariable(BR.bonusBean, data);
            bonusStatus = true;
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        // Only an empty message clears the flag. Any other failure text leaves the earlier value
        // in place.
        if ("".equals(message)) {
            bonusStatus = false;
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * The model's answer comes back through onLoadFinish or onLoadFail, not as a return value.
     */
    public void bonus() {
        model.bonus();
    }
}
