/*
 * Runs the user's "mine" screen: it shows fragment counts and the latest exchange record fetched
 * by MineModel, and drives a seven-day sign-in in which each reward follows a reward video ad.
 * Sign-in progress lives both in fields and in SPUtils under the keys signindate, todaySignin,
 * isDoubleSignin and siginInNumber, and earned answer chances are added to surplusAnswerNumber.
 * The calls must come in order: initModel supplies the context, setDataBinding creates the dialogs
 * and binds the layout, and getMineData builds the sign-in adapter that the click handlers later
 * refresh. Server results come back through onLoadFinish, onLoadFail and getExchangeRecordList,
 * and new answer chances are announced with an AnswerEnvent on EventBus.
 */
package com.alnedex.mudule_mine.viewModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.common.event.AnswerEnvent;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.obvadex.dialog.RewardDialog;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.Utils;
import com.alnedex.mudule_mine.ExchangeRecordActivity;
import com.alnedex.mudule_mine.R;
import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;
import com.alnedex.mudule_mine.bean.MineDataEntity;
import com.alnedex.mudule_mine.bean.RewardSuipianEntity;
import com.alnedex.mudule_mine.bean.SiginInEntity;
import com.alnedex.mudule_mine.databinding.MineFragmentMineBinding;
import com.alnedex.mudule_mine.dialog.ExchangeDialog;
import com.alnedex.mudule_mine.model.MineModel;
import com.alnedex.mudule_mine.view.MineInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the model's load listener and its MineInterface callback, so MineModel reports
 * every result back into this one object.
 */
public class MineViewModel extends MvmBaseViewModel<MineInterface, MineModel> implements IModelListener<BaseCustomViewModel>,MineInterface {

    /**
     * Passed in a new RequestInfo to every reward video load in this class.
     */
    private static final String REWARD_VIDEO_AD_ID = "YOUR_REWARD_VIDEO_AD_ID";//激励视频广告位id

    /**
     * Stays null until setDataBinding runs, and nearly every method here writes to it.
     */
    private MineFragmentMineBinding mineFragmentMineBinding;

    private MineModel mineModel;

    private RewardDialog rewardDialog;
    /**
     * Stays null until bindSiginAdapter runs, so the sign-in callbacks that call
     * notifyDataSetChanged depend on getMineData having been called first.
     */
    private RcyBaseAdapterHelper siginInAdapter;
    private List<SiginInEntity> siginInList;
    private Context context;
    private boolean todaySignin;//是否今日签到
    /**
     * Counts completed sign-in days from 0 to 7; before a click it is the number of days already
     * claimed, and after the ad it becomes the day just claimed.
     */
    private int siginInNumber;//当前签到到第几天了
    private ExchangeDialog exchangeDialog;
    private boolean isDoubleSignin;//是否二次签到
    private MvvmBaseActivity baseActivity;

    @Override
    public void initModel(Context context) {
        this.context = context;
        mineModel = new MineModel();
        // Registering this object as listener and as MineInterface routes both kinds of model
        // result back here.
        mineModel.register(this);
        mineModel.setMineInterface(this);
    }

