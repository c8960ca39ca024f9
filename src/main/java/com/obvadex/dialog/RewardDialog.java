/*
 * Runs a plain centered Dialog that lists reward fragment counts, or an answer-count reward when
 * no fragments were given. The constructor inflates the layout and configures the window once.
 * showDialog then sets each row's visibility and text and shows the dialog, so one instance can be
 * shown again with new numbers.
 */
package com.obvadex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RewardDialog extends Dialog {

    private View view;
    private LinearLayout normal_suipian_item;
    private LinearLayout huangjin_suipian_item;
    private LinearLayout rongyao_suipian_item;
    private LinearLayout answer_number_item;
    private TextView normal_suipian_number;
    private TextView huangjin_suipian_number;
    private TextView rongyao_suipian_number;
    private TextView answer_number;
    private ImageView dialog_close;
    private Context context;

    public RewardDialog(Context context) {
        super(context);
        this.context = context;
        // Views are looked up in the constructor so showDialog can use them right away.
        initView();
    }

    public void initView() {
        // The layout is inflated with no parent, so its root layout params are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.common_answer_dialog_reward, null);
        normal_suipian_item = view.findViewById(R.id.normal_suipian_item);
        huangjin_suipian_item = view.findViewById(R.id.huangjin_suipian_item);
        rongyao_suipian_item = view.findViewById(R.id.rongyao_suipian_item);
        answer_number_item = view.findViewById(R.id.answer_number_item);

        normal_suipian_number = view.findViewById(R.id.normal_suipian_number);
        huangjin_suipian_number = view.findViewById(R.id.huangjin_suipian_number);
        rongyao_suipian_number = view.findViewById(R.id.rongyao_suipian_number);
        answer_number = view.findViewById(R.id.answer_number);

        dialog_close = view.findViewById(R.id.dialog_close);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // requestFeature has to run before setContentView below; calling it after content is set
        // throws an AndroidRuntimeException.
        Window dialogWindow = getWindow();
        //无标题
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        WindowManager.LayoutParams windowManagerLayoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View decorView = dialogWindow.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        //设置透明背景
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The window fills the screen with a transparent background, so the layout alone decides
        // what is visible.
        windowManagerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowManagerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(windowManagerLayoutParams);
    }

    /**
     * Each fragment row is shown only when its count is positive. The answer row appears only when
     * all three fragment counts are exactly 0. For example, (2, 0, 0, 3) shows "普通碎片*2" and hides
     * the answer row, while (0, 0, 0, 3) shows only "答题次数*3".
     */
    public void showDialog(int normal_suipian, int huangjin_suipian, int rongyao_suipian, int answer) {
        if (normal_suipian > 0) {
            normal_suipian_item.setVisibility(View.VISIBLE);
            normal_suipian_number.setText("普通碎片*" + normal_suipian);
        } else {
            normal_suipian_item.setVisibility(View.GONE);
        }
        if (huangjin_suipian > 0) {
            huangjin_suipian_item.setVisibility(View.VISIBLE);
            huangjin_suipian_number.setText("黄金碎片*" + huangjin_suipian);
        } else {
            huangjin_suipian_item.setVisibility(View.GONE);
        }
        if (rongyao_suipian > 0) {
            rongyao_suipian_item.setVisibility(View.VISIBLE);
            rongyao_suipian_number.setText("荣耀碎片*" + rongyao_suipian);
        } else {
            rongyao_suipian_item.setVisibility(View.GONE);
        }
        if (normal_suipian == 0 && huangjin_suipian == 0 && rongyao_suipian == 0) {
            answer_number.setText("答题次数*" + answer);
            answer_number_item.setVisibility(View.VISIBLE);
            normal_suipian_item.setVisibility(View.GONE);
            huangjin_suipian_item.setVisibility(View.GONE);
            rongyao_suipian_item.setVisibility(View.GONE);
        } else {
            answer_number_item.setVisibility(View.GONE);
        }
        show();
    }

}
