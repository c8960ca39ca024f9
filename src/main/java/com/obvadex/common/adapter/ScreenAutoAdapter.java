package com.obvadex.common.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen fitting: scales the density so the screen is designWidthDp dp wide. Call before the
 * activity's views are inflated.
 */
public class ScreenAutoAdapter {

    private ScreenAutoAdapter() {
    }

    public static void match(Context context, float designWidthDp) {
        DisplayMetrics appMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The font scale the user chose is kept.
        float fontScale = appMetrics.scaledDensity / appMetrics.density;
        float density = metrics.widthPixels / designWidthDp;
        float scaledDensity = density * fontScale;
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(metrics, density, scaledDensity, densityDpi);
        apply(appMetrics, density, scaledDensity, densityDpi);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
