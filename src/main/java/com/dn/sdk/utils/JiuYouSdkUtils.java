/*
 * Wraps the UC game SDK so an activity can start and stop it. initSdk first registers one event
 * receiver and then starts the SDK with a fixed game id and portrait orientation. The SDK reports
 * back by calling the receiver's methods, each chosen by the event code in its @Subscribe
 * annotation. endSdk asks the SDK to exit and then unregisters that same receiver, so it is meant
 * to run after initSdk.
 */
package com.dn.sdk.utils;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.obvadex.utilslibrary.utils.LogUtil;

public class JiuYouSdkUtils {

    /**
     * The same activity is passed to the SDK both at init and at exit.
     */
    private Activity activity;

    public JiuYouSdkUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化 九游SDK
     */
    public void initSdk() {
        // Registration comes before initSdk, so the receiver is already in place when the init
        // result event is sent.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(1227033);
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        SDKParams sdkParams = new SDKParams();
        // The SDK reads the game settings from the params map under the key "gameParams".
        sdkParams.put("gameParams", gameParamInfo);

        try {
            // A thrown AliLackActivityException is only printed, so the caller cannot tell from
            // this call that init never started.
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the two handlers that log messages do anything; every other handler has an empty body.
     */
    private SDKEventReceiver receiver = new SDKEventReceiver() {

        // 初始化的回调监听
        @Subscribe(event = 1)
        private void onInitSucc() {
            LogUtil.d("九游初始化成功");
        }

        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            LogUtil.d("九游初始化失败");
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {}

        @Subscribe(event = 5)
        private void onLoginFailed(String data) {}

        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {}

        @Subscribe(event = 8)
        private void onPayFail(String orderId) {}

        /**
         * 退出的回调注册
         */
        @Subscribe(event = 15)
        private void onExit(String data) {}

        @Subscribe(event = 16)
        private void onExitCanceled(String data) { }
    };


    public void endSdk() {
        // Every exception is printed and swallowed, so endSdk never throws. The receiver is
        // unregistered, so the SDK no longer holds it and the activity.
        try {
            // Exit runs while the receiver is still registered, so events sent during exit can
            // still reach it.
            UCGameSdk.defaultSdk().exit(activity, null);
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
