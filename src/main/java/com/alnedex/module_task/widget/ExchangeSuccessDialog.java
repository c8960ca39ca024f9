/*
 * Builds a centered, full-screen, transparent-background dialog from the exchange-success layout.
 * The constructor calls initView, which inflates the layout, makes the close icon dismiss the
 * dialog, and sets up the window. Tapping outside or pressing back also cancels it.
 */
package com.alnedex.module_task.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alnedex.module_task.R;

/**
 * 兑换成功弹窗
 */
public class ExchangeSuccessDialog extends Dialog {
    /**
     * Holds the inflated root, which initView creates and passes to setContentView.
     */
    private View view;
    private Context context;

    public ExchangeSuccessDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView(){
        //填充布局弹窗
        view= LayoutInflater.from(context).inflate(R.layout.task_dialog_exchange_success,null);
        ImageView dialog_close =view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Requesting the no-title feature has to happen before setContentView, since Android
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect frameRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frameRect);
        window.setWindowAnimations(R.style.task_DialogAnimation);
        //背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT on both sides makes the window fill the screen, so the layout's own margins
        // and the transparent background decide what shows around the card.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
