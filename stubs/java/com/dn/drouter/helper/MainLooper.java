// Stand-in for the com.dn.drouter helper library (no registry serves it):
// runs work on the main thread.
package com.dn.drouter.helper;

import android.os.Handler;
import android.os.Looper;

public class MainLooper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainLooper() {
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
