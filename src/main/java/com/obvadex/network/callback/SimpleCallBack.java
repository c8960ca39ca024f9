package com.obvadex.network.callback;

import com.obvadex.network.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives a request's result on the main thread. The reply's data is parsed to the type argument
 * of the (anonymous) subclass, e.g. {@code new SimpleCallBack<List<Bean>>() {...}}.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    public Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
