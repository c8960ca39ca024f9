/*
 * Builds the full-screen, transparent "no reward" dialog, with its whole setup done in initView
 * from the constructor. Both the continue button and the close icon only dismiss the dialog, so
 * neither passes a choice back to the caller. Touching outside or pressing back also cancels it.
 * It keeps the Activity it was built with and uses it to inflate the layout.
 */
package com.alnedex.module_task.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alnedex.module_task.R;

/**
 * @Description  无奖励
 */
public class NoRewardDialog extends Dialog {

    private View view;
    private Activity activity;
    private int surplusAnswerNumber;
    /**
     * Package-private so that same-package code can reach the continue button after construction,
     * for example to swap its listener.
     */
    ImageView  bt_continue;

    public NoRewardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    public void initView(){
        //填充布局弹窗
        view = LayoutInflater.from(activity).inflate(R.layout.task_dialog_answer_noreward,null);
        bt_continue = view.findViewById(R.id.bt_continue);
        // Continue does exactly what close does (dismiss), so a caller that needs continue to do
        // more has to replace this listener.
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect frameRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frameRect);
        //背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Both dimensions set to MATCH_PARENT stretch the window over the whole screen, and the
        // transparent background set above keeps the area around the layout see-through.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
