/*
 * View model for the answer screen. It loads a question through AnswerModel, shows its options in
 * a RecyclerView, sends the tapped option back and opens a dialog for each result. Every model
 * result arrives in onLoadFinish and is routed by entity type. Asking for mine data also fetches
 * the prize-progress data once the counts arrive. The remaining-answer count lives in SPUtils
 * under "surplusAnswerNumber", with a copy in a field and the canAnswerNumber view. initModel must
 * run before setDataBinding, which uses its context, and setDataBinding must run before
 * getQuestion.
 */
package com.alnedex.module_answer.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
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
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.obvadex.common.utils.SpannableUtils;
import com.obvadex.dialog.RewardDialog;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_answer.R;
import com.alnedex.module_answer.bean.AnswerQuestionEntity;
import com.alnedex.module_answer.bean.MineDataEntity;
import com.alnedex.module_answer.bean.RewardSuipianEntity;
import com.alnedex.module_answer.bean.SubjectQuestionEntity;
import com.alnedex.module_answer.bean.UrgeGoodsEntity;
import com.alnedex.module_answer.databinding.AnswerFragmentAnswerHomeBinding;
import com.alnedex.module_answer.model.AnswerModel;
import com.alnedex.module_answer.view.AnswerInterface;
import com.alnedex.module_answer.widget.dialog.AnswerCorrectDialog;
import com.alnedex.module_answer.widget.dialog.AnswerFailDialog;
import com.alnedex.module_answer.widget.dialog.AnswerNoRewardDialog;
import com.alnedex.module_answer.widget.dialog.QuestionTypeDialog;
import com.alnedex.module_answer.widget.dialog.SignInDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerViewModel extends MvmBaseViewModel<AnswerInterface, AnswerModel>
        implements IModelListener<BaseCustomViewModel> {
    private AnswerFragmentAnswerHomeBinding answerFragmentAnswerHomeBinding;
    private Context context;
    private RcyBaseAdapterHelper questionOptionAdapter;
    private List<String> questionOptionList;
    private QuestionTypeDialog questionTypeDialog;
    private AnswerCorrectDialog answerCorrectDialog;
    private LoadingDialog loadingDialog;
    private MvvmBaseActivity baseActivity;
    private AnswerFailDialog answerFailDialog;
    private AnswerNoRewardDialog answerNoRewardDialog;
    private SignInDialog signInDialog;
    /**
     * Id of the question on screen, sent with every answer. It stays empty until the first
     * SubjectQuestionEntity arrives.
     */
    private String questionId = "";
    /**
     * Category passed to getQuestion and getUrgeGoods. setDataBinding overwrites it with the saved
     * "questionType", and the type dialog can change it again.
     */
    private String mCategory = "king";
    /**
     * Allows only one answer request at a time. An option tap clears it, and an
     * AnswerQuestionEntity or a failed load sets it again.
     */
    private boolean isAnswer = true;
    /**
     * Only a cache: each use reads SPUtils again, with a default of 1, before trusting it.
     */
    private int surplusAnswerNumber;//剩余答题次数
    /**
     * True while the pending answer response is a reward claim from the fail dialog, not an
     * ordinary answer.
     */
    private boolean isFindReward;
    private AnswerModel answerModel;
    /**
     * Copied from the question's answer field and sent as the chosen option when a reward is
     * claimed.
     */
    private int currentAnswerPostion;//正确答案序号
    /**
     * Fragment counts from the latest MineDataEntity. They stay zero until it arrives and are read
     * when UrgeGoodsEntity comes in.
     */
    private int normal_c;
    private int huangjin_c;
    private int rongyao_c;
    private int ownedSuipianNumber;//已有的碎片数量
    private String needSuipianTitle;//还差碎片的提示文字
    private RewardDialog rewardDialog;
    private boolean isNewpeopleTrip;//是否展示新人引导

    /**
     * Registers this object with the model, so its results come back through onLoadFinish and
     * onLoadFail.
     */
    @Override
    public void initModel(Context context) {
        this.context = context;
        answerModel = new AnswerModel();
        answerModel.register(this);
    }

    /**
     * Builds the option list, every dialog and the first-launch overlay. All callbacks below read
     * fields set here, so it runs once before any question is loaded.
     */
    public void setDataBinding(AnswerFragmentAnswerHomeBinding answerFragmentAnswerHomeBinding, MvvmBaseActivity baseActivity) {
        this.answerFragmentAnswerHomeBinding = answerFragmentAnswerHomeBinding;
        this.baseActivity = baseActivity;
        this.answerFragmentAnswerHomeBinding.setViewModel(this);
        loadingDialog = new LoadingDialog();
        bindQuestion();
        // Read after bindQuestion. It falls back to "king" when nothing is saved.
        mCategory = SPUtils.getInformain("questionType", "king");
        //选择题库
        questionTypeDialog = new QuestionTypeDialog(context, new QuestionTypeDialog.QuestionTypeInterface() {
            @Override
            public void QuestionTypeonClick(String category) {
                questionTypeDialog.dismiss();
                mCategory = category;
                getQuestion();
            }
        });
        //答案正确弹框
        answerCorrectDialog = new AnswerCorrectDialog(baseActivity, new AnswerCorrectDialog.AnswerCorrectInterface() {
            @Override
            public void nextQuestion() {
                // Re-reads the stored count, because the answer response has already lowered it.
                refeshAnswerNumber();
                answerCorrectDialog.dismiss();
                answerModel.getQuestion(mCategory);
                // Clearing the flag first means the first-launch sign-in dialog opens only once,
                // whichever result dialog closes first.
                if (isNewpeopleTrip) {
                    isNewpeopleTrip = false;
                    signInDialog.showDialog(0);
                }
            }
        });

        //回答错误弹框
        answerFailDialog = new AnswerFailDialog(context, new AnswerFailDialog.AnswerFailOnClickListener() {
            @Override
            public void getRewardClick() {
                refeshAnswerNumber();
                answerFailDialog.dismiss();
                // Must be set before answerQuestion. onLoadFinish then treats the response as a
                // reward claim: it does not consume an answer and shows its result once.
                isFindReward = true;
                // The correct position is sent with the flag "1", where an ordinary tap sends "0",
                // and no answer is used up.
                answerModel.answerQuestion(questionId, String.valueOf(currentAnswerPostion), "1");
                if (isNewpeopleTrip) {
                    isNewpeopleTrip = false;
                    signInDialog.showDialog(0);
                }
            }

            @Override
            public void nextQuestionClick() {
                // Unlike the other buttons, this path loads the next question without refreshing
                // the count display.
                answerFailDialog.dismiss();
                answerModel.getQuestion(mCategory);
                if (isNewpeopleTrip) {
                    isNewpeopleTrip = false;
                    signInDialog.showDialog(0);
                }
            }
        });
        //回答正确，但是没有奖励弹框
        answerNoRewardDialog = new AnswerNoRewardDialog(baseActivity, new AnswerNoRewardDialog.AnswerNoRewardInterface() {
            @Override
            public void nextQuestion() {
                // This dialog does not take part in the first-launch sign-in hand-off.
                answerNoRewardDialog.dismiss();
                answerModel.getQuestion(mCategory);
            }
        });
        //签到弹框
        signInDialog = new SignInDialog(context, new SignInDialog.SingInInterface() {
            @Override
            public void signinRewardInterface(int rewardType) {
                // The sign-in reward type is forwarded as a string, and the server reply arrives
                // later as a RewardSuipianEntity.
                answerModel.rewardSuipian(String.valueOf(rewardType));
            }
        });
        rewardDialog = new RewardDialog(context);

        // The flag is cleared right away, so the overlay appears on the first launch only. If the
        // key is missing, the default of false sends the user straight to sign-in.
        if (SPUtils.getInformain("fristLogin", false)) {
            SPUtils.setInformain("fristLogin", false);
            isNewpeopleTrip = true;
            // The overlay covers the full width and the screen height, so it sits over the whole
            // screen.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The overlay spans the full width and the screen height.
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtils.getScreenHeight();
            answerFragmentAnswerHomeBinding.bgNewpeopleTrip.setLayoutParams(lp);

            answerFragmentAnswerHomeBinding.bgNewpeopleTrip.setVisibility(View.VISIBLE);
            answerFragmentAnswerHomeBinding.newpeopleTripOneItem.setVisibility(View.VISIBLE);
            // Tapping step one swaps in step two. Step two points at the correct option, and
            // onLoadFinish moves it there once the question loads.
            answerFragmentAnswerHomeBinding.newpeopleTripOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerFragmentAnswerHomeBinding.bgNewpeopleTrip.setVisibility(View.GONE);
                    answerFragmentAnswerHomeBinding.newpeopleTripOneItem.setVisibility(View.GONE);
                    answerFragmentAnswerHomeBinding.newpeopleTripTwo.setVisibility(View.VISIBLE);
                    answerFragmentAnswerHomeBinding.newpeopleTripTwoCorrent.setVisibility(View.VISIBLE);
                }
            });
        } else {
            isNewpeopleTrip = false;
            // Argument 0 is used when opening automatically, while the manual sign-in button
            // passes 1.
            signInDialog.showDialog(0);
        }
    }

    /**
     * 获取题目
     */

    public void getQuestion() {
        // The default of 1 means a user with no stored count starts with one answer. The question
        // and mine data are requested together, and mine data then requests the prize progress.
        surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber", 1);
        answerFragmentAnswerHomeBinding.canAnswerNumber.setText(String.valueOf(surplusAnswerNumber));
        showLoadDialog();
        answerModel.getQuestion(mCategory);
        answerModel.getMineData();
    }

    //签到
    public void showSignInDialog() {
        // Same dialog as the automatic one, opened with argument 1.
        signInDialog.showDialog(1);
    }

    public void refeshAnswerNumber() {
        surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber", 1);
        answerFragmentAnswerHomeBinding.canAnswerNumber.setText(String.valueOf(surplusAnswerNumber));
    }


    public void showLoadDialog() {
        // Needs baseActivity, so it only works after setDataBinding.
        loadingDialog.setLoadingTime(4).setBackgroundDim(false);
        loadingDialog.show(baseActivity.getSupportFragmentManager(), null);
    }

    /**
     * 绑定题目选项
     */

    public void bindQuestion() {

        // The adapter keeps this list; onLoadFinish clears it and refills it with each new
        // question's options.
        questionOptionList = new ArrayList<>();
        questionOptionAdapter = new RcyBaseAdapterHelper<String>(R.layout.answer_fragment_answer_question_option, questionOptionList) {
            @Override
            public void convert(RcyBaseHolder holder, String optionText, final int position) {
                final ImageView answer_bg_image = holder.getView(R.id.answer_bg_image);
                // Every bind resets the default background and text colour, so the selected look
                // from the last question does not linger on reused rows.
                answer_bg_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_bg_question_option));
                holder.setTextColor(R.id.option_name, context.getResources().getColor(R.color.answer_text_defalut));
                holder.setText(R.id.option_name, optionText);
                answer_bg_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Reads the stored count fresh, because ads and answers change it outside
                        // this callback.
                        surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber", 1);
                        if (surplusAnswerNumber == 0) {
                            ToastUtil.show(context, "答题次数不足，请增加答题次数");
                            return;
                        }
                        // Ignores further taps until the answer response or a failure sets
                        // isAnswer again.
                        if (isAnswer) {
                            isAnswer = false;
                            if (isNewpeopleTrip) {
                                answerFragmentAnswerHomeBinding.newpeopleTripTwo.setVisibility(View.GONE);
                                answerFragmentAnswerHomeBinding.newpeopleTripTwoCorrent.setVisibility(View.GONE);
                            }

                            // Only the tapped row is marked as chosen; its look stays until the
                            // options are rebound.
                            answer_bg_image.setBackground(context.getResources().getDrawable(R.mipmap.answer_bg_asnwer_question_option));
                            holder.setTextColor(R.id.option_name, context.getResources().getColor(R.color.answer_text_corrent));
                            // Marks the response as an ordinary answer, so onLoadFinish takes one
                            // off the count.
                            isFindReward = false;
                            // The position is the row's zero-based index in the option list.
                            answerModel.answerQuestion(questionId, String.valueOf(position), "0");
                        }
                    }
                });
            }
        };
        // Nested scrolling is off, so the option list scrolls with its parent.
        answerFragmentAnswerHomeBinding.questionOptionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        answerFragmentAnswerHomeBinding.questionOptionRecyclerView.setAdapter(questionOptionAdapter);
        answerFragmentAnswerHomeBinding.questionOptionRecyclerView.setNestedScrollingEnabled(false);
    }

    //分类别
    public void selectQuestionType(View view) {
        questionTypeDialog.showDialog();
    }

    //看视频 增加次数

    public void btNextQuestion(View view) {

        //出奖广告
        AnalysisUtils.onEvent(context, "click_Answe_get_video");
        // Assumes the context from initModel is a FragmentActivity; any other context makes the
        // cast throw.
        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo("YOUR_REWARD_VIDEO_ID"), new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                AnalysisUtils.onEvent(context, "click_Answe_get_video_perfection");
                // Closing the ad adds one answer to the stored count, for example 0 becomes 1, and
                // updates the display.
                surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber", 1);
                surplusAnswerNumber += 1;
                SPUtils.setInformain("surplusAnswerNumber", surplusAnswerNumber);
                answerFragmentAnswerHomeBinding.canAnswerNumber.setText(String.valueOf(surplusAnswerNumber));

            }

            @Override
            public void onError(int code, String message) {

                // An ad error also adds one answer, in the same way as closing the ad.
                surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber", 1);
                surplusAnswerNumber += 1;
                SPUtils.setInformain("surplusAnswerNumber", surplusAnswerNumber);
                answerFragmentAnswerHomeBinding.canAnswerNumber.setText(String.valueOf(surplusAnswerNumber));

            }
        });
    }


    @Override
    public void onLoadFinish(BaseModel model, BaseCustomViewModel customModel) {
        // Each entity type stands for one kind of model request: question, answer result, prize
        // progress, mine data or sign-in reward.
        if (customModel instanceof SubjectQuestionEntity) {
            SubjectQuestionEntity dataBean = (SubjectQuestionEntity) customModel;
            if (dataBean != null) {
                questionId = String.valueOf(dataBean.getId());
                currentAnswerPostion = dataBean.getAnswer();
                answerFragmentAnswerHomeBinding.questionTitle.setVisibility(View.VISIBLE);
                answerFragmentAnswerHomeBinding.questionOptionRecyclerView.setVisibility(View.VISIBLE);
                answerFragmentAnswerHomeBinding.questionTitle.setText(dataBean.getTitle());
                if (dataBean.getPic_url() != null && !dataBean.getPic_url().equals("")) {
                    GlideUtils.loadImageViewLoading(context, dataBean.getPic_url(), answerFragmentAnswerHomeBinding.queationImage,
                            R.mipmap.answer_load_defalut, R.mipmap.answer_load_defalut);
                    answerFragmentAnswerHomeBinding.queationImage.setVisibility(View.VISIBLE);
                } else {
                    answerFragmentAnswerHomeBinding.queationImage.setVisibility(View.GONE);
                }
                // The old options are replaced with the new ones, and the change is shown in one
                // refresh.
                questionOptionAdapter.clear();
                questionOptionAdapter.addAll(dataBean.getOptions_list());
                questionOptionAdapter.notifyDataSetChanged();

                // Uses the count cached by the last read, so this title changes when exactly one
                // answer is left.
                if (surplusAnswerNumber == 1) {
                    answerFragmentAnswerHomeBinding.btAnswerTitle.setText("获取次数");
                }

                // Moves the step-two marker to the correct option. Answer 0, 1 or 2 gets a top
                // margin of 100, 220 or 320 pixels, so answer 1 sits at 220. Any other answer
                // value keeps the marker where it was.
                if (dataBean.getAnswer() == 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                            , RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(100, 100, 0, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    answerFragmentAnswerHomeBinding.newpeopleTripTwoCorrent.setLayoutParams(layoutParams);
                } else if (dataBean.getAnswer() == 1) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                            , RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(100, 220, 0, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    answerFragmentAnswerHomeBinding.newpeopleTripTwoCorrent.setLayoutParams(layoutParams);
                } else if (dataBean.getAnswer() == 2) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                            , RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(100, 320, 0, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    answerFragmentAnswerHomeBinding.newpeopleTripTwoCorrent.setLayoutParams(layoutParams);
                }
            }
        } else if (customModel instanceof AnswerQuestionEntity) {
            AnswerQuestionEntity answerQuestionEntity = (AnswerQuestionEntity) customModel;
            if (answerQuestionEntity != null) {
                // Takes the first positive count in the order cm, gold, honor; for example cm 0,
                // gold 2 and honor 1 gives "gold_c". With a null cur_add it stays empty, so the
                // correct dialog opens with an empty type instead of the no-reward dialog.
                String rewardType = "";

                if (answerQuestionEntity.getCur_add() != null) {
                    if (answerQuestionEntity.getCur_add().getCm_c() > 0) {
                        rewardType = "com_c";
                    } else if (answerQuestionEntity.getCur_add().getGold_c() > 0) {
                        rewardType = "gold_c";

                    } else if (answerQuestionEntity.getCur_add().getHonor_c() > 0) {
                        rewardType = "honor_c";
                    } else {
                        rewardType = "no";
                    }

                }


                // A reward claim shows the result and refreshes the counts without consuming an
                // answer; as after an ordinary answer, the dialog's button loads the next question.
                // An ordinary answer consumes one, for example 3 becomes 2.
                if (isFindReward) {
                    if (rewardType.equals("no")) {
                        answerNoRewardDialog.show();
                    } else {
                        answerCorrectDialog.showDialog(rewardType);
                        EventBus.getDefault().post(new MineEnvent());
                    }
                    answerModel.getMineData();
                } else {
                    surplusAnswerNumber = SPUtils.getInformain("surplusAnswerNumber", 1);
                    surplusAnswerNumber -= 1;
                    SPUtils.setInformain("surplusAnswerNumber", surplusAnswerNumber);

                }

                // Shows the stored count and frees the options for the next tap, on both the claim
                // path and the ordinary path.
                answerFragmentAnswerHomeBinding.canAnswerNumber.setText(String.valueOf(surplusAnswerNumber));
                isAnswer = true;
                // answer_code 0 means wrong and opens the fail dialog. 1 means correct. A reward
                // claim has shown its result above.
                if (isFindReward) {
                    return;
                } else if (answerQuestionEntity.getAnswer_code() == 0) {
                    // The fail dialog receives the activity, and its reward button then starts the
                    // claim path.
                    answerFailDialog.showDialog(baseActivity);
                } else if (answerQuestionEntity.getAnswer_code() == 1) {
                    if (rewardType.equals("no")) {
                        answerNoRewardDialog.show();
                    } else {
                        answerCorrectDialog.showDialog(rewardType);
                        // Mine data is reloaded only after a rewarded correct answer, and
                        // MineEnvent tells other screens to refresh.
                        answerModel.getMineData();
                        EventBus.getDefault().post(new MineEnvent());
                    }
                }
            }
        } else if (customModel instanceof UrgeGoodsEntity) {
            // Only the first mall item is used for the progress display.
            UrgeGoodsEntity urgeGoodsEntity = (UrgeGoodsEntity) customModel;
            if (urgeGoodsEntity != null && urgeGoodsEntity.getMalllist() != null && urgeGoodsEntity.getMalllist().size() != 0) {
                String prcieName = "距离获得" + urgeGoodsEntity.getMalllist().get(0).getGoods_name();
                answerFragmentAnswerHomeBinding.goodsName.setText(SpannableUtils.getColorString(prcieName,
                        urgeGoodsEntity.getMalllist().get(0).getGoods_name(), context.getResources().getColor(R.color.answer_back_orange2)));


                // The item's price count sets the bar maximum. The owned count comes from the
                // fragment field that matches the price type; for example total 10 and 3 owned
                // gives a difference of 7 and a bar at 3 of 10. Any other price type keeps the
                // owned count and title from the previous response.
                int total_c = urgeGoodsEntity.getMalllist().get(0).getPrice_count();
                answerFragmentAnswerHomeBinding.distanceLuckProgressbar.setMax(total_c);
                if (urgeGoodsEntity.getMalllist().get(0).getPrice_type().equals("honor")) {
                    ownedSuipianNumber = rongyao_c;
                    if (total_c < ownedSuipianNumber) {
                        needSuipianTitle = "还差0荣耀碎片";
                    } else {
                        needSuipianTitle = "还差" + (total_c - ownedSuipianNumber) + "荣耀碎片";
                    }
                } else if (urgeGoodsEntity.getMalllist().get(0).getPrice_type().equals("com")) {
                    ownedSuipianNumber = normal_c;
                    if (total_c < ownedSuipianNumber) {
                        needSuipianTitle = "还差0普通碎片";
                    } else {
                        needSuipianTitle = "还差" + (total_c - ownedSuipianNumber) + "普通碎片";
                    }
                } else if (urgeGoodsEntity.getMalllist().get(0).getPrice_type().equals("gold")) {
                    ownedSuipianNumber = huangjin_c;
                    if (total_c < ownedSuipianNumber) {
                        needSuipianTitle = "还差0黄金碎片";
                    } else {
                        needSuipianTitle = "还差" + (total_c - ownedSuipianNumber) + "黄金碎片";
                    }
                }

                answerFragmentAnswerHomeBinding.distanceLuckProgressbar.setProgress(ownedSuipianNumber);
                // The difference is highlighted in orange within the title text.
                answerFragmentAnswerHomeBinding.distanceLuckTitle.setText(SpannableUtils.getColorString(needSuipianTitle,
                        String.valueOf(total_c - ownedSuipianNumber), context.getResources().getColor(R.color.answer_back_orange2)));
            }

        } else if (customModel instanceof MineDataEntity) {
            MineDataEntity mineDataEntity = (MineDataEntity) customModel;
            if (mineDataEntity != null) {
                // The counts must be stored before getUrgeGoods is called, because the
                // prize-progress response reads these fields.
                normal_c = mineDataEntity.getCm_c();
                huangjin_c = mineDataEntity.getGold_c();
                rongyao_c = mineDataEntity.getHonor_c();
                // The counts are also saved under the keys "com_c", "God_c" and "Honor_c" as they
                // stand.
                SPUtils.setInformain("com_c",mineDataEntity.getCm_c());
                SPUtils.setInformain("God_c",mineDataEntity.getGold_c());
                SPUtils.setInformain("Honor_c",mineDataEntity.getHonor_c());
                answerModel.getUrgeGoods(mCategory);
            }
        } else if (customModel instanceof RewardSuipianEntity) {
            RewardSuipianEntity rewardSuipianEntity = (RewardSuipianEntity) customModel;
            if (rewardSuipianEntity != null && rewardSuipianEntity.getCur_add() != null) {
                // Shows the three fragment counts from the sign-in reward, with 0 as the last
                // argument.
                rewardDialog.showDialog(rewardSuipianEntity.getCur_add().getCm_c()
                        , rewardSuipianEntity.getCur_add().getGold_c()
                        , rewardSuipianEntity.getCur_add().getHonor_c(), 0);
            }
        }
    }


    @Override
    public void onLoadFail(BaseModel model, String msg) {
        // A failed answer frees the options and reloads the question and counts once; a failed
        // load is not retried, so an unreachable server does not start new requests forever.
        if (!isAnswer) {
            isAnswer = true;
            getQuestion();
        }
    }

    @Override
    public void onComplete() {

    }
}
