// Stand-in for the ad SDK com.dn.sdk (an ad service that cannot be had here):
// what one ad request asks for: the ad position id and, for feed/banner ads, size and container.
package com.dn.sdk.bean;

import android.view.ViewGroup;

public class RequestInfo {
    public final String adId;
    /** Width and height in dp; 0 means "as the container decides". */
    public final float width;
    public final float height;
    public final ViewGroup container;

    public RequestInfo(String adId) {
        this(adId, 0, 0, null);
    }

    public RequestInfo(String adId, float width, float height, ViewGroup container) {
        this.adId = adId;
        this.width = width;
        this.height = height;
        this.container = container;
    }
}
