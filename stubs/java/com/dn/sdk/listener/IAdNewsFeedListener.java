// Stand-in for the ad SDK com.dn.sdk (an ad service that cannot be had here):
// callbacks of a feed ad load.
package com.dn.sdk.listener;

import com.dn.sdk.widget.AdView;

import java.util.List;

public interface IAdNewsFeedListener {
    void success(List<AdView> list);

    void onError(String message);
}
