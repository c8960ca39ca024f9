package com.obvadex.base.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.obvadex.base.model.BaseModel;

/**
 * androidx ViewModel holding its model; initModel creates the model and registers for its
 * results. When the view model is cleared the model is cancelled.
 */
public abstract class MvmBaseViewModel<V, M extends BaseModel> extends ViewModel
        implements IMvvmBaseViewModel<V> {

    protected M model;

    public abstract void initModel(Context context);

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.cancel();
        }
    }
}
