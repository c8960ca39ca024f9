/*
 * Shows a full-screen dialog after a correct answer that displays one of three fragment rewards
 * and lets the user move on. showDialog fills the reward text and icon from an id and then shows
 * the window. The continue button reads the stored remaining-answer count from SPUtils. A positive
 * count goes straight to the callback's nextQuestion. Zero or less starts a rewarded video;
 * closing it adds one to the count, saves it and then calls nextQuestion. The close icon always
 * calls nextQuestion without any check.
 */
package com.alnedex.module_answer.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_answer.R;

public class AnswerCorrectDialog extends Dialog {
    private View view;
    private ImageView bt_continue,dialog_close;
    private ImageView reward_image;
    private TextView suipian_type;
    Handler handler = new Handler();
    private boolean isHaveReward;
    /**
     * Cached copy of the stored count, refreshed on each continue click. onAdClose adds one to
     * this copy rather than rereading storage, so the value read on the last click decides what
     * gets saved.
     */
    private int surplusAnswerNumber;
    private Activity activity;
    private RelativeLayout dialog_ad_content;
    AnswerCorrectInterface answerCorrectInterface;

    public AnswerCorrectDialog(Activity activity,AnswerCorrectInterface answerCorrectInterface) {
        super(activity);
        this.activity = activity;
        this.answerCorrectInterface = answerCorrectInterface;
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.answer_dialog_answer_correct, null);
        dialog_ad_content = view.findViewById(R.id.dialog_ad_content);
        suipian_type = view.findViewById(R.id.suipian_type);
        bt_continue = view.findViewById(R.id.bt_continue);
        dialog_close = view.findViewById(R.id.dialog_close);//关闭图片
        reward_image = view.findViewById(R.id.reward_image);//碎片图标
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reread storage on every click so the check sees any count saved by an earlier ad
                // close. This dialog only checks the count and never lowers it.
                surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber",0);
                AnalysisUtils.onEvent(activity,"click_Answer_continue");
                if(surplusAnswerNumber > 0){//如果还有次数，使用次数答题，没有就看视频
                    answerCorrectInterface.nextQuestion();
                }else{
                    AnalysisUtils.onEvent(activity,"click_Answer_continue_video");
                    preLoadAdVieo(activity);
                }
            }
        });
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerCorrectInterface.nextQuestion();
            }
        });
        // requestFeature must run before setContentView, since Android rejects feature requests
        // once content has been added, so this order is required.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View dv = window.getDecorView();
        dv.getWindowVisibleDisplayFrame(rect);
        window.setWindowAnimations(R.style.answer_DialogAnimation);
        window.setBackgroundDrawableResource(android.R.color.transparent);//消除边距
        // With a transparent background and MATCH_PARENT size, the window covers the screen and
        // the layout draws its own panel. setAttributes is needed for the size change to take
        // effect.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Matches id exactly against three reward ids. Any other id leaves the text and icon as they
     * were from the layout or a previous call, and a null id throws NullPointerException before
     * show() is reached.
     */
    public void showDialog(String id) {
        if (id.equals("honor_c")) {//荣耀碎片
            suipian_type.setText("荣耀碎片*1");
            reward_image.setBackground(activity.getResources().getDrawable(R.mipmap.answer_icon_answer_reward_rongyao_suipian));
        } else if (id.equals("com_c")) {//普通碎片
            suipian_type.setText("普通碎片*1");
            reward_image.setBackground(activity.getResources().getDrawable(R.mipmap.answer_icon_answer_reward_normal_suipian));
        } else if (id.equals("gold_c")) {//黄金碎片
            suipian_type.setText("黄金碎片*1");
            reward_image.setBackground(activity.getResources().getDrawable(R.mipmap.answer_icon_answer_reward_huangjin_suipian));
        }
        show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
    }

    /**
     * The activity is cast for the ad manager, so it must be a FragmentActivity or the cast throws
     * ClassCastException. A failed load only shows a toast and leaves the count and the question
     * unchanged.
     */
    public void preLoadAdVieo(final Activity activity) {
        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) activity, true, new RequestInfo("your_reward_video_ad_id"), new AdVideoListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // Example: a continue click read 0, so this saves 1 and then moves on; the next
                // continue click sees a positive count and skips the video.
                surplusAnswerNumber ++;
                SPUtils.setInformain("surplusAnswerNumber",surplusAnswerNumber);
                AnalysisUtils.onEvent(activity,"click_Answer_continue_video_perfection");
                answerCorrectInterface.nextQuestion();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(activity, "视频加载失败，请稍后重试");
            }
        });
    }

    /**
     * Implemented by the caller to advance the quiz; invoked from the continue button, the close
     * icon and a closed reward video.
     */
    public interface AnswerCorrectInterface{
        void nextQuestion();
    }

}
