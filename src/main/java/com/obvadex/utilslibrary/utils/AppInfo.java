package com.obvadex.utilslibrary.utils;

public class AppInfo {

    private AppInfo() {
    }

    /** The Authorization header value for a stored jwt. */
    public static String getToken(String jwt) {
        return "Bearer " + jwt;
    }
}
