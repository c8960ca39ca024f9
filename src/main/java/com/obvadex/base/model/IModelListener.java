package com.obvadex.base.model;

/**
 * Receives a model's results on the main thread.
 */
public interface IModelListener<T> {

    void onLoadFinish(BaseModel model, T data);

    void onLoadFail(BaseModel model, String message);

    /** Called after each onLoadFinish or onLoadFail. */
    void onComplete();
}
