/*
 * Shows a short toast from any context.
 */
package com.obvadex.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        // Uses the application context, so the toast does not hold the caller.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
