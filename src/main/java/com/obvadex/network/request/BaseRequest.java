/*
 * The subclass fixes its own type as R so that headers and cacheMode chain. execute builds the
 * request from url and headers, lets method() set the HTTP method, and runs it on the io
 * scheduler. It then hands the response to parse, which enforces the code/msg/data envelope. Any
 * throwable is mapped by toApiException before onError.
 */
package com.obvadex.network.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: URL, headers and method. {@link #execute} runs it on the io scheduler, unwraps the
 * reply {"code":0,"msg":"...","data":...} and calls back on the main thread. Disposing the
 * returned Disposable cancels the OkHttp call.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private final String url;
    /**
     * Insertion order is kept, and a repeated key replaces its value, so each key is sent once.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract void method(Request.Builder builder);

    @SuppressWarnings("unchecked")
    public <T> Disposable execute(final SimpleCallBack<T> callBack) {
        // The target type is read once, on the calling thread, from the callback's generic
        // superclass.
        final Type type = callBack.getType();
        return Observable.<Result>create(emitter -> {
            try {
                Request.Builder builder = new Request.Builder().url(EasyHttp.resolveUrl(url));
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
                method(builder);
                Call call = EasyHttp.getInstance().getOkHttpClient().newCall(builder.build());
                // The cancellable is registered before the blocking execute, so a dispose aborts
                // the call mid-flight, and execute then throws IOException.
                emitter.setCancellable(call::cancel);
                // Try-with-resources closes the response even when parse throws.
                try (Response response = call.execute()) {
                    emitter.onNext(new Result(parse(response, type)));
                    emitter.onComplete();
                }
            } catch (Throwable t) {
                // tryOnError drops an error that arrives after dispose instead of sending it to
                // RxJava's global handler.
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callBack.onSuccess((T) result.data),
                        error -> callBack.onError(toApiException(error)));
    }

    private static Object parse(Response response, Type type) throws IOException, ApiException {
        ResponseBody body = response.body();
        // A missing body becomes "", which then fails the object parse below.
        String text = body != null ? body.string() : "";
        JsonObject root;
        try {
            root = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            // Non-JSON text with an error status reports that status; for example, an HTML 502
            // page becomes code 502, "HTTP 502".
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), "HTTP " + response.code());
            }
            throw new ApiException(ApiException.PARSE_ERROR, "数据解析错误", e);
        }
        JsonElement codeElement = root.get("code");
        // Without a code field the HTTP status is used, and since it is never 0 the reply fails;
        // for example, {"data":1} on 200 gives code 200.
        int code = codeElement != null && !codeElement.isJsonNull() ? codeElement.getAsInt() : response.code();
        JsonElement msgElement = root.get("msg");
        String msg = msgElement != null && !msgElement.isJsonNull() ? msgElement.getAsString() : "";
        if (code != 0) {
            // An empty msg is replaced by the status text; for example, {"code":5} on 200 gives
            // code 5, "HTTP 200".
            throw new ApiException(code, msg.isEmpty() ? "HTTP " + response.code() : msg);
        }
        JsonElement data = root.get("data");
        // A missing or JSON-null data field makes onSuccess receive null.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For a String target, an object or array is returned as raw JSON text, while a primitive
        // goes through Gson.
        if (type == String.class && !data.isJsonPrimitive()) {
            return data.toString();
        }
        try {
            return EasyHttp.getGson().fromJson(data, type);
        } catch (JsonParseException e) {
            throw new ApiException(ApiException.PARSE_ERROR, "数据解析错误", e);
        }
    }

    /**
     * Timeouts and cancellations arrive as IOException and become NETWORK_ERROR; a message-less
     * error gives the text "null".
     */
    private static ApiException toApiException(Throwable error) {
        if (error instanceof ApiException) {
            return (ApiException) error;
        }
        if (error instanceof IOException) {
            return new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请检查网络", error);
        }
        return new ApiException(ApiException.UNKNOWN, String.valueOf(error.getMessage()), error);
    }

    /** Carries a possibly null value through the Observable, which refuses nulls. */
    private static final class Result {
        final Object data;

        Result(Object data) {
            this.data = data;
        }
    }
}
