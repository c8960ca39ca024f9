package com.obvadex.common.utils;

import android.content.Context;

public class DensityUtils {

    private DensityUtils() {
    }

    /** Pixels to dp at the current display density. */
    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
