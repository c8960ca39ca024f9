/*
 * Backs the task-and-gift activity screen: it loads the user's counters, the task list and the
 * gift list through ActivityModel, fills two RecyclerView adapters, and turns taps into model
 * calls whose results return through onLoadFinish. initModel must run before setDataBinding, which
 * builds the dialogs and adapters that later results update. A load chains through callbacks:
 * getMineData's result stores the correct-answer count, then requests the task list. Claiming a
 * task goes reciveTask, then rewardSuipian, then a reward dialog and a task-list reload. taskId
 * and exchangePriceType carry the tapped item from the click to the matching callback.
 */
package com.alnedex.module_task.viewModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.dialog.LoadingDialog;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.common.event.MineEnvent;
import com.obvadex.common.event.ShowSignInEnvent;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.obvadex.dialog.RewardDialog;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.Utils;
import com.alnedex.module_task.R;
import com.alnedex.module_task.bean.ActivityEntity;
import com.alnedex.module_task.bean.CodeEntity;
import com.alnedex.module_task.bean.GiftEntity;
import com.alnedex.module_task.bean.GoodsExchangeEntity;
import com.alnedex.module_task.bean.MineDataEntity;
import com.alnedex.module_task.bean.RewardSuipianEntity;
import com.alnedex.module_task.bean.TaskRewardEntity;
import com.alnedex.module_task.databinding.TaskFragmentActivityBinding;
import com.alnedex.module_task.model.ActivityModel;
import com.alnedex.module_task.view.ActivityInterfaceView;
import com.alnedex.module_task.widget.ExchangeSuccessDialog;
import com.alnedex.module_task.widget.NoRewardDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to its own ActivityModel, so every model result, whatever its type, reaches
 * onLoadFinish, onLoadFail or onComplete here.
 */
