/*
 * Wraps the task and reward HTTP calls in a model that reports results through loadSuccess or
 * loadFail. The one exception is the task-status update, which posts an ActivityEnvent on the
 * default EventBus instead. Task endpoints send the stored jwt as an Authorization header, with a
 * body wrapped by JsonUtils.getCommonJson. Reward endpoints instead carry uid and jwt inside a
 * JSON body from getCommonRequestData. Every request runs asynchronously with CacheMode.NO_CACHE,
 * and one field keeps the latest stored subscription for cancel.
 */
package com.alnedex.module_task.model;

import com.obvadex.base.model.BaseModel;
import com.obvadex.common.event.ActivityEnvent;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.JsonUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_task.bean.ActivityEntity;
import com.alnedex.module_task.bean.GiftEntity;
import com.alnedex.module_task.bean.GoodsExchangeEntity;
import com.alnedex.module_task.bean.MineDataEntity;
import com.alnedex.module_task.bean.RewardSuipianEntity;
import com.alnedex.module_task.bean.TaskRewardEntity;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityModel extends BaseModel {

    /**
     * Each method that assigns this overwrites the previous reference, so cancel reaches only the
     * most recently started of those requests.
     */
    private Disposable disposable;

    @Override
    protected void load() {
    }


    /**
     * Fetches the task list with no request body, authenticated by the stored jwt. Its
     * subscription is not assigned to disposable, so cancel does not dispose this request.
     */
    public void getTaskList() {
        String jwt = SPUtils.getInformain("jwt","");
        EasyHttp.get("https://tasks-api.example/xtasks/task/list")
                .headers("Authorization", AppInfo.getToken(jwt))
                .cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<ActivityEntity>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onSuccess(ActivityEntity entity) {
                loadSuccess(entity);
            }
        });
    }



    /**
     * Updates a task by id with is_append fixed at 0. On success the response object is ignored
     * and an ActivityEnvent is posted so subscribers can react.
     */
    public void updateTaskStatus(int taskId) {

        try {
            String jwt = SPUtils.getInformain("jwt","");
            JSONObject body = new JSONObject();
            body.put("id", taskId);
            body.put("is_append", 0);
            disposable = EasyHttp.post("https://tasks-api.example/xtasks/task/update")
                    .headers("Authorization", AppInfo.getToken(jwt))
                    .upJson(JsonUtils.getCommonJson(body).toString())
                    .cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(Object o) {
                    EventBus.getDefault().post(new ActivityEnvent());
                }
            });

        } catch (JSONException e) {
            // Reached only if building the body fails; no request is sent and neither callback
            // runs, so loadFail is not called either.
            e.printStackTrace();
        }

    }

    /**
     * Adds the score for a task by id and hands the parsed TaskRewardEntity to loadSuccess.
     */
    public void reciveTask(int taskId) {
        String jwt = SPUtils.getInformain("jwt","");
        try {
            JSONObject body = new JSONObject();
            body.put("id", taskId);
            disposable = EasyHttp.post("https://tasks-api.example/xtasks/score/add")
                    .headers("Authorization", AppInfo.getToken(jwt))
                    .upJson(JsonUtils.getCommonJson(body).toString())
                    .cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<TaskRewardEntity>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(TaskRewardEntity entity) {
                    loadSuccess(entity);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getMineData() {
        // No try block is needed here because getCommonRequestData catches its own errors.
        JSONObject body = getCommonRequestData();
        // Posts the body as raw JSON, so no Authorization header is set and no getCommonJson
        // wrapping is applied.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString());
        disposable = EasyHttp.post("https://rewards-api.example/diamond/v1/qa/debris/query")
                .requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<MineDataEntity>() {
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

    public void rewardSuipian(String groupKey){
        try {
            JSONObject body = getCommonRequestData();
            // The group key travels under random_c alongside the common uid and jwt fields.
            body.put("random_c",groupKey);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString());
            disposable = EasyHttp.post("https://rewards-api.example/diamond/v1/qa/debris/randomadd")
                    .requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<RewardSuipianEntity>() {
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

    public void getGiftList() {
        JSONObject body = getCommonRequestData();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString());
        disposable = EasyHttp.post("https://rewards-api.example/diamond/v1/qa/mall/buylist")
                .requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<GiftEntity>() {
            @Override
            public void onError(ApiException e) {
                loadFail(e.getMessage());
            }

            @Override
            public void onSuccess(GiftEntity entity) {
                loadSuccess(entity);
            }
        });

    }

    public void goodsExchange(String goodsId){

        try {
            JSONObject body = getCommonRequestData();
            // The goods id is added as the given string after the common fields.
            body.put("goods_id",goodsId);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString());
            disposable = EasyHttp.post("https://rewards-api.example/diamond/v1/qa/mall/buy")
                    .requestBody(requestBody).cacheMode(CacheMode.NO_CACHE).execute(new SimpleCallBack<GoodsExchangeEntity>() {
                @Override
                public void onError(ApiException e) {
                    loadFail(e.getMessage());
                }

                @Override
                public void onSuccess(GoodsExchangeEntity entity) {
                    loadSuccess(entity);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        // The base cancellation runs first, then the stored subscription is cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }


    /**
     * Builds the shared body for reward endpoints from the stored uid and jwt, a fixed channel
     * value, the current time in milliseconds as a string, and the package name. Each call returns
     * a new object, so callers can add fields freely.
     */
    public static JSONObject getCommonRequestData() {
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put("uid", SPUtils.getInformain("uid",""));
            body.put("jwt", SPUtils.getInformain("jwt",""));
            body.put("channel", "defalut");
            body.put("tm", String.valueOf(System.currentTimeMillis()));
            body.put("package_name", DeviceUtils.getPackage());
        } catch (Throwable e) {
            // A failed put is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return body;
    }




}
