/*
 * A router-found provider whose onRequestAdVideo forwards its arguments unchanged to
 * AdStartActivity.onRequestVideo; init does nothing.
 */
package com.obvadex.dialog.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvadex.dialog.AdStartActivity;

/**
 * Route /dialog/dialogPage: lets other modules play a reward video through the dialog module.
 */
@Route(path = "/dialog/dialogPage")
public class DialogProvider implements IProvider {
    @Override
    public void init(Context context) {

    }

    public void onRequestAdVideo(Context context, int status, int rewardId, int taskId, String onEventData) {
        // The caller must pass an Activity; any other Context fails this cast with
        // ClassCastException.
        AdStartActivity.onRequestVideo((Activity) context, status, rewardId, taskId, onEventData);
    }
}
