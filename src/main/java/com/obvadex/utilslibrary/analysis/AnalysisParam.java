package com.obvadex.utilslibrary.analysis;

/**
 * Event names used in more than one place.
 */
public class AnalysisParam {

    /** The app is closed from the main screen. */
    public static final String SHUTDOWN = "shutdown";

    private AnalysisParam() {
    }
}
