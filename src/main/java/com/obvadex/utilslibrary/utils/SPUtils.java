/*
 * Typed read and write helpers over one SharedPreferences file, fetched on each call from the
 * global app context.
 */
package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences (String, int and boolean values).
 */
public class SPUtils {

    private SPUtils() {
    }

    private static SharedPreferences prefs() {
        Context app = com.blankj.utilcode.util.Utils.getApp();
        // The name packageName + "_preferences" is the file Android's default preferences use, so
        // values are shared with them.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getInformain(String key, String defValue) {
        // Reading a key that was stored as another type throws ClassCastException.
        return prefs().getString(key, defValue);
    }

    public static int getInformain(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getInformain(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setInformain(String key, String value) {
        // apply writes to disk in the background, but the next read already sees the value.
        prefs().edit().putString(key, value).apply();
    }

    public static void setInformain(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setInformain(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
