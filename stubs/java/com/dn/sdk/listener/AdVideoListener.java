// Stand-in for the ad SDK com.dn.sdk (an ad service that cannot be had here):
// callbacks of a reward video.
package com.dn.sdk.listener;

public interface AdVideoListener {
    void onAdShow();

    void onAdClose();

    void onError(int code, String message);
}