    /**
     * dataBinding初始化
     * @param binding
     */
    public void setDataBinding(MineFragmentMineBinding binding, MvvmBaseActivity baseActivity){
        this.mineFragmentMineBinding = binding;
        this.baseActivity = baseActivity;
        mineFragmentMineBinding.setViewModel(this);
        rewardDialog = new RewardDialog(context);
        exchangeDialog = new ExchangeDialog(context);
        // Appends the stored uid to the display name, or nothing when no uid has been saved.
        mineFragmentMineBinding.userName.setText("游戏达人"+ SPUtils.getInformain("uid",""));
        mineFragmentMineBinding.questionnaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web page route through ARouter, passing a title and a URL as string
                // extras.
                ARouter.getInstance().build("/web/webActivity").withString("title","调查问卷")
                        .withString("url", "https://www.wjx.cn/vj/toXa3yo.aspx").navigation();
            }
        });
    }

    /**
     * 签到按钮点击事件
     * @param view
     */
    public void btSiginIn(View view){
        // Re-read from preferences on every click, so a day change already applied by
        // bindSiginAdapter is picked up here.
        todaySignin = SPUtils.getInformain("todaySignin",false);
        // Once the doubled reward is taken, further clicks only show a toast until the next day
        // resets the flag.
        if(isDoubleSignin){//已经领取完了
            ToastUtil.show(context,"已经领取完");
            return;
        }
        if(!todaySignin){//首次签到
            mineFragmentMineBinding.btSiginTitle.setText("立即签到");
            // The value is checked before the increment, so 0, 2 and 4 mean days 1, 3 and 5 are
            // being claimed; those pay answer chances and take the else branch, while any other
            // count pays fragments here.
            if(siginInNumber != 0 && siginInNumber != 2 && siginInNumber != 4){//签到奖励为随机碎片
                // Casting the context means this view model must be created with a
                // FragmentActivity, or a ClassCastException follows.
                AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo(REWARD_VIDEO_AD_ID), new AdVideoListener() {
                    @Override
                    public void onAdClose() {
                        // Day progress and the today flag are saved only once the ad closes, so an
                        // ad that never closes grants nothing in this branch.
                        siginInNumber = siginInNumber + 1;
                        SPUtils.setInformain("siginInNumber",siginInNumber);

                        todaySignin = true;
                        SPUtils.setInformain("todaySignin",true);
                        mineFragmentMineBinding.btSiginTitle.setText("翻倍领取");
                        // Fragment reward amounts are the strings "0", "5" or "3"; for example, a
                        // stored count of 6 becomes 7 after the increment and requests "5", unless
                        // Utils.isSuipianTop() is true, which requests "0".
                        if(Utils.isSuipianTop()){
                            // The server reply comes back in onLoadFinish as a
                            // RewardSuipianEntity, and that method opens the reward dialog and
                            // refreshes the grid.
                            mineModel.rewardSuipian("0");
                        }else {
                            //请求服务器获取用户碎片
                            if(siginInNumber == 7){//是否是签到的第7天
                                mineModel.rewardSuipian("5");
                            }else {
                                mineModel.rewardSuipian("3");
                            }
                        }
                    }

                    @Override
                    public void onError(int type, String message) {

                    }

                    @Override
                    public void onAdShow() {

                    }
                });

            }else {
                AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo(REWARD_VIDEO_AD_ID), new AdVideoListener() {
                    @Override
                    public void onAdClose() {
                        siginInNumber = siginInNumber + 1;
                        SPUtils.setInformain("siginInNumber",siginInNumber);
                        todaySignin = true;
                        SPUtils.setInformain("todaySignin",true);
                        // Day 1 adds one answer chance; days 3 and 5 add two, matching the labels
                        // drawn by the adapter.
                        if(siginInNumber == 1){//第一天只赠送一次答题机会
                            // An unset count reads as 1, so the first reward stores 2 on day 1, or
                            // 3 on days 3 and 5.
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 1);
                            // The fourth argument carries the answer chances just granted; the
                            // first three are the fragment counts filled in by onLoadFinish.
                            rewardDialog.showDialog(0,0,0,1);
                        }else {
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 2);
                            rewardDialog.showDialog(0,0,0,2);
                        }
                        siginInAdapter.notifyDataSetChanged();
                        mineFragmentMineBinding.btSiginTitle.setText("翻倍领取");
                        // Tells other screens that the remaining answer count has changed.
                        EventBus.getDefault().post(new AnswerEnvent());
                    }

                    @Override
                    public void onError(int type, String message) {
                        // The error path grants the same day's reward as a closed ad, so a failed
                        // ad load still completes the sign-in.
                        siginInNumber = siginInNumber + 1;
                        SPUtils.setInformain("siginInNumber",siginInNumber);
                        todaySignin = true;
                        SPUtils.setInformain("todaySignin",true);
                        if(siginInNumber == 1){//第一天只赠送一次答题机会
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 1);
                            rewardDialog.showDialog(0,0,0,1);
                        }else {
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 2);
                            rewardDialog.showDialog(0,0,0,2);
                        }
                        siginInAdapter.notifyDataSetChanged();
                        mineFragmentMineBinding.btSiginTitle.setText("翻倍领取");
                        EventBus.getDefault().post(new AnswerEnvent());
                    }

                    @Override
                    public void onAdShow() {

                    }
                });
            }
        }else {//二次签到
            // In this branch today's day has already been counted, so siginInNumber is now the day
            // number claimed earlier today.
            mineFragmentMineBinding.btSiginTitle.setText("翻倍领取");
            AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo(REWARD_VIDEO_AD_ID), new AdVideoListener() {
                @Override
                public void onAdClose() {
                    // Here the check runs on the counted day itself, 1, 3 or 5, which repeats the
                    // reward that was given at first sign-in, as the doubled claim.
                    if(siginInNumber == 1 || siginInNumber == 3 || siginInNumber == 5){//第1、3、5天的奖励是答题机会
                        if(siginInNumber == 1){
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 1);
                            rewardDialog.showDialog(0,0,0,1);
                        }else {
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 2);
                            rewardDialog.showDialog(0,0,0,2);
                        }
                        EventBus.getDefault().post(new AnswerEnvent());
                    }else {
                        if(Utils.isSuipianTop()){
                            mineModel.rewardSuipian("0");
                        }else {
                            //请求服务器获取用户碎片
                            if(siginInNumber == 7){//是否是签到的第7天
                                mineModel.rewardSuipian("5");
                            }else {
                                mineModel.rewardSuipian("3");
                            }
                        }
                    }
                    mineFragmentMineBinding.btSiginTitle.setText("已领取");
                    // The flag is set whether the repeat paid answer chances or fragments, and
                    // bindSiginAdapter clears it on the next day.
                    isDoubleSignin = true;
                    SPUtils.setInformain("isDoubleSignin",true);
                }

                @Override
                public void onError(int type, String message) {
                    // Mirrors onAdClose, so a failed ad still grants the doubled reward and marks
                    // it taken.
                    if(siginInNumber == 1 || siginInNumber == 3 || siginInNumber == 5){//第1、3、5天的奖励是答题机会
                        if(siginInNumber == 1){
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 1);
                            rewardDialog.showDialog(0,0,0,1);
                        }else {
                            SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                                    getInformain("surplusAnswerNumber",1) + 2);
                            rewardDialog.showDialog(0,0,0,2);
                        }
                        EventBus.getDefault().post(new AnswerEnvent());
                    }else {
                        if(Utils.isSuipianTop()){
                            mineModel.rewardSuipian("0");
                        }else {
                            //请求服务器获取用户碎片
                            if(siginInNumber == 7){//是否是签到的第7天
                                mineModel.rewardSuipian("5");
                            }else {
                                mineModel.rewardSuipian("3");
                            }
                        }
                    }
                    mineFragmentMineBinding.btSiginTitle.setText("已领取");
                    isDoubleSignin = true;
                    SPUtils.setInformain("isDoubleSignin",true);
                }

                @Override
                public void onAdShow() {

                }
            });
        }
    }

    /**
     * 获取我的数据
     */
    public void getMineData(){
        // Fires two server requests whose results arrive on their own through onLoadFinish and
        // getExchangeRecordList, then rebuilds the sign-in grid from local state without waiting
        // for them.
        mineModel.getMineData();
        mineModel.getExchangeRecord();
        bindSiginAdapter();
    }

    /**
     * 绑定签到adapter
     */
    public void bindSiginAdapter(){
        // The year and the day of the year are stored and compared, as the Answer tab's sign-in
        // dialog does. Any difference from the stored value is treated as a new day.
        int todaySiginDate = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);//获取当前日期
        // This is true on the first call of a new day and also on the very first run, when the
        // default of 0 never matches.
        if(SPUtils.getInformain("signindate",0) != todaySiginDate){
            SPUtils.setInformain("signindate",todaySiginDate);
            // Starting a new day clears both claim flags so the button returns to its first-claim
            // state.
            SPUtils.setInformain("todaySignin",false);
            SPUtils.setInformain("isDoubleSignin",false);
            siginInNumber = SPUtils.getInformain("siginInNumber",0);
            // After all seven days the stored counter returns to 0, so the next claim is day 1
            // again; the field itself is reloaded from preferences just below.
            if (siginInNumber == 7){//签到的七天完成之后数据清零
                SPUtils.setInformain("siginInNumber",0);
            }
        }
        // Fields are always reloaded from preferences, so the button text and grid match what was
        // saved even when the date check did nothing.
        todaySignin = SPUtils.getInformain("todaySignin",false);
        siginInNumber = SPUtils.getInformain("siginInNumber",0);
        isDoubleSignin = SPUtils.getInformain("isDoubleSignin",false);
        // The three button states are: no claim yet, first claim done, and doubled claim done.
        if(!todaySignin){
            mineFragmentMineBinding.btSiginTitle.setText("立即签到");
        }else{
            if(isDoubleSignin){
                mineFragmentMineBinding.btSiginTitle.setText("已领取");
            }else {
                mineFragmentMineBinding.btSiginTitle.setText("翻倍领取");
            }
        }
        // Seven entries are created, one for each sign-in day; only the day number is set, and the
        // first entry also has its signed flag cleared explicitly.
        siginInList = new ArrayList<>();
        SiginInEntity siginInEntity = new SiginInEntity();
        siginInEntity.setDateNumber("1");
        siginInEntity.setSiginin(false);
        siginInList.add(siginInEntity);
        SiginInEntity siginInEntity2 = new SiginInEntity();
        siginInEntity2.setDateNumber("2");
        siginInList.add(siginInEntity2);
        SiginInEntity siginInEntity3 = new SiginInEntity();
        siginInEntity3.setDateNumber("3");
        siginInList.add(siginInEntity3);
        SiginInEntity siginInEntity4 = new SiginInEntity();
        siginInEntity4.setDateNumber("4");
        siginInList.add(siginInEntity4);
        SiginInEntity siginInEntity5 = new SiginInEntity();
        siginInEntity5.setDateNumber("5");
        siginInList.add(siginInEntity5);
        SiginInEntity siginInEntity6 = new SiginInEntity();
        siginInEntity6.setDateNumber("6");
        siginInList.add(siginInEntity6);
        SiginInEntity siginInEntity7 = new SiginInEntity();
        siginInEntity7.setDateNumber("7");
        siginInList.add(siginInEntity7);
        // The adapter reads siginInNumber when it draws each cell, so notifyDataSetChanged after a
        // claim is enough to redraw the grid.
        siginInAdapter = new RcyBaseAdapterHelper<SiginInEntity>(R.layout.mine_fragment_mine_signin_item,siginInList) {
            @Override
            public void convert(RcyBaseHolder holder, SiginInEntity model, int position) {
                holder.setText(R.id.date_number,"第"+ model.getDateNumber()+"天");
                ImageView rewardImage = holder.getView(R.id.reward_image);
                LinearLayout linearLayout = holder.getView(R.id.sigin_item);
                if(model.isSiginin()){
                    linearLayout.setBackground(context.getResources().getDrawable(R.mipmap.mine_bg_sigin_true));
                }else {
                    linearLayout.setBackground(context.getResources().getDrawable(R.mipmap.mine_bg_sigin_false));
                }
                // A cell counts as signed when its day number is at or below the counter; for
                // example, a counter of 3 shows positions 0 to 2 as signed. This background
                // replaces the one set just above from the entity flag.
                if(siginInNumber >= position+1){
                    linearLayout.setBackground(context.getResources().getDrawable(R.mipmap.mine_bg_sigin_true));
                }else {
                    linearLayout.setBackground(context.getResources().getDrawable(R.mipmap.mine_bg_sigin_false));
                }
                // Positions 0, 2 and 4 are days 1, 3 and 5, whose reward is answer chances;
                // position 6 is day 7 with five fragments; all other days show three fragments,
                // matching the amounts requested in btSiginIn.
                if(position == 0 || position == 2 || position == 4){
                    rewardImage.setBackground(context.getResources().getDrawable(R.mipmap.mine_icon_answer_number));
                    if(position == 0){
                        holder.setText(R.id.reward_detail,"答题机会*"+"1");
                    }else {
                        holder.setText(R.id.reward_detail,"答题机会*"+"2");
                    }
                }else if(position == 6){
                    rewardImage.setBackground(context.getResources().getDrawable(R.mipmap.mine_signin_double_suipian));
                    holder.setText(R.id.reward_detail,"随机碎片*5");
                }else {
                    rewardImage.setBackground(context.getResources().getDrawable(R.mipmap.icon_huangjin_suipian));
                    holder.setText(R.id.reward_detail,"随机碎片*3");
                }
            }
        };
        // With four columns and day 7 spanning two, days 1 to 4 fill the first row and days 5, 6
        // and 7 fill the second (1 + 1 + 2 = 4).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position ==6){
                    return 2;
                }
                return 1;
            }
        });
        mineFragmentMineBinding.siginRecyclerView.setLayoutManager(gridLayoutManager);
        mineFragmentMineBinding.siginRecyclerView.setAdapter(siginInAdapter);
        // Turning off nested scrolling lets this grid scroll with its parent layout rather than on
        // its own.
        mineFragmentMineBinding.siginRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 去答题
     * @param view
     */
    public void goToAnswer(View view){
        // One analytics event is logged when the button is tapped and another when the ad is
        // closed, so the two counts can be compared.
        AnalysisUtils.onEvent(context,"click_my_get_video");
        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo(REWARD_VIDEO_AD_ID), new AdVideoListener() {
            @Override
            public void onAdClose() {
                AnalysisUtils.onEvent(context,"click_my_get_video_perfection");
                // An unset count reads as 1, so the first bonus stores 2.
                SPUtils.setInformain("surplusAnswerNumber",SPUtils.
                        getInformain("surplusAnswerNumber",1) + 1);
                EventBus.getDefault().post(new AnswerEnvent());
                // Asks the main activity, named by its class string, to run its onAnswerItemView
                // method by name through ARouteHelper.
                ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onAnswerItemView");
            }

            @Override
            public void onError(int type, String message) {

            }

            @Override
            public void onAdShow() {

            }
        });
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseCustomViewModel customViewModel) {
        if(customViewModel instanceof MineDataEntity){
            // Ends the pull-to-refresh animation only for the profile data result, not for reward
            // results.
            mineFragmentMineBinding.smartLayout.finishRefresh();
            MineDataEntity mineDataEntity = (MineDataEntity) customViewModel;
            if(mineDataEntity != null){
                mineFragmentMineBinding.normalSuipianNumber.setText("普通碎片*"+mineDataEntity.getCm_c());
                mineFragmentMineBinding.huangjinSuipianNumber.setText("黄金碎片*"+mineDataEntity.getGold_c());
                mineFragmentMineBinding.rongyaoSuipianNumber.setText("荣耀碎片*"+mineDataEntity.getHonor_c());
                // Caches the three fragment counts in preferences under these keys so other code
                // can read them without a request.
                SPUtils.setInformain("com_c",mineDataEntity.getCm_c());
                SPUtils.setInformain("God_c",mineDataEntity.getGold_c());
                SPUtils.setInformain("Honor_c",mineDataEntity.getHonor_c());
            }
        }else if(customViewModel instanceof RewardSuipianEntity){
            RewardSuipianEntity rewardSuipianEntity = (RewardSuipianEntity) customViewModel;
            if(rewardSuipianEntity != null && rewardSuipianEntity.getCur_add() != null){
                // The reward reply holds only the fragments just added, and the 0 in the last
                // argument means no answer chances.
                rewardDialog.showDialog(rewardSuipianEntity.getCur_add().getCm_c(),
                        rewardSuipianEntity.getCur_add().getGold_c(),rewardSuipianEntity.getCur_add().getHonor_c(),0);
                siginInAdapter.notifyDataSetChanged();
                // Fetching the profile data again updates the three fragment totals on screen
                // after a reward.
                mineModel.getMineData();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String msg) {
        // Ends the refresh even if the failed request was not the profile load, then shows the
        // server's message.
        mineFragmentMineBinding.smartLayout.finishRefresh();
        ToastUtil.show(context,msg);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 获取用户奖品item列表
     * @param exchangeRecordEntities
     */
    @Override
    public void getExchangeRecordList(List<ExchangeRecordEntity> exchangeRecordEntities) {
        // An empty or null list hides both record views; otherwise only the first record is shown,
        // and the full list opens in ExchangeRecordActivity.
        if(exchangeRecordEntities != null && exchangeRecordEntities.size() > 0){
            mineFragmentMineBinding.exchangeRecordTopItem.setVisibility(View.VISIBLE);
            mineFragmentMineBinding.exchangeRecordItem.setVisibility(View.VISIBLE);
            // The image is skipped when the URL is null or empty, so the image view keeps whatever
            // it showed before.
            if(exchangeRecordEntities.get(0).getGoods_pic() != null && !exchangeRecordEntities.get(0).getGoods_pic().equals("")){
                GlideUtils.loadImageView(context,exchangeRecordEntities.get(0).getGoods_pic(),mineFragmentMineBinding.rewardImage);
            }
            mineFragmentMineBinding.rewardName.setText(exchangeRecordEntities.get(0).getGoods_name());
            // The listeners capture this list, so each new call replaces them and points them at
            // the newest first record.
            mineFragmentMineBinding.rewardDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the first record's key URL and key to the exchange dialog.
                    exchangeDialog.showDialog(exchangeRecordEntities.get(0).getCd_key_url(),exchangeRecordEntities.get(0).getCd_key());
                }
            });
            mineFragmentMineBinding.btMoreRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent exchangeIntent = new Intent(context, ExchangeRecordActivity.class);
                    context.startActivity(exchangeIntent);
                }
            });
        }else {
            mineFragmentMineBinding.exchangeRecordTopItem.setVisibility(View.GONE);
            mineFragmentMineBinding.exchangeRecordItem.setVisibility(View.GONE);
        }

    }

}
