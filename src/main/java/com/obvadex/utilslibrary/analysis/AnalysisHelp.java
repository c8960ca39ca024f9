package com.obvadex.utilslibrary.analysis;

import android.content.Context;

/**
 * Event tracking for the ad dialogs; logged like AnalysisUtils.
 */
public class AnalysisHelp {

    private AnalysisHelp() {
    }

    public static void onEvent(Context context, String eventId) {
        AnalysisUtils.onEvent(context, eventId);
    }
}
