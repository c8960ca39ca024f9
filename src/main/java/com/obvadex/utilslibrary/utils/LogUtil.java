/*
 * Writes debug-level log lines under the fixed tag "LogUtil".
 */
package com.obvadex.utilslibrary.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
