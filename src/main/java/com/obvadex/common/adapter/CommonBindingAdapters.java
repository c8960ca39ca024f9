package com.obvadex.common.adapter;

import android.view.View;

/**
 * Binding adapters that the generated *BindingImpl classes call.
 */
public class CommonBindingAdapters {

    private CommonBindingAdapters() {
    }

    /** onClickCommand in the layouts: sets the view's click listener. */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
