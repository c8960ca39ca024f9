/*
 * Reads the stored ad configuration and starts ad requests for the dialog screens. getTemPage and
 * getOnePage both go through findPage, which reparses the stored JSON on every call and returns
 * the first entry whose status and index both match. onRequestVideo logs an optional event, plays
 * a reward video and, when it closes, hands the doubled reward back as the activity result.
 * onRequestBanner sizes a banner to the screen width in dp.
 */
package com.obvadex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.base.appdialog.activity.BaseAppDialogActivity;
import com.obvadex.common.contract.DrawedBean;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.utilslibrary.analysis.AnalysisHelp;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

/**
 * Ad helpers for the dialog screens. The ad configuration is the JSON that CommonParams stored
 * under "adConfig": {"pages":[{"status":1,"index":1,"skipTime":3,"display":true,"type":1,"open":false}]}.
 */
public class AdStartActivity {

    private static final String VIDEO_AD_ID = "REWARD_VIDEO_AD_ID";
    static final String BANNER_AD_ID = "54686";

    /**
     * The configuration entry for this dialog (status) and slot (index), or null.
     */
    public static DrawedBean getTemPage(int status, int index) {
        // With the sample config, getTemPage(1, 1) maps that page object onto DrawedBean through
        // Gson, while getTemPage(2, 1) finds nothing and returns null.
        JsonObject page = findPage(status, index);
        if (page == null) {
            return null;
        }
        return new Gson().fromJson(page, DrawedBean.class);
    }

    /**
     * The "open" switch of that entry; false when it is missing.
     */
    public static boolean getOnePage(int status, int index) {
        JsonObject page = findPage(status, index);
        // A missing entry and a missing key both read as false, so callers need no null check.
        if (page == null || !page.has("open")) {
            return false;
        }
        return page.get("open").getAsBoolean();
    }

    private static JsonObject findPage(int status, int index) {
        // An empty or absent value means there is no configuration, and every lookup then gives
        // null.
        String json = SPUtils.getInformain("adConfig", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON makes parseString throw JsonSyntaxException, which reaches the caller.
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject() || !root.getAsJsonObject().has("pages")) {
            return null;
        }
        JsonArray pages = root.getAsJsonObject().getAsJsonArray("pages");
        // Every entry must be an object with numeric status and index, or get and getAsInt throw.
        // When entries are duplicated, the earliest one wins.
        for (JsonElement element : pages) {
            JsonObject page = element.getAsJsonObject();
            if (page.get("status").getAsInt() == status && page.get("index").getAsInt() == index) {
                return page;
            }
        }
        return null;
    }

    /**
     * Plays a reward video. When it closes, a dialog screen returns the doubled reward to the
     * screen that opened it and finishes.
     */
    public static void onRequestVideo(Activity activity, int status, int rewardId, int taskId,
                                      String onEventData) {
        if (!TextUtils.isEmpty(onEventData)) {
            // For example, "home" is logged as "home_video".
            AnalysisHelp.onEvent(activity, String.format("%s_video", onEventData));
        }
        AdLoadManager.getInstance().loadRewardVideo(activity, true, new RequestInfo(VIDEO_AD_ID), new AdVideoListener() {
            @Override
            public void onAdClose() {
                // Any other kind of activity is left open and gets no result.
                if (activity instanceof BaseAppDialogActivity) {
                    Intent data = new Intent();
                    // The reward is doubled here: rewardId 50 comes back as reward 100. The task
                    // and dialog ids go with it, so the opener can tell which offer was taken.
                    data.putExtra("reward", rewardId * 2);
                    data.putExtra("taskId", taskId);
                    data.putExtra("status", status);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
            }

            @Override
            public void onError(int type, String message) {
            }

            @Override
            public void onAdShow() {
            }
        });
    }

    /**
     * Closes the dialog screen.
     */
    public static void onCloseActivity(int times, boolean isAddHot, boolean isAddCool, ViewGroup container,
                                       Activity activity) {
        activity.finish();
    }

    /**
     * Puts a banner into the container.
     */
    public static void onRequestBanner(Activity activity, ViewGroup container) {
        int width = DeviceUtils.getWidthPixels(activity);
        // A screen 1080 px wide at density 3.0 gives a banner width of 360 dp.
        float widthDp = DensityUtils.px2dp(activity, width);
        AdLoadManager.getInstance().loadNewsFeedTemplate(activity, new RequestInfo(BANNER_AD_ID, widthDp, 0, container),
                null);
    }
}
