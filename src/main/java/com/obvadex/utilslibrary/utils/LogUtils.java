/*
 * Writes info-level log lines under the fixed tag "LogUtils".
 */
package com.obvadex.utilslibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void I(String message) {
        Log.i(TAG, message);
    }
}
