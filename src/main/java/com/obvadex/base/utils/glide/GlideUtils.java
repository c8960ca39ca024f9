package com.obvadex.base.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads network images into image views with Glide.
 */
public class GlideUtils {

    private GlideUtils() {
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows placeholderId while loading and errorId when the load fails. */
    public static void loadImageViewLoading(Context context, String url, ImageView imageView,
            int placeholderId, int errorId) {
        Glide.with(context).load(url).placeholder(placeholderId).error(errorId).into(imageView);
    }
}
