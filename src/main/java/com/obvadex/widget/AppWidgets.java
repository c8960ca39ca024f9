package com.obvadex.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 * Home-screen widget of the app (a Kotlin-style object: use INSTANCE).
 */
public final class AppWidgets {

    public static final AppWidgets INSTANCE = new AppWidgets();

    private AppWidgets() {
    }

    /**
     * Asks the launcher to pin the app's widget, where the launcher supports pinning (API 26+)
     * and no copy of the widget is on the home screen yet.
     */
    public void addWidget() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Context context = Utils.getApp();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null || !manager.isRequestPinAppWidgetSupported()) {
            return;
        }
        ComponentName provider = new ComponentName(context, AppWidget.class);
        if (manager.getAppWidgetIds(provider).length > 0) {
            return;
        }
        manager.requestPinAppWidget(provider, null, null);
    }
}
