/*
 * Shows a full-screen dialog for an answer that earned no reward and lets the user continue. The
 * continue button reads the stored remaining-answer count. A positive count calls nextQuestion at
 * once; otherwise a rewarded video is loaded and nextQuestion runs when it closes. Closing the
 * video here moves on without changing the stored count, and the close icon moves on with no
 * check.
 */
package com.alnedex.module_answer.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_answer.R;

public class AnswerNoRewardDialog extends Dialog {
    private View view;
    ImageView bt_continue;
    /**
     * Only a local copy of the stored count for the check below; nothing in this class writes it
     * back.
     */
    private int surplusAnswerNumber;
    private Activity activity;
    AnswerNoRewardInterface answerNoRewardInterface;

    public AnswerNoRewardDialog(final Activity activity, AnswerNoRewardInterface answerNoRewardInterface) {
        super(activity);
        this.activity = activity;
        this.answerNoRewardInterface = answerNoRewardInterface;
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.answer_dialog_answer_noreward, null);
        bt_continue = view.findViewById(R.id.bt_continue);
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reread on every tap so the latest saved count is used. The count is not lowered
                // here.
                surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber",0);
                if(surplusAnswerNumber > 0){//如果还有次数，使用次数答题，没有就看视频
                    answerNoRewardInterface.nextQuestion();
                }else{
                    preLoadAdVieo(activity);
                }
            }
        });
        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerNoRewardInterface.nextQuestion();
            }
        });
        // Must come before setContentView, since Android rejects feature requests after content is
        // added.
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
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * The activity is cast to FragmentActivity, so it must be one. On a load error only a toast is
     * shown and the user stays on the dialog.
     */
    public void preLoadAdVieo(Activity activity) {
        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) activity, true, new RequestInfo("your_reward_video_ad_id"), new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                answerNoRewardInterface.nextQuestion();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(activity, "视频加载失败，请稍后重试");
            }
        });
    }


    /**
     * Called for every way out of this dialog: a positive count, a closed video, or the close
     * icon.
     */
    public interface AnswerNoRewardInterface{
        void nextQuestion();
    }

}
