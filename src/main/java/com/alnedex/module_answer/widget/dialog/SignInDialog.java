/*
 * Runs a seven-day sign-in cycle in a full-screen dialog and keeps its progress in SPUtils under
 * "signindate", "siginInNumber", "todaySignin" and "isDoubleSignin". showDialog detects a new day,
 * resets the daily flags, loads the stored values into fields and then builds the grid through
 * bindSiginAdapter. The sign-in button uses that adapter, so showDialog must run before the button
 * is pressed. Each press loads a reward video through AdLoadManager. When the video closes, the
 * press either adds answer chances and shows a RewardDialog, or passes a fragment reward code to
 * SingInInterface. Each day allows one sign-in and then one repeat claim of the same reward.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.common.event.ActivityEnvent;
import com.obvadex.common.event.AnswerEnvent;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.obvadex.dialog.RewardDialog;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.Utils;
import com.alnedex.module_answer.R;
import com.alnedex.module_answer.bean.SiginInEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Func: 签到弹框页面
 */
public class SignInDialog extends Dialog  {

    private Context context;
    private View view;
    SingInInterface singInInterface;
    private RecyclerView signInRecyclerView;

    private RcyBaseAdapterHelper siginInAdapter;
    private List<SiginInEntity> siginInList;
    private TextView bt_sigin_title;
    private ImageView dialog_close;
    /**
     * Shows answer-chance rewards; the fourth argument passed to showDialog is the number of
     * chances just added.
     */
    private RewardDialog rewardDialog;
    /**
     * Days signed in the current cycle, from 0 to 7. Day n of the grid, at index n-1, is drawn as
     * done when this count is at least n. It is loaded in showDialog and incremented only by the
     * video callbacks of a first sign-in.
     */
    private int siginInNumber;
    /**
     * Whether today's first sign-in is done; the click handler re-reads it from SPUtils instead of
     * trusting this field.
     */
    private boolean todaySignin;
    /**
     * Becomes true after today's repeat claim; from then on a press only shows a toast.
     */
    private boolean isDoubleSignin;
    private LinearLayout bt_sigin;
    private AnswerNoRewardDialog answerNoRewardDialog;
    public SignInDialog(Context context, SingInInterface singInInterface) {
        super(context);
        this.context = context;
        this.singInInterface = singInInterface;
        initView();
    }

    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.answer_dialog_signin, null);
        signInRecyclerView = view.findViewById(R.id.signInRecyclerView);
        bt_sigin_title = view.findViewById(R.id.bt_sigin_title);
        bt_sigin = view.findViewById(R.id.bt_sigin);
        dialog_close = view.findViewById(R.id.dialog_close);
        rewardDialog = new RewardDialog(context);
        bt_sigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否已经签到
                 todaySignin= SPUtils.getInformain("todaySignin", false);
                // The repeat-claim check comes first, so a day always moves through the same
                // order: sign in, claim again, then only the toast.
                if (isDoubleSignin){
                    ToastUtil.show(context,"已经领取完");
                }else {
                    if (!todaySignin){
                        //立即签到
                        bt_sigin_title.setText("立即签到");
                        // The count still holds yesterday's total. A count of 0, 2 or 4 means
                        // today is day 1, 3 or 5, which pay answer chances. Counts 1, 3, 5 and 6
                        // mean days 2, 4, 6 and 7, which pay fragments.
                        if (siginInNumber == 0 || siginInNumber ==2 ||siginInNumber ==4 ){
                        //视频
                        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo("REWARD_VIDEO_AD_ID"), new AdVideoListener() {
                                    @Override
                                    public void onError(int code, String message) {
                                        // 视频失败同样发放答题机会
                                        siginInNumber=siginInNumber+1;
                                        // The failure callback and the close callback apply
                                        // identical updates, so a failed video still counts the
                                        // day and pays the reward.
                                        SPUtils.setInformain("siginInNumber",siginInNumber);
                                        todaySignin=true;
                                        SPUtils.setInformain("todaySignin",todaySignin);
                                        // After the increment, a count of 1 means day 1 and adds 1
                                        // chance; 3 or 5 add 2. Because an absent
                                        // "surplusAnswerNumber" reads as 1, a first reward on day
                                        // 1 stores 2.
                                        if (siginInNumber == 1){
                                            SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1)+1);
                                            rewardDialog.showDialog(0,0,0,1);
                                        }else {
                                            SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1)+2);
                                            rewardDialog.showDialog(0,0,0,2);
                                        }
                                        // Rebinding reruns convert with the new count, so one more
                                        // day is drawn as done.
                                        siginInAdapter.notifyDataSetChanged();
                                        bt_sigin_title.setText("翻倍领取");
                                        // Answer-chance rewards post both events; the fragment
                                        // paths below post only ActivityEnvent.
                                        EventBus.getDefault().post(new AnswerEnvent());
                                        EventBus.getDefault().post(new ActivityEnvent());
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // 视频关闭返回
                                        siginInNumber=siginInNumber+1;
                                        SPUtils.setInformain("siginInNumber",siginInNumber);
                                        todaySignin=true;
                                        SPUtils.setInformain("todaySignin",todaySignin);
                                        if (siginInNumber == 1){
                                            SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1)+1);
                                            rewardDialog.showDialog(0,0,0,1);
                                        }else {
                                            SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1)+2);
                                            rewardDialog.showDialog(0,0,0,2);
                                        }
                                        siginInAdapter.notifyDataSetChanged();
                                        bt_sigin_title.setText("翻倍领取");
                                        EventBus.getDefault().post(new AnswerEnvent());
                                        EventBus.getDefault().post(new ActivityEnvent());
                                    }

                                    @Override
                                    public void onAdShow() {

                                    }
                                });
                        }else {
                            //视频
                            AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo("REWARD_VIDEO_AD_ID"), new AdVideoListener() {
                                // This failure callback is empty, so a failed video on a fragment
                                // day records nothing and the press can be repeated.
                                @Override
                                public void onError(int code, String message) {

                                }

                                @Override
                                public void onAdClose() {
                                    // 视频关闭返回
                                    siginInNumber=siginInNumber+1;
                                    SPUtils.setInformain("siginInNumber",siginInNumber);
                                    todaySignin=true;
                                    SPUtils.setInformain("todaySignin",todaySignin);
                                    // The reward code comes from the callback state: 0 whenever
                                    // Utils.isSuipianTop() returns true, regardless of the day.
                                    // Otherwise it is 5 when this sign-in made the count 7 (day
                                    // 7), and 3 on days 2, 4 and 6.
                                    if (Utils.isSuipianTop()){
                                        singInInterface.signinRewardInterface(0);//碎片已满
                                    }else {
                                        if (siginInNumber==7){
                                            singInInterface.signinRewardInterface(5); //第7天碎片翻倍
                                        }else {
                                            singInInterface.signinRewardInterface(3);//随机碎片
                                        }
                                    }
                                    siginInAdapter.notifyDataSetChanged();
                                    bt_sigin_title.setText("翻倍领取");
                                    EventBus.getDefault().post(new ActivityEnvent());
                                }

                                @Override
                                public void onAdShow() {

                                }
                            });
                        }

                    }else {
                        bt_sigin_title.setText("翻倍领取");
                        // Repeat claim. It runs only after today's sign-in, and because its
                        // failure callback is empty, a failed video leaves isDoubleSignin false.
                        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo("REWARD_VIDEO_AD_ID"), new AdVideoListener() {
                            @Override
                            public void onError(int code, String message) {

                            }

                            @Override
                            public void onAdClose() {
                                // 视频关闭返回
                                if (siginInNumber == 1 ||siginInNumber == 3 ||siginInNumber == 5 ){
                                    //答题机会奖励
                                    if (siginInNumber == 1){
                                        SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1)+1);
                                        rewardDialog.showDialog(0,0,0,1);
                                    }else {
                                        SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1)+2);
                                        rewardDialog.showDialog(0,0,0,2);
                                    }
                                    // Only AnswerEnvent is posted on this path, and ActivityEnvent
                                    // is not posted for a repeat claim.
                                    EventBus.getDefault().post(new AnswerEnvent());
                                }else {
                                    //碎片奖励
                                    if (Utils.isSuipianTop()){
                                        singInInterface.signinRewardInterface(0); //碎片已满
                                    }else {
                                        if (siginInNumber==7){
                                            singInInterface.signinRewardInterface(5); //第7天碎片翻倍
                                        }else {
                                            singInInterface.signinRewardInterface(3);//随机碎片
                                        }

                                    }
                                }
                                // Applied after either kind of reward. It is persisted so that
                                // showDialog shows the claimed title for the rest of the same day.
                                bt_sigin_title.setText("已领取");
                                isDoubleSignin=true;
                                SPUtils.setInformain("isDoubleSignin",isDoubleSignin);
                            }

                            @Override
                            public void onAdShow() {

                            }
                        });
                    }
                }

            }
        });

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //去除系统默认弹框头部
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);//触摸外面消失
        // The title feature is requested just above, before content is set, because Android
        // refuses feature requests once content exists.
        setContentView(view);
        setCancelable(true);
        // 获取dialog所在的窗体
        Window window = getWindow();
        // 设置Dialog居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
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

    /**
     * Builds a new seven-entry list and a new adapter on each call. convert reads the
     * siginInNumber field at bind time, so notifyDataSetChanged is enough to redraw after the
     * count changes.
     */
    public void bindSiginAdapter() {
        siginInList = new ArrayList<>();
        SiginInEntity siginInEntity = new SiginInEntity();
        siginInEntity.setDateNumber("1");
        siginInEntity.setSiginin(false);
        siginInList.add(siginInEntity);

        SiginInEntity siginInEntity1 = new SiginInEntity();
        siginInEntity1.setDateNumber("2");
        siginInList.add(siginInEntity1);

        SiginInEntity siginInEntity2 = new SiginInEntity();
        siginInEntity2.setDateNumber("3");
        siginInList.add(siginInEntity2);

        SiginInEntity siginInEntity3 = new SiginInEntity();
        siginInEntity3.setDateNumber("4");
        siginInList.add(siginInEntity3);

        SiginInEntity siginInEntity4 = new SiginInEntity();
        siginInEntity4.setDateNumber("5");
        siginInList.add(siginInEntity4);

        SiginInEntity siginInEntity5 = new SiginInEntity();
        siginInEntity5.setDateNumber("6");
        siginInList.add(siginInEntity5);

        SiginInEntity siginInEntity6 = new SiginInEntity();
        siginInEntity6.setDateNumber("7");
        siginInList.add(siginInEntity6);

        // Binds a grid cell per entry; index runs from 0 to 6 and decides both the done state and
        // the reward shown.
        siginInAdapter = new RcyBaseAdapterHelper<SiginInEntity>(R.layout.answer_fragment_mine_signin_item, siginInList) {
            @Override
            public void convert(RcyBaseHolder holder, SiginInEntity signInBean, int index) {
                holder.setText(R.id.date_number, "第" + signInBean.getDateNumber() + "天");
                final ImageView iv = holder.getView(R.id.reward_image);
                LinearLayout signin_item=holder.getView(R.id.sigin_item);
                if (signInBean.isSiginin()){
                    signin_item.setBackground(context.getResources().getDrawable(R.mipmap.answer_bg_sigin_true));
                }else {
                    signin_item.setBackground(context.getResources().getDrawable(R.mipmap.answer_bg_sigin_false));
                }
                // This count check sets the final background. For example, a count of 3 draws
                // indexes 0 to 2 as done and 3 to 6 as not done.
                if (siginInNumber>=index+1){
                    signin_item.setBackground(context.getResources().getDrawable(R.mipmap.answer_bg_sigin_true));
                }else {
                    signin_item.setBackground(context.getResources().getDrawable(R.mipmap.answer_bg_sigin_false));
                }

                // The labels follow the payouts in the click handler: index 0 shows 1 chance,
                // indexes 2 and 4 show 2, index 6 shows code 5's fragments, and indexes 1, 3 and 5
                // show 3.
                if (index == 0 || index == 2 || index == 4){
                    iv.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_answer_number));
                    if (index == 0){
                        holder.setText(R.id.reward_detail, "答题机会*1");
                    }else{
                        holder.setText(R.id.reward_detail, "答题机会*2");
                    }
                }else if (index == 6){
                    holder.setText(R.id.reward_detail, "随机碎片*5");
                    iv.setBackground(context.getResources().getDrawable(R.mipmap.answer_signin_double_suipian));
                }else {
                    holder.setText(R.id.reward_detail, "随机碎片*3");
                    iv.setBackground(context.getResources().getDrawable(R.mipmap.answer_icon_huangjin_suipian));
                }
            }
        };

        // With four spans and index 6 taking two, the first row holds days 1 to 4, and the second
        // holds days 5 and 6 plus day 7, filling all four spans.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i == 6) {//第7天占两个位置
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        signInRecyclerView.setLayoutManager(manager);
        signInRecyclerView.setAdapter(siginInAdapter);
        signInRecyclerView.setNestedScrollingEnabled(false);
    }

    //显示dialog
    public void showDialog(int flag) {
        // The year and the day of the year, so the same day of a later month is a new day too.
        // "signindate" defaults to 0, so the very first call always takes the new-day branch.
        int today = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // This branch runs once per calendar day. It clears both daily flags, so today's sign-in
        // and repeat claim become available again.
        if (SPUtils.getInformain("signindate", 0) != today){
            SPUtils.setInformain("signindate",today);
            SPUtils.setInformain("todaySignin", false);//是否签到
            SPUtils.setInformain("isDoubleSignin",false); //是否翻倍签到
            siginInNumber = SPUtils.getInformain("siginInNumber", 0);
            // A stored 7 means the previous cycle finished, so storage is reset to 0 and the next
            // sign-in counts as day 1. Any lower count carries over, because only a finished cycle
            // is reset, even when days were skipped.
            if (siginInNumber == 7){
                SPUtils.setInformain("siginInNumber",0);
            }
            // On a new day the dialog opens on its own, whatever the flag.
            show();
        }

        // A flag of 1 forces the dialog open on a day already seen; any other flag on such a day
        // refreshes the state without showing it.
        if (flag == 1){
            show();
        }
        // Reloaded after the possible reset, so the fields match storage, including a count just
        // set back from 7 to 0.
        todaySignin= SPUtils.getInformain("todaySignin", false);
        siginInNumber = SPUtils.getInformain("siginInNumber", 0);
        isDoubleSignin=SPUtils.getInformain("isDoubleSignin",false);
        // Three title states: not signed in, signed in but not yet claimed again, and both done.
        if (!todaySignin){
            bt_sigin_title.setText("立即签到");

        }else {
            if (isDoubleSignin){
                bt_sigin_title.setText("已领取");
            }else {
                bt_sigin_title.setText("翻倍领取");
            }
        }
        // Runs last, so convert sees the freshly loaded count; the button's callbacks call
        // siginInAdapter, which exists only from this point on.
        bindSiginAdapter();
    }


    /**
     * Called only from the video close callbacks, with 0, 3 or 5 as chosen in the click handler.
     */
    public interface SingInInterface {
        void signinRewardInterface(int rewardType);//奖励类型；0：碎片已满，3：随机碎片，5：随机碎片翻倍
    }

}
