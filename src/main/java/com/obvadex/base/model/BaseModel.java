package com.obvadex.base.model;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A data source. Subclasses start requests and report with loadSuccess/loadFail, which reach
 * every registered listener on the main thread.
 */
public abstract class BaseModel {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<IModelListener> listeners = new CopyOnWriteArrayList<>();

    public void register(IModelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    protected abstract void load();

    @SuppressWarnings("unchecked")
    protected void loadSuccess(Object data) {
        runOnMain(() -> {
            for (IModelListener listener : listeners) {
                listener.onLoadFinish(this, data);
                listener.onComplete();
            }
        });
    }

    protected void loadFail(String message) {
        runOnMain(() -> {
            for (IModelListener listener : listeners) {
                listener.onLoadFail(this, message);
                listener.onComplete();
            }
        });
    }

    /** Stops reporting: later results reach no listener. Subclasses also cancel their calls. */
    public void cancel() {
        listeners.clear();
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
