/*
 * Base for full-screen dialog fragments: a subclass supplies the layout, chooses whether it is
 * inflated through data binding, and fills it in initView. The lifecycle runs onCreateDialog
 * first, which applies the two cancel flags and takes over the back key. Then onCreateView
 * inflates the layout, onViewCreated calls initView, and onStart makes the window transparent and
 * screen-sized.
 */
package com.obvadex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Full-screen transparent dialog with a data-bound layout.
 * cancelable: the back key closes it; canceledOnTouchOutside: a touch outside the content closes it.
 */
public abstract class GuessBaseAdDialog<T extends ViewDataBinding> extends DialogFragment {

    /**
     * Null when isUseDataBinding returns false. It is set in onCreateView, so it can only be used
     * from initView onward.
     */
    protected T dataBinding;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;

    public GuessBaseAdDialog(boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract boolean isUseDataBinding();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        // Returning true for every back key event keeps the dialog's own cancel handling from
        // running. Only ACTION_UP acts, so one press closes the dialog once rather than on both
        // down and up. With cancelable false the key is simply swallowed.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (cancelable && event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressDismissBefore();
                disMissDialog();
            }
            return true;
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return dataBinding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This relies on getDialog() being non-null, which holds when the fragment is shown as a
        // dialog. MATCH_PARENT in both directions lets the layout fill the screen, and the
        // transparent background removes the default window frame.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Called before the back key closes the dialog.
     */
    public void onBackPressDismissBefore() {
    }

    public void disMissDialog() {
        // This lets the dialog be dismissed even after the host has saved its state, where a plain
        // dismiss would throw IllegalStateException.
        dismissAllowingStateLoss();
    }
}
