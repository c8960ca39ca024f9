package com.synevia.main.common;

import com.google.gson.JsonObject;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.LogUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.synevia.main.BuildConfig;

/**
 * Common parameters fetched once the main screen opens.
 */
public class CommonParams {

    /**
     * Fetches the ad configuration and keeps it under "adConfig", where the dialog module's
     * AdStartActivity reads it.
     */
    public static void getCommonNetWork() {
        EasyHttp.get(BuildConfig.BASE_CONFIG_URL + BuildConfig.AD_CONFIG)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<JsonObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.I(e.getMessage());
                    }

                    @Override
                    public void onSuccess(JsonObject config) {
                        SPUtils.setInformain("adConfig", config.toString());
                    }
                });
    }
}
