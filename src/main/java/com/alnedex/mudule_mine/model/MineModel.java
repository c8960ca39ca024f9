/*
 * Makes three POST calls, each starting from the shared JSON built by getCommonRequestData: the
 * fragment query, the random fragment reward, and the exchange records. The first two hand their
 * parsed results to loadSuccess. The record list goes to the MineInterface set through
 * setMineInterface, and all three send errors to loadFail. Every request's Disposable goes into
 * one CompositeDisposable, which cancel hands to EasyHttp. getCommonRequestData is static so other
 * models, such as ExchangeRecordModel, build the same request body.
 */
package com.alnedex.mudule_mine.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;
import com.alnedex.mudule_mine.bean.MineDataEntity;
import com.alnedex.mudule_mine.bean.RewardSuipianEntity;
import com.alnedex.mudule_mine.view.MineInterface;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MineModel extends BaseModel {
    private MineInterface mineInterface;
    /**
     * Shared by all three requests, so several can be running at once and still be cancelled
     * together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    public void setMineInterface(MineInterface mineInterface){
        this.mineInterface = mineInterface;
    }
    public void getMineData(){
        JSONObject jsonObject = getCommonRequestData();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        disposable.add(EasyHttp.post("https://api.example/diamond/v1/qa/debris/query").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).
                execute(new SimpleCallBack<MineDataEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MineDataEntity mineDataEntity) {
                        loadSuccess(mineDataEntity);
                    }
                }));
    }

    /**
     * 随机奖励领取奖励碎片
     */
    public void rewardSuipian(String random_c){
        try {
            JSONObject jsonObject = getCommonRequestData();
            // Adds random_c to the common fields; if building the body throws, no request is sent
            // and no listener hears of it.
            jsonObject.put("random_c",random_c);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            disposable.add(EasyHttp.post("https://api.example/diamond/v1/qa/debris/randomadd").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).
                    execute(new SimpleCallBack<RewardSuipianEntity>() {
                        @Override
                        public void onError(ApiException e) {
                            loadFail(e.getMessage());
                        }

                        @Override
                        public void onSuccess(RewardSuipianEntity rewardSuipianEntity) {
                            loadSuccess(rewardSuipianEntity);
                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getExchangeRecord(){
        JSONObject jsonObject = getCommonRequestData();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        disposable.add(EasyHttp.post("https://api.example/diamond/v1/qa/mall/record").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).
                execute(new SimpleCallBack<List<ExchangeRecordEntity>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<ExchangeRecordEntity> rewardRecordEntities) {
                        // setMineInterface must have been called before this response arrives, or
                        // the call fails on a null field.
                        mineInterface.getExchangeRecordList(rewardRecordEntities);
                    }
                }));
    }


    @Override
    public void cancel() {
        super.cancel();
        // Every request's Disposable is held, so all requests still running are cancelled.
        EasyHttp.cancelSubscription(disposable);
    }

    /**
     * Builds a new object on every call, so tm is the current time in milliseconds as a string.
     * When uid or jwt is not stored, it is sent as an empty string. Any throwable is caught, and
     * the object is still returned with the fields put before the failure.
     */
    public static JSONObject getCommonRequestData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("uid", SPUtils.getInformain("uid", ""));
            jsonObject.put("jwt", SPUtils.getInformain("jwt", ""));
            jsonObject.put("channel", "defalut");
            jsonObject.put("tm", String.valueOf(System.currentTimeMillis()));
            jsonObject.put("package_name", DeviceUtils.getPackage());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return jsonObject;
    }
    @Override
    protected void load() {

    }
}