public class ActivityViewModel extends MvmBaseViewModel<ActivityInterfaceView, ActivityModel>
        implements IModelListener<BaseCustomViewModel> {
    private Context context;
    private MvvmBaseActivity baseActivity;
    private TaskFragmentActivityBinding taskFragmentActivityBinding;
    private ActivityModel activityModel;
    private LoadingDialog loadingDialog;
    /**
     * True while the gift list shows every item; false while it shows at most the first two.
     */
    private boolean isOpenMore;

    private RewardDialog rewardDialog;
    private NoRewardDialog noRewardDialog;

    private RcyBaseAdapterHelper taskAdapter;
    private RcyBaseAdapterHelper giftAdapter;
    private List<ActivityEntity.TasksBean> taskList;
    private List<GiftEntity.MalllistBean> giftList;
    private GiftEntity giftEntity;

    private ExchangeSuccessDialog exchangeSuccessDialog;

    /**
     * Copy of the stored sign-in count under key "siginInNumber"; it is compared with 3 when task
     * rows are bound.
     */
    private int siginInNumber;  //签到次数
    /**
     * Taken from MineDataEntity.getRight_c(); the task rows compare it with 5, 10, 20 and 30.
     */
    private int answerRightNumber;//答对题数
    /**
     * Id of the task whose reward was last tapped, read back when the TaskRewardEntity result
     * arrives to choose the analytics event and the rewardSuipian argument.
     */
    private int taskId;
    /**
     * Price type of the last gift sent to goodsExchange, read when the exchange result arrives;
     * starts as "" so equals() has a non-null receiver.
     */
    private String exchangePriceType = "";

    @Override
    public void initModel(Context context) {
        this.context = context;
        activityModel = new ActivityModel();
        // Registering makes this object the listener for every request the model sends, so results
        // come back through onLoadFinish.
        activityModel.register(this);
    }

    public void setDataBinding(TaskFragmentActivityBinding binding, MvvmBaseActivity baseActivity) {
        this.taskFragmentActivityBinding = binding;
        this.baseActivity = baseActivity;
        // Lets layout bindings call btMoreGift and reciveReward on this object.
        binding.setViewModel(this);
        siginInNumber = SPUtils.getInformain("siginInNumber", 0);
        loadingDialog = new LoadingDialog();
        // The dialogs use the context stored by initModel, so initModel has to be called first.
        rewardDialog = new RewardDialog(context);
        noRewardDialog = new NoRewardDialog(baseActivity);
        // Both adapters are attached to the RecyclerViews here, before any list data has arrived.
        bindTaskAdapter();
        bindGiftAdapter();
        exchangeSuccessDialog = new ExchangeSuccessDialog(context);
    }

    public void getData() {
        siginInNumber = SPUtils.getInformain("siginInNumber", 0);
        // The gift and user-data requests are independent; the task list is requested only once
        // the user data returns, so the answer count is set before task rows are bound.
        activityModel.getGiftList();
        activityModel.getMineData();
    }


    public void getTaskData() {
        // Re-read as getData does: the sign-in dialog posts ActivityEnvent after counting a day.
        siginInNumber = SPUtils.getInformain("siginInNumber", 0);
        // Fetches only user data; its result in turn reloads the task list, so the task rows are
        // re-checked against the fresh counters.
        activityModel.getMineData();
    }

    /**
     * Toggles between the first two gifts and the full list. Before a gift list has loaded a tap
     * does nothing.
     */
    public void btMoreGift(View view) {
        // giftEntity is set by the first GiftEntity result in onLoadFinish.
        if (giftEntity == null) return;
        if (isOpenMore) {
            isOpenMore = false;
            taskFragmentActivityBinding.moreTitle.setText("点击查看更多");
            // With zero or one gift, the full list already matches the collapsed view, so only the
            // label changes.
            if (giftEntity.getMalllist().size() == 0 || giftEntity.getMalllist().size() <= 1)
                return;
            giftAdapter.clear();
            // Shows the first two gifts again; the size check above guarantees at least two items
            // for subList(0, 2).
            giftAdapter.addAll(giftEntity.getMalllist().subList(0, 2));
            giftAdapter.notifyDataSetChanged();
        } else {
            isOpenMore = true;
            taskFragmentActivityBinding.moreTitle.setText("点击上收");
            if (giftEntity.getMalllist().size() == 0) return;
            giftAdapter.clear();
            giftAdapter.addAll(giftEntity.getMalllist());
            giftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a rewarded video; only closing it grants anything, while showing it and an error do
     * nothing.
     */
    public void reciveReward(View view) {
        AnalysisUtils.onEvent(context, "click_activity_video");
        AdLoadManager.getInstance().loadRewardVideo(baseActivity, true, new RequestInfo("REWARD_VIDEO_AD_ID"), new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                AnalysisUtils.onEvent(baseActivity, "click_activity_video_perfection");
                // When Utils.isSuipianTop() is true, NoRewardDialog is shown instead and no reward
                // request is sent.
                if (Utils.isSuipianTop()) {
                    noRewardDialog.show();
                    return;
                }
                // The RewardSuipianEntity result shows the amounts in a dialog, posts MineEnvent
                // and reloads the task list.
                activityModel.rewardSuipian("1");

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public void bindGiftAdapter() {
        giftList = new ArrayList<>();
        // Each row shows a gift's image, price count, name, a currency icon chosen by price type
        // and the number already exchanged.
        giftAdapter = new RcyBaseAdapterHelper<GiftEntity.MalllistBean>(R.layout.task_fragment_activity_gift_item, giftList) {
            @Override
            public void convert(RcyBaseHolder holder, final GiftEntity.MalllistBean data, int postion) {
                ImageView giftImage = holder.getView(R.id.gift_image);
                // An empty or null URL skips the Glide load and leaves the image view unchanged.
                if (!(data.getPic_url() == null || data.getPic_url().equals(""))) {
                    GlideUtils.loadImageView(context, data.getPic_url(), giftImage);
                }

                holder.setText(R.id.gift_exchange_suipian_number, String.valueOf(data.getPrice_count()));
                holder.setText(R.id.gift_name, data.getGoods_name());

                ImageView suipianType = holder.getView(R.id.suipian_type);
                // Only the price types "honor", "com" and "gold" set an icon; any other value
                // leaves the background untouched.
                if (data.getPrice_type().equals("honor")) {
                    suipianType.setBackground(context.getResources().getDrawable(R.mipmap.task_icon_gift_rongyao_suipian));
                } else if (data.getPrice_type().equals("com")) {
                    suipianType.setBackground(context.getResources().getDrawable(R.mipmap.task_icon_gift_normal_suipian));
                } else if (data.getPrice_type().equals("gold")) {
                    suipianType.setBackground(context.getResources().getDrawable(R.mipmap.task_icon_gift_huangjin_suipian));
                }
                holder.setText(R.id.exchange_number, "已兑换" + data.getStock_count() + "个");
                holder.setOnClickListener(R.id.bt_exchange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading dialog is dismissed when the GoodsExchangeEntity result
                        // comes back.
                        loadingDialog.setLoadingTime(4).setBackgroundDim(false);
                        loadingDialog.show(baseActivity.getSupportFragmentManager(), null);
                        // Saved so the success callback can log "click_convert_gift" for "com"
                        // gifts and "click_convert_gift_plus" for every other type.
                        exchangePriceType = data.getPrice_type();
                        activityModel.goodsExchange(String.valueOf(data.getGoods_id()));
                    }
                });
            }
        };
        taskFragmentActivityBinding.giftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        taskFragmentActivityBinding.giftRecyclerView.setAdapter(giftAdapter);
        // Turning off nested scrolling lets the list scroll along with the page around it instead
        // of on its own.
        taskFragmentActivityBinding.giftRecyclerView.setNestedScrollingEnabled(false);
    }


    public void bindTaskAdapter() {
        taskList = new ArrayList<>();
        // Each row shows a task, reports it as reached when the local counters meet its threshold,
        // and turns its button into the next action for that task's status.
        taskAdapter = new RcyBaseAdapterHelper<ActivityEntity.TasksBean>(R.layout.task_fragment_activity_task_item, taskList) {
            @Override
            public void convert(RcyBaseHolder holder, final ActivityEntity.TasksBean data, int position) {
                ImageView taskImage = holder.getView(R.id.task_image);
                if (data.getIcon() != null) {
                    GlideUtils.loadImageView(context, data.getIcon(), taskImage);
                }
                holder.setText(R.id.task_name, data.getName());
                holder.setText(R.id.task_detail, data.getDesc());

                //答对5题任务判断
                if ((data.getId() == 892 || data.getId() == 1111) && answerRightNumber >= 5 && data.getStatus() == 0) {
                    // The result of updateTaskStatus falls into onLoadFinish's CodeEntity or final
                    // branch, both of which reload the task list with the server's new status.
                    activityModel.updateTaskStatus(data.getId());
                }
                //答对10题任务判断
                if ((data.getId() == 894 || data.getId() == 1113) && answerRightNumber >= 10 && data.getStatus() == 0) {
                    activityModel.updateTaskStatus(data.getId());
                }
                //答对20题任务判断
                if ((data.getId() == 944 || data.getId() == 1115) && answerRightNumber >= 20 && data.getStatus() == 0) {
                    activityModel.updateTaskStatus(data.getId());
                }
                //答对30题任务判断
                if ((data.getId() == 946 || data.getId() == 1117) && answerRightNumber >= 30 && data.getStatus() == 0) {
                    activityModel.updateTaskStatus(data.getId());
                }
                //签到3次任务判断
                if ((data.getId() == 888 || data.getId() == 1109) && siginInNumber >= 3 && data.getStatus() == 0) {
                    activityModel.updateTaskStatus(data.getId());
                }
                LinearLayout handleLayout = holder.getView(R.id.bt_handle);
                TextView handleTitle = holder.getView(R.id.bt_handle_title);

                // Status 0 reads "去完成" (go do it), 1 reads "已领取" (claimed), and 2 reads "可领取"
                // (claimable) with the reward background and colour.
                if (data.getStatus() == 0) {
                    handleLayout.setBackground(context.getResources().getDrawable(R.mipmap.task_bg_complete));
                    handleTitle.setTextColor(context.getResources().getColor(R.color.task_get_complete));
                    handleTitle.setText("去完成");
                } else if (data.getStatus() == 1) {
                    handleLayout.setBackground(context.getResources().getDrawable(R.mipmap.task_bg_complete));
                    handleTitle.setTextColor(context.getResources().getColor(R.color.task_get_complete));
                    handleTitle.setText("已领取");
                } else if (data.getStatus() == 2) {
                    handleLayout.setBackground(context.getResources().getDrawable(R.mipmap.task_bg_reward));
                    handleTitle.setTextColor(context.getResources().getColor(R.color.task_get_reward));
                    handleTitle.setText("可领取");
                }

                handleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing on status 1. On status 0 it leads to the task. On
                        // status 2 it claims the reward.
                        if (data.getStatus() == 0) {
                            // The sign-in task ids open the sign-in dialog through EventBus; every
                            // other unfinished task asks MainActivity, through ARouteHelper, to
                            // open the answer view.
                            if (data.getId() == 888 || data.getId() == 1109) {
                                //签到任务，跳转到签到界面
                                EventBus.getDefault().post(new ShowSignInEnvent());
                            } else {
                                ARouteHelper.invoke("com.synevia.main.ui.MainActivity","onAnswerItemView");

                            }

                        } else if (data.getStatus() == 2) {
                            // The same Utils.isSuipianTop() check runs again when the reward
                            // result arrives, in case the cap was reached in the meantime.
                            if (Utils.isSuipianTop()) {
                                noRewardDialog.show();
                                return;
                            }
                            // Stored before the request, because the TaskRewardEntity result
                            // carries no task id of its own.
                            taskId = data.getId();
                            loadingDialog.setLoadingTime(4).setBackgroundDim(false);
                            loadingDialog.show(baseActivity.getSupportFragmentManager(), null);
                            activityModel.reciveTask(data.getId());
                        }
                    }
                });
            }
        };
        taskFragmentActivityBinding.taskRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        taskFragmentActivityBinding.taskRecyclerView.setAdapter(taskAdapter);
        taskFragmentActivityBinding.taskRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseCustomViewModel baseCustomViewModel) {
        // Results are routed by their runtime type, and most branches end by requesting the task
        // list again so the rows reflect the latest state.
        if (baseCustomViewModel instanceof ActivityEntity) {
            // Only the task-list result ends a pull-to-refresh among the successful results;
            // onComplete and onLoadFail also end it.
            taskFragmentActivityBinding.smartRefresh.finishRefresh();
            //获取活动任务列表
            ActivityEntity activityEntity = (ActivityEntity) baseCustomViewModel;
            if (activityEntity == null) return;
            taskAdapter.clear();
            // The adapter is emptied first, so a reload replaces the rows instead of adding to
            // them.
            taskAdapter.addAll(activityEntity.getTasks());
            taskAdapter.notifyDataSetChanged();

        } else if (baseCustomViewModel instanceof MineDataEntity) {
            //获取用户信息
            MineDataEntity mineDataEntity = (MineDataEntity) baseCustomViewModel;
            if (mineDataEntity == null) return;
            // The count is stored before getTaskList is called, so task rows bound from that list
            // are checked against it.
            answerRightNumber = mineDataEntity.getRight_c();
            // Saves the three fragment counters to SPUtils, where other screens can read them.
            SPUtils.setInformain("com_c", mineDataEntity.getCm_c());
            SPUtils.setInformain("God_c", mineDataEntity.getGold_c());
            SPUtils.setInformain("Honor_c", mineDataEntity.getHonor_c());
            activityModel.getTaskList();
        } else if (baseCustomViewModel instanceof RewardSuipianEntity) {
            //领取碎片
            RewardSuipianEntity rewardSuipianEntity = (RewardSuipianEntity) baseCustomViewModel;
            // A result without getCur_add() shows no dialog and does not reload the task list.
            if (rewardSuipianEntity == null || rewardSuipianEntity.getCur_add() == null) return;
            rewardDialog.showDialog(rewardSuipianEntity.getCur_add().getCm_c(),
                    rewardSuipianEntity.getCur_add().getGold_c(),
                    rewardSuipianEntity.getCur_add().getHonor_c(), 0);
            // MineEnvent is posted so subscribers can refresh what they show about the user.
            EventBus.getDefault().post(new MineEnvent());
            activityModel.getTaskList();
        } else if (baseCustomViewModel instanceof TaskRewardEntity) {
            //领取任务奖励
            TaskRewardEntity taskRewardEntity = (TaskRewardEntity) baseCustomViewModel;
            if (taskRewardEntity == null) return;
            if (Utils.isSuipianTop()) {
                noRewardDialog.show();
                return;
            }
            // The 5, 10 and 20 answer tasks send "3" and the 30-answer and sign-in tasks send "5";
            // any other taskId logs nothing and requests no fragments.
            if (taskId == 892 || taskId == 1111) {
                //答对5题
                AnalysisUtils.onEvent(context, "click_task_5_receive");
                activityModel.rewardSuipian("3");
            } else if (taskId == 894 || taskId == 1113) {
                //答对10题
                AnalysisUtils.onEvent(context, "click_task_10_receive");
                activityModel.rewardSuipian("3");
            } else if (taskId == 944 || taskId == 1115) {
                //答对20题
                AnalysisUtils.onEvent(context, "click_task_20_receive");
                activityModel.rewardSuipian("3");
            } else if (taskId == 946 || taskId == 1117) {
                //答对30题
                AnalysisUtils.onEvent(context, "click_task_30_receive");
                activityModel.rewardSuipian("5");
            } else if (taskId == 888 || taskId == 1109) {
                //签到3次
                AnalysisUtils.onEvent(context, "click_sign_3_receive");
                activityModel.rewardSuipian("5");
            }
        } else if (baseCustomViewModel instanceof GiftEntity) {
            //获取礼物列表
            giftEntity = (GiftEntity) baseCustomViewModel;
            // An empty gift list leaves the adapter as it was, but giftEntity is still kept for
            // btMoreGift.
            if (giftEntity == null || giftEntity.getMalllist().size() == 0) return;
            giftAdapter.clear();
            // Math.min keeps subList in range: five gifts show two, one gift shows one. The list
            // starts collapsed, the same as the isOpenMore default.
            giftAdapter.addAll(giftEntity.getMalllist().subList(0, Math.min(2, giftEntity.getMalllist().size())));
            giftAdapter.notifyDataSetChanged();
        } else if (baseCustomViewModel instanceof GoodsExchangeEntity) {
            //商品兑换成功
            GoodsExchangeEntity goodsExchangeEntity = (GoodsExchangeEntity) baseCustomViewModel;
            if (goodsExchangeEntity == null) return;
            if (loadingDialog != null) loadingDialog.dismiss();
            exchangeSuccessDialog.show();
            // Reloading the task list refreshes the rows after an exchange.
            activityModel.getTaskList();

            if (exchangePriceType.equals("com")) {
                AnalysisUtils.onEvent(context, "click_convert_gift");
            } else {
                AnalysisUtils.onEvent(context, "click_convert_gift_plus");
            }
        } else if (baseCustomViewModel instanceof CodeEntity) {
            activityModel.getTaskList();
        } else {
            // Results of any other type, including the one from updateTaskStatus, also reload the
            // task list.
            activityModel.getTaskList();
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String message) {
        // Ends the pull-to-refresh on failure and shows the model's message as a toast.
        taskFragmentActivityBinding.smartRefresh.finishRefresh();
        ToastUtil.show(context, message);
    }

    @Override
    public void onComplete() {
        taskFragmentActivityBinding.smartRefresh.finishRefresh();
    }

}
