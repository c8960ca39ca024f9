/*
 * Shows a full-screen dialog with a transparent background and four selectable rows, and keeps one
 * row highlighted as the current question type. The constructor calls initView once to inflate the
 * views, wire the row clicks and set up the window. A row click puts the select background on that
 * row and the unselect background on the other three. It then passes the row's key ("king",
 * "peace", "god" or "light") to the QuestionTypeInterface callback, logs an analytics event and
 * saves the key under "questionType" in SPUtils. showDialog reads that saved key back, so the
 * highlight matches the last choice before the dialog appears.
 */
package com.alnedex.module_answer.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_answer.R;

/**
 * Func: 答题类型选择弹框
 */
public class QuestionTypeDialog extends Dialog {

    /**
     * Kept for loading drawables in the click handlers and for passing to AnalysisUtils, so it
     * must stay valid for as long as the dialog can be clicked.
     */
    private Context context;
    private View view;
    /**
     * Set once by the constructor and never checked for null, so a null callback fails on the
     * first row click.
     */
    QuestionTypeInterface questionTypeInterface;
    private ImageView dialog_close;

    /**
     * These four image views carry the selection state. Each row handler sets all four, so after
     * any click exactly the clicked row shows the select drawable.
     */
    private ImageView wangzhe_image,heping_image,yuanshen_image,guangyu_image;

    /**
     * Everything is built here, so the window and listeners are ready before showDialog is called.
     */
    public QuestionTypeDialog(Context context, QuestionTypeInterface questionTypeInterface) {
        super(context);
        this.context = context;
        this.questionTypeInterface = questionTypeInterface;
        initView();
    }

    /**
     * Meant to run once, from the constructor; a second call would request a window feature after
     * content exists, which Android rejects with an exception.
     */
    public void initView() {
        // Inflated with no parent, so the root's own layout size is dropped and the MATCH_PARENT
        // size set on the window below decides the dialog size.
        view = LayoutInflater.from(context).inflate(R.layout.answer_dialog_question_type, null);
        wangzhe_image=view.findViewById(R.id.wangzhe_image);
        heping_image=view.findViewById(R.id.heping_image);
        yuanshen_image=view.findViewById(R.id.yuanshen_image);
        guangyu_image=view.findViewById(R.id.guangyu_image);
        dialog_close = view.findViewById(R.id.dialog_close);
        LinearLayout select_wangzhe = view.findViewById(R.id.select_wangzhe);
        // Each of the four row listeners follows the same pattern and differs only in which image
        // gets the select drawable, the key and the analytics event name.
        select_wangzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                // The callback runs before the key is saved, so a listener that reads
                // "questionType" from SPUtils still sees the previous choice.
                questionTypeInterface.QuestionTypeonClick("king");
                AnalysisUtils.onEvent(context,  "tab_wzry");
                SPUtils.setInformain("questionType","king");
            }
        });
        LinearLayout select_heping = view.findViewById(R.id.select_heping);
        select_heping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                questionTypeInterface.QuestionTypeonClick("peace");
                AnalysisUtils.onEvent(context,  "tab_hpjy");
                SPUtils.setInformain("questionType","peace");
            }
        });
        LinearLayout select_yuanshen = view.findViewById(R.id.select_yuanshen);
        select_yuanshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                // Here the key is saved before the analytics event, unlike the other rows; the
                // stored value is the same either way.
                questionTypeInterface.QuestionTypeonClick("god");
                SPUtils.setInformain("questionType","god");
                AnalysisUtils.onEvent(context,  "tab_ys");
            }
        });
        LinearLayout select_guangyu = view.findViewById(R.id.select_guangyu);
        select_guangyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                questionTypeInterface.QuestionTypeonClick("light");
                AnalysisUtils.onEvent(context,  "tab_gy");
                SPUtils.setInformain("questionType","light");
            }
        });
        // Choosing a row does not close the dialog; only this button, a touch outside or the back
        // key does.
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //去除系统默认弹框头部
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setCanceledOnTouchOutside(true);//触摸外面消失
        // The no-title feature is requested above, before this call, because Android only accepts
        // feature requests before content is added.
        setContentView(view);
        setCancelable(true);
        // 获取dialog所在的窗体
        Window window = getWindow();
        // 设置Dialog居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        // Combined with the MATCH_PARENT width and height below, the window covers the screen and
        // the layout itself positions its content.
        window.setGravity(Gravity.CENTER);
        // 获得显示矩形
        Rect frame = new Rect();
        // 获得window窗口的屏幕上的显示矩形
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        window.setWindowAnimations(R.style.answer_DialogAnimation);  //设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); //设置对话框背景为透明
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为充满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 将布局设置给window
        window.setAttributes(lp);
    }

    //显示dialog
    public void showDialog() {
        // With nothing stored, the default "king" highlights the first row. A stored value that
        // matches none of the four keys leaves all four backgrounds unchanged.
        String questionType = SPUtils.getInformain("questionType", "king");
                if (questionType.equals("king")){
                    wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                    heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                }else if (questionType.equals("peace")){
                    wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                    yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                }else if (questionType.equals("god")){
                    wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                    guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                }else if (questionType.equals("light")){
                    wangzhe_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    heping_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    yuanshen_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_unselect));
                    guangyu_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_question_type_select));
                }
        // Shown only after the backgrounds are set, so the dialog appears with the highlight
        // already correct.
        show();
    }

    /**
     * Receives one of the four keys each time a row is clicked, including a repeat click on the
     * row that is already selected.
     */
    public interface QuestionTypeInterface {
        void QuestionTypeonClick(String questionType);
    }

}
