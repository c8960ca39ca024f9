/*
 * Shows a full-screen dialog after a wrong answer that offers a rewarded video to recover the
 * reward. The continue button logs an event and loads the video through AdLoadManager. Closing the
 * video calls the listener's getRewardClick, while the close icon calls nextQuestionClick
 * directly. Display it through showDialog, since that stores the activity the continue button
 * later hands to the ad load.
 */
package com.alnedex.module_answer.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.alnedex.module_answer.R;

public class AnswerFailDialog extends Dialog {
    private View view;
    private ImageView bt_continue;
    Handler handler = new Handler();
    private int surplusAnswerNumber;
    private Context context;
    /**
     * Null until showDialog runs. The constructor receives only a Context, so the ad load relies
     * on this field being set by then.
     */
    private Activity activity;
    AnswerFailOnClickListener answerFailOnClickListener;
    private RelativeLayout dialog_ad_content;

    public AnswerFailDialog(Context context,AnswerFailOnClickListener answerFailOnClickListener) {
        super(context);
        this.context = context;
        this.answerFailOnClickListener = answerFailOnClickListener ;
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.answer_dialog_answer_fail, null);
        bt_continue = view.findViewById(R.id.bt_continue);
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtils.onEvent(context,"click_Recall_reward");
                // Passes the stored activity, not the constructor's context, because the ad
                // manager is given a FragmentActivity. If the dialog was shown without showDialog,
                // the value passed is null.
                preLoadAdVieo(activity);
            }
        });

        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerFailOnClickListener.nextQuestionClick();
            }
        });
        dialog_ad_content = view.findViewById(R.id.dialog_ad_content);
        // The window feature is requested before setContentView because Android refuses feature
        // requests once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View v = window.getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        window.setWindowAnimations(R.style.answer_DialogAnimation);
        window.setBackgroundDrawableResource(android.R.color.transparent);//消除边距
        // Full-size transparent window, so the layout itself decides where the visible card sits.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * The activity is stored in the same call that shows the dialog, so it is set before any later
     * tap on the continue button runs.
     */
    public void showDialog(Activity activity) {
        show();
        this.activity = activity;
    }

    public void preLoadAdVieo(Activity activity) {
        // The cast throws ClassCastException for an Activity that is not a FragmentActivity.
        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) activity, true, new RequestInfo("your_reward_video_ad_id"), new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // The reward is reported only once the video is closed. A failed load reports
                // no reward; it only tells the user.
                answerFailOnClickListener.getRewardClick();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(activity, "视频加载失败，请稍后重试");
            }
        });
    }

    /**
     * getRewardClick fires only after a rewarded video closes; nextQuestionClick fires only from
     * the close icon.
     */
    public interface AnswerFailOnClickListener{
        void getRewardClick();
        void nextQuestionClick();
    }


}
