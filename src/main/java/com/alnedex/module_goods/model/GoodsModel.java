/*
 * Sends JSON POST requests to a mall API to list goods, add a goods item to the collection and
 * remove it, and passes each parsed response back through the BaseModel load callbacks. Each
 * request starts from getCommonRequestData, which fills the user id, token, channel, timestamp and
 * package name. The request then adds its own fields and turns caching off. Every RxJava
 * subscription is added to one CompositeDisposable, so cancel can stop all pending requests
 * together. Listeners tell results apart only by the entity type passed to loadSuccess.
 */
package com.alnedex.module_goods.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.PostRequest;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_goods.bean.GoodsCollectionEntity;
import com.alnedex.module_goods.bean.GoodsListEntity;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsModel extends BaseModel {

    /**
     * Holds the subscription of every request started here until cancel disposes of them all.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * 获取商品列表  type  king peace light  god   keyword  搜索商品名
     */
    public void getGoodsList(String type, String keyword) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            // The category may be empty: the view model sends "" while a search keyword is active,
            // so results are not limited to one tab.
            jsonObject.put("category", type);
            jsonObject.put("keyword", keyword);
            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            // NO_CACHE makes every call reach the server, so collection flags in the list reflect
            // the latest state.
            PostRequest postRequest = EasyHttp.post("https://mall-api.example/diamond/v1/qa/mall/list").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE);
            disposable.add(postRequest.execute(new SimpleCallBack<GoodsListEntity>() {


                @Override
                public void onError(ApiException e) {
                    // The error message goes to the registered listener's onLoadFail, and the
                    // request is not retried.
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(GoodsListEntity goodsListEntity) {
                    loadSuccess(goodsListEntity);

                }
            }));
        } catch (JSONException e) {
            // If a field cannot be added, no request is sent and no listener callback fires.
            e.printStackTrace();
        }
    }

    /**
     * 商品收藏
     */
    public void goodsCollection(String goodsid) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            // The goods id is sent as a string, because callers convert it before passing it in.
            jsonObject.put("goods_id", goodsid);
            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            PostRequest postRequest = EasyHttp.post("https://mall-api.example/diamond/v1/qa/mall/store").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE);
            disposable.add(postRequest.execute(new SimpleCallBack<GoodsCollectionEntity>() {


                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(GoodsCollectionEntity goodsCollectionEntity) {
                    // Adding and removing both deliver GoodsCollectionEntity, so a listener cannot
                    // tell the two actions apart by type alone.
                    loadSuccess(goodsCollectionEntity);
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消商品收藏
     */
    public void goodsCancleCollection(String goodsid) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            jsonObject.put("goods_id", goodsid);
            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            // Same body as goodsCollection; only the endpoint differs.
            PostRequest postRequest = EasyHttp.post("https://mall-api.example/diamond/v1/qa/mall/delstore").requestBody(requestBody).cacheMode(CacheMode.NO_CACHE);
            disposable.add(postRequest.execute(new SimpleCallBack<GoodsCollectionEntity>() {


                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(GoodsCollectionEntity goodsCollectionEntity) {
                    loadSuccess(goodsCollectionEntity);
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        // The base cancel runs first, then every subscription held in the disposable is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }


    /***
     * 获取公共的参数
     */
    public static JSONObject getCommonRequestData() {
        JSONObject jsonObject = null;
        // Any failure while filling is caught, so callers get a partly filled object and still add
        // their own fields to it.
        try {
            jsonObject = new JSONObject();
            // uid and jwt come from shared preferences and fall back to an empty string when
            // unset, so both keys are always present.
            jsonObject.put("uid", SPUtils.getInformain("uid", ""));
            jsonObject.put("jwt", SPUtils.getInformain("jwt", ""));
            jsonObject.put("channel", "defalut");
            // tm is the current time in milliseconds, sent as a string rather than a number.
            jsonObject.put("tm", String.valueOf(System.currentTimeMillis()));
            jsonObject.put("package_name", DeviceUtils.getPackage());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Empty, so nothing loads on its own; requests start only through the three public request
     * methods.
     */
    @Override
    protected void load() {

    }
}
