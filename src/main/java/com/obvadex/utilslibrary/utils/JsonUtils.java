package com.obvadex.utilslibrary.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Adds the fields every signed request carries (uid, package_name, and tm, the time in
     * milliseconds the signature uses) to json and returns it.
     */
    public static JSONObject getCommonJson(JSONObject json) {
        try {
            json.put("uid", SPUtils.getInformain("uid", ""));
            json.put("package_name", DeviceUtils.getPackage());
            json.put("tm", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            // Only thrown for a null key or a non-finite number, neither of which happens here.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
