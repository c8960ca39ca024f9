// Stand-in for the ad SDK com.dn.sdk (an ad service that cannot be had here): its loading
// dialog, shown while an ad or a request loads. It dismisses itself after setLoadingTime
// seconds; shown again while it shows, it starts its time again.
package com.dn.sdk.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class LoadingDialog extends DialogFragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = () -> {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    };
    private int loadingTime;
    private boolean backgroundDim = true;
    private boolean showing;

    public LoadingDialog setLoadingTime(int seconds) {
        this.loadingTime = seconds;
        return this;
    }

    public LoadingDialog setBackgroundDim(boolean backgroundDim) {
        this.backgroundDim = backgroundDim;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The add transaction runs later, so isAdded() cannot tell a second show from the first.
        if (!showing) {
            showing = true;
            super.show(manager, tag);
        }
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, loadingTime * 1000L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!backgroundDim && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(dismissRunnable);
        super.onDestroyView();
    }
}
