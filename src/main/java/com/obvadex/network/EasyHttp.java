package com.obvadex.network;

import com.google.gson.Gson;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Entry point of the network layer: one shared OkHttpClient (rebuilt when a network interceptor is
 * added) and request factories.
 *
 * <p>Server setting: when the JVM system property {@value #BASE_URL_PROPERTY} is set (e.g.
 * {@code http://127.0.0.1:8080}), every request goes to that scheme, host and port, keeping its
 * own path and query; a relative URL ("") goes to the base itself. Without it the URLs are used
 * as given.
 */
public final class EasyHttp {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    private static final EasyHttp INSTANCE = new EasyHttp();
    private static final Gson GSON = new Gson();

    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private OkHttpClient okHttpClient;

    private EasyHttp() {
        okHttpClient = buildClient();
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public synchronized EasyHttp addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        okHttpClient = buildClient();
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static Gson getGson() {
        return GSON;
    }

    /** The URL a request really goes to, after the server setting. */
    public static HttpUrl resolveUrl(String url) throws ApiException {
        String base = System.getProperty(BASE_URL_PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        if (base == null || base.isEmpty()) {
            if (parsed == null) {
                throw new ApiException(ApiException.UNKNOWN, "无效的请求地址: " + url);
            }
            return parsed;
        }
        HttpUrl baseUrl = HttpUrl.parse(base);
        if (baseUrl == null) {
            throw new ApiException(ApiException.UNKNOWN, "无效的服务器地址: " + base);
        }
        if (parsed == null) {
            HttpUrl relative = baseUrl.resolve(url);
            if (relative == null) {
                throw new ApiException(ApiException.UNKNOWN, "无效的请求地址: " + url);
            }
            return relative;
        }
        return parsed.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }
}
