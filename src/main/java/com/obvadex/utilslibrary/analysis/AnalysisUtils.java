package com.obvadex.utilslibrary.analysis;

import android.content.Context;
import android.util.Log;

/**
 * Event tracking: no analytics SDK is wired, so each event is logged locally.
 */
public class AnalysisUtils {

    static final String TAG = "Analysis";

    private AnalysisUtils() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }
}
