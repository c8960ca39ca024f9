/*
 * Sends the answer module's network requests: each request method starts from the shared
 * parameters built by getCommonRequestData, adds its own fields, and POSTs them as JSON with
 * caching turned off. Responses are parsed into the callback's entity type and handed to
 * BaseModel's loadSuccess, and errors go to loadFail with the exception message. Every request
 * stores its subscription in the same field, so cancel stops only the most recently started call.
 */
package com.alnedex.module_answer.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_answer.bean.AnswerQuestionEntity;
import com.alnedex.module_answer.bean.MineDataEntity;
import com.alnedex.module_answer.bean.RewardSuipianEntity;
import com.alnedex.module_answer.bean.SubjectQuestionEntity;
import com.alnedex.module_answer.bean.UrgeGoodsEntity;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerModel extends BaseModel {
    /**
     * Holds the subscription of the latest request; each request method replaces it with its own.
     */
    private Disposable disposable;

    @Override
    protected void load() {
    }

    @Override
    public void cancel() {
        super.cancel();
        // Runs the base class's cleanup first, then cancels the stored subscription.
        EasyHttp.cancelSubscription(disposable);
    }

    /**
     * Builds the fields that every request carries: the stored uid and jwt (empty strings when
     * unset), a fixed channel value, the current time in milliseconds as a string, and the app
     * package name. Failures are printed and swallowed, so the returned object may lack the fields
     * after the one that failed.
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

    /**
     * @param category 科目
     *                 获取试题
     */
    public void getQuestion(String category) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            jsonObject.put("category", category);
            // The body is sent as UTF-8 JSON text; each request method builds its body the same
            // way.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            // NO_CACHE makes every call go to the network. The callback runs later, after this
            // method has returned, and delivers the parsed entity or the error to the base class.
            disposable = EasyHttp.post("https://api.example/diamond/v1/qa/question/get").requestBody(body).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<SubjectQuestionEntity>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(SubjectQuestionEntity entity) {
                    loadSuccess(entity);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取碎片总数
     */
    public void getMineData() {
        // This query sends only the common parameters and adds no fields, so it needs no
        // JSONException handling.
        JSONObject jsonObject = getCommonRequestData();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        disposable = EasyHttp.post("https://api.example/diamond/v1/qa/debris/query").requestBody(body).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<MineDataEntity>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onSuccess(MineDataEntity entity) {
                loadSuccess(entity);
            }
        });
    }

    /**
     * @param category 科目
     *                 获取加急配置
     */
    public void getUrgeGoods(String category) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            jsonObject.put("category", category);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            disposable = EasyHttp.post("https://api.example/diamond/v1/qa/mall/urge").requestBody(body).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<UrgeGoodsEntity>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(UrgeGoodsEntity entity) {
                    loadSuccess(entity);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param id   试题id
     * @param ans  选择答案
     * @param isad 否为广告
     *             答题
     */
    public void answerQuestion(String id, String ans, String isad) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            jsonObject.put("id", id);
            jsonObject.put("answer", ans);
            // isad is passed through unchanged as a string, next to the question id and the chosen
            // answer.
            jsonObject.put("isad", isad);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            disposable = EasyHttp.post("https://api.example/diamond/v1/qa/question/reply").requestBody(body).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<AnswerQuestionEntity>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(AnswerQuestionEntity entity) {
                    loadSuccess(entity);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param randomC 返回碎片
     *                领取碎片
     */
    public void rewardSuipian(String randomC) {
        try {
            JSONObject jsonObject = getCommonRequestData();
            // The caller's value is sent under the key random_c, next to the common fields.
            jsonObject.put("random_c", randomC);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
            disposable = EasyHttp.post("https://api.example/diamond/v1/qa/debris/randomadd").requestBody(body).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<RewardSuipianEntity>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(RewardSuipianEntity entity) {
                    loadSuccess(entity);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
