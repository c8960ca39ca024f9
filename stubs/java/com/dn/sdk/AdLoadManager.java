// Stand-in for the ad SDK com.dn.sdk (an ad service that cannot be had here): every load
// succeeds at once. A reward video counts as watched (onAdShow, then onAdClose); a feed or
// banner ad is a plain grey "广告" placeholder view.
package com.dn.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.IAdNewsFeedListener;
import com.dn.sdk.widget.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadManager {
    private static final int DEFAULT_HEIGHT_DP = 80;
    private static final AdLoadManager INSTANCE = new AdLoadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdLoadManager() {
    }

    public static AdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadRewardVideo(Activity activity, boolean preload, RequestInfo requestInfo,
            AdVideoListener listener) {
        mainHandler.post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }

    /** Template feed ad: the placeholder goes into requestInfo.container. */
    public void loadNewsFeedTemplate(Activity activity, RequestInfo requestInfo, IAdNewsFeedListener listener) {
        mainHandler.post(() -> {
            View view = placeholder(activity, requestInfo.height);
            requestInfo.container.removeAllViews();
            requestInfo.container.addView(view);
            if (listener != null) {
                listener.success(Collections.singletonList(new AdView(view)));
            }
        });
    }

    /** Self-rendered feed ads: one AdView per requested ad goes to the listener. */
    public void loadNewsFeedCustomerRender(Activity activity, String adId, int count, IAdNewsFeedListener listener) {
        mainHandler.post(() -> {
            List<AdView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new AdView(placeholder(activity, 0)));
            }
            listener.success(ads);
        });
    }

    private static View placeholder(Context context, float heightDp) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xFFE0E0E0);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightDp > 0 ? heightDp : DEFAULT_HEIGHT_DP, context.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
