/*
 * Sends the splash-screen login and token-refresh requests, each an uncached POST whose
 * UserInfoBean result or error message goes to the BaseModel loadSuccess or loadFail callbacks.
 * Both requests store their subscription in one shared disposable field, so cancel stops only the
 * most recently started request. A private helper registers an OkHttp network interceptor that
 * passes GET requests through and signs every other request with headers built from the stored uid
 * and jwt and from the body's tm field.
 */
package com.synevia.main.model;

import android.util.Log;

import com.synevia.main.bean.DeviceEntity;
import com.synevia.main.bean.LoginCommtieEntity;
import com.obvadex.base.model.BaseModel;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.down.MD5Util;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.JsonUtils;
import com.obvadex.utilslibrary.utils.LogUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class SplashModel extends BaseModel {

    private Gson gson = new Gson();
    /**
     * Overwritten by each loginIn or onRefreshToken call and disposed in cancel.
     */
    private Disposable disposable;

    /**
     * 发送登录信息
     *
     * @param deviceEntity
     */
    public void loginIn(DeviceEntity deviceEntity, String channel, String version) {

        // Milliseconds since the epoch, sent as tm; the signing interceptor reads this field back
        // out of the JSON body.
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        LoginCommtieEntity entity = new LoginCommtieEntity();
        entity.setDevice(deviceEntity);
        entity.setPackage_name(DeviceUtils.getPackage());
        entity.setTm(currentTimeMillis);
        entity.setChannel("default");
        entity.setVersionCode(version);
        String json = gson.toJson(entity);
        // The declared UTF-8 charset is the one the interceptor uses to decode this body before
        // signing it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        disposable = EasyHttp.post("https://api.example/app/v2/login")
                .requestBody(body)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("lhm", "登录请求报错:" + e.toString());
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        loadSuccess(userInfoBean);
                    }
                });

    }

    /**
     * 重新请求token
     */
    public void onRefreshToken() {
        JSONObject jsonObject = new JSONObject();
        // The refresh body holds only the fields that getCommonJson puts into the empty object.
        JsonUtils.getCommonJson(jsonObject);
        String jsonStr = jsonObject.toString();
        disposable = EasyHttp.post("https://api.example/app/v2/refresh")
                .upJson(jsonStr)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<UserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.I(e.getCode() + e.getMessage());
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        LogUtils.I(userInfoBean.toString());
                        loadSuccess(userInfoBean);
                    }
                });

    }

    // 为非 GET 请求添加签名与鉴权请求头
    private void setHttpToken() {
        EasyHttp.getInstance()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        Charset UTF8 = StandardCharsets.UTF_8;
                        String requestBodyString = null;
                        RequestBody requestBody = originalRequest.body();
                        // The body is copied into a buffer so its text can be read while the
                        // original RequestBody stays attached to the request.
                        if (requestBody != null) {
                            //读取请求数据
                            Buffer requestBuffer = new Buffer();
                            requestBody.writeTo(requestBuffer);
                            MediaType contentType = requestBody.contentType();
                            // Falls back to UTF-8 when there is no content type or it names no
                            // charset.
                            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
                            requestBodyString = requestBuffer.readString(charset);
                        }
                        // Rebuilds the URL with the same scheme and host, so the signed request
                        // goes to the same address.
                        HttpUrl.Builder builder = originalRequest.url().newBuilder()
                                .scheme(originalRequest.url().scheme())
                                .host(originalRequest.url().host());
                        String jwt = SPUtils.getInformain("jwt", "");
                        // GET requests are rebuilt without changes and get no signature or
                        // Authorization header.
                        if ("GET".equals(originalRequest.method())) {
                            Request.Builder newRequestBuilder = originalRequest.newBuilder();
                            // 构建新的请求
                            Request newRequest = newRequestBuilder.build();

                            return chain.proceed(newRequest);
                        } else {
                            String uid = SPUtils.getInformain("uid", "");
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            // Non-GET requests need a JSON object body with a tm field; parsing
                            // throws if the body is absent or is not an object, and a missing tm
                            // gives a NullPointerException.
                            JsonObject object = parser.parse(requestBodyString).getAsJsonObject();  //创建JsonObject对象
                            String tm = object.get("tm").getAsString();  //得到"tm"

                            // The string that gets signed joins the fixed prefix, uid, tm and the
                            // full body with colons; for example, uid "7", tm "123" and body
                            // {"tm":"123"} give prefix:7:123:{"tm":"123"}.
                            String tk = "SIGN_SECRET_PLACEHOLDER:" + uid + ":" + tm + ":" + requestBodyString;

                            // The MD5 of that string is sent as the tk header, so any change to
                            // the body or tm changes the signature.
                            String md5 = MD5Util.MD5(tk);

                            // The original body is reattached as is, the User-Agent header is
                            // dropped, and Authorization is derived from the stored jwt through
                            // AppInfo.getToken.
                            Request.Builder newRequestBuilder = originalRequest.newBuilder()
                                    .method(originalRequest.method(), originalRequest.body())
                                    .removeHeader("User-Agent")
                                    .addHeader("packagename", DeviceUtils.getPackage())
                                    .addHeader("uid", uid)
                                    .addHeader("tm", tm)
                                    .addHeader("tk", md5)
                                    .addHeader("Authorization", AppInfo.getToken(jwt))
                                    .url(builder.build());
                            // 构建新的请求
                            Request newRequest = newRequestBuilder.build();

                            return chain.proceed(newRequest);

                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Only the disposable from the last started request is cancelled here.
        EasyHttp.cancelSubscription(disposable);
    }

    @Override
    protected void load() {

    }
}
