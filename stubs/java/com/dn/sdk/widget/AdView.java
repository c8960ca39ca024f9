// Stand-in for the ad SDK com.dn.sdk (an ad service that cannot be had here):
// one loaded feed ad; the caller adds its view to the screen.
package com.dn.sdk.widget;

import android.view.View;

public class AdView {
    public View view;

    public AdView(View view) {
        this.view = view;
    }
}
