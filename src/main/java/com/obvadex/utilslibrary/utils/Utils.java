package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /** Fragment count at which no more fragments are given out. */
    public static final int SUIPIAN_LIMIT = 1000;

    private Utils() {
    }

    /** The lines of an asset file; empty when the asset cannot be read. */
    public static List<String> getListText(Context context, String assetName) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(assetName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            Log.w("Utils", "cannot read asset " + assetName, e);
        }
        return lines;
    }

    /**
     * True when any of the stored fragment counts (common "com_c", gold "God_c", honor "Honor_c")
     * has reached SUIPIAN_LIMIT.
     */
    public static boolean isSuipianTop() {
        return SPUtils.getInformain("com_c", 0) >= SUIPIAN_LIMIT
                || SPUtils.getInformain("God_c", 0) >= SUIPIAN_LIMIT
                || SPUtils.getInformain("Honor_c", 0) >= SUIPIAN_LIMIT;
    }
}
