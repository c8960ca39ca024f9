/*
 * Requests a bonus over HTTP with caching off and passes the parsed BonusBean, or a failure, to
 * the BaseModel load callbacks.
 */
package com.synevia.main.model;

import com.synevia.main.bean.BonusBean;
import com.obvadex.base.model.BaseModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

public class ReceiveAwardsModel extends BaseModel {
    @Override
    protected void load() {

    }

    public void bonus() {
        EasyHttp.get("")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BonusBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The failure is reported with an empty message, and the exception's code
                        // and text are dropped.
                        loadFail("");
                    }

                    @Override
                    public void onSuccess(BonusBean bonusBean) {
                        loadSuccess(bonusBean);
                        // The new-user flag is cleared only after a successful response, so a
                        // failed request leaves the user marked as new.
                        LoginHelp.getInstance().getUserInfoBean().setIsNew(false);
                    }
                });
    }


}
