/*
 * Fetches the exchange records by posting the shared request JSON from
 * MineModel.getCommonRequestData. It passes the parsed list straight to the
 * ExchangeRecordInterface given to the constructor, and sends errors to the base model's loadFail.
 * Only the latest request's Disposable is kept, and cancel uses it.
 */
package com.alnedex.mudule_mine.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;
import com.alnedex.mudule_mine.view.ExchangeRecordInterface;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ExchangeRecordModel extends BaseModel {

    /**
     * Overwritten by each getExchangeRecord call, so cancel only reaches the most recent request.
     */
    private Disposable disposable;
    private ExchangeRecordInterface exchangeRecordInterface;

    public ExchangeRecordModel(ExchangeRecordInterface exchangeRecordInterface) {
        this.exchangeRecordInterface = exchangeRecordInterface;
    }

    public void getExchangeRecord(){
        JSONObject jsonObject = MineModel.getCommonRequestData();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        disposable = EasyHttp.post("https://api.example/diamond/v1/qa/mall/record").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).
                execute(new SimpleCallBack<List<ExchangeRecordEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<ExchangeRecordEntity> rewardRecordEntities) {
                        // The result skips loadSuccess, so registered listeners hear about success
                        // only through the interface.
                        exchangeRecordInterface.getExchangeRecordList(rewardRecordEntities);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Stops the pending request, if any, so its callbacks do not reach a screen that has gone.
        EasyHttp.cancelSubscription(disposable);
    }

    @Override
    protected void load() {

    }

}
