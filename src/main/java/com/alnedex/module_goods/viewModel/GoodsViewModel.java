/*
 * Drives the goods mall screen. It owns a GoodsModel and wires up the data-bound layout's search
 * box, four category tabs and two-column goods grid, then turns model results into list updates.
 * initModel must run before setDataBinding, because the watcher and the adapter call into
 * goodsModel and context. The current category and keyword are kept in fields: tab buttons change
 * the category, the search box changes the keyword. A list result rebuilds the grid, and any other
 * result, such as a collection change, triggers a fresh list request. Each grid item can also
 * start a rewarded video that adds one stored answer chance.
 */
package com.alnedex.module_goods.viewModel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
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
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.Utils;
import com.alnedex.module_goods.R;
import com.alnedex.module_goods.bean.GoodsCollectionEntity;
import com.alnedex.module_goods.bean.GoodsListEntity;
import com.alnedex.module_goods.databinding.GoodsFragmentGoodsBinding;
import com.alnedex.module_goods.model.GoodsModel;
import com.alnedex.module_goods.view.GoodsInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsViewModel extends MvmBaseViewModel<GoodsInterface, GoodsModel> implements IModelListener<BaseCustomViewModel> {

    /**
     * Used for resources, analytics and toasts, and cast to FragmentActivity for the reward video,
     * so it must be a FragmentActivity.
     */
    private Context context;
    private GoodsFragmentGoodsBinding goodsFragmentGoodsBinding;
    private MvvmBaseActivity baseActivity;
    /**
     * Category sent with list requests until a tab handler changes it.
     */
    private String category = "king";
    /**
     * Empty until the user types in the search box; tab changes keep it.
     */
    private String keyword = "";
    private GoodsModel goodsModel;
    private RcyBaseAdapterHelper goodsAdapter;
    /**
     * Backing list created in bindGoodsList and handed to the adapter.
     */
    private List<GoodsListEntity.MalllistBean> goodsList;

    @Override
    public void initModel(Context context) {
        this.context = context;
        goodsModel = new GoodsModel();
        // Registering as the listener routes every model result to onLoadFinish or onLoadFail.
        goodsModel.register(this);
    }

    public void setDataBinding(GoodsFragmentGoodsBinding dataBinding, MvvmBaseActivity baseActivity) {
        goodsFragmentGoodsBinding = dataBinding;
        this.baseActivity = baseActivity;
        // Exposes this object to the layout's binding expressions, before the adapter and
        // listeners are set up.
        goodsFragmentGoodsBinding.setViewModel(this);
        bindGoodsList();
        goodsFragmentGoodsBinding.btWenjuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The questionnaire opens through an ARouter route with a title and a URL as
                // extras.
                Postcard postcard = ARouter.getInstance().build("/web/webActivity");
                postcard.withString("title", "调查问卷")
                        .withString("url", "https://www.wjx.cn/vj/toXa3yo.aspx")
                        .navigation();
            }
        });
        //搜索
        goodsFragmentGoodsBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the category-filtered list and shows the tabs again.
                if (s.toString().equals("")) {
                    keyword = "";
                    goodsModel.getGoodsList(category, keyword);
                    goodsFragmentGoodsBinding.tabItem.setVisibility(View.VISIBLE);
                } else {
                    keyword = s.toString();
                    // A search sends an empty category, so it is not limited to the current tab,
                    // and the tabs are hidden. Each change sends its own request: typing "ab"
                    // fires one request for "a" and another for "ab".
                    goodsModel.getGoodsList("", keyword);
                    goodsFragmentGoodsBinding.tabItem.setVisibility(View.GONE);
                    //搜索游戏
                    AnalysisUtils.onEvent(context, "click_mall_search");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //添加滚动文字
        List<String> list = Utils.getListText(context, "rewardlist.txt");
        // Fills the scrolling text view with the strings read from rewardlist.txt and starts it.
        goodsFragmentGoodsBinding.rxTextView.setDate(context, list);
        goodsFragmentGoodsBinding.rxTextView.start();
    }


    /**
     * 获取商品列表
     */
    public void getGoodsList() {
        // Unlike the search path, this sends the stored category together with the keyword, so
        // reloads after a collection change stay filtered by the last tab.
        goodsModel.getGoodsList(category, keyword);
    }

    /**
     * 王者荣耀
     */
    public void btwangzhe(View view) {
        category = "king";
        goodsFragmentGoodsBinding.wangezheText.setTextSize(18);
        goodsFragmentGoodsBinding.wangezheText.setTextColor(context.getResources().getColor(R.color.goods_select_text));
        goodsFragmentGoodsBinding.wangzheTrip.setVisibility(View.VISIBLE);
        goodsFragmentGoodsBinding.selectWangzhe.setBackground(context.getResources().getDrawable(R.mipmap.goods_bg_tab_good_select));

        goodsFragmentGoodsBinding.hepingText.setTextSize(16);
        goodsFragmentGoodsBinding.hepingText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.hepingTrip.setVisibility(View.INVISIBLE);
        // A resource id of 0 removes the background.
        goodsFragmentGoodsBinding.selectHeping.setBackgroundResource(0);

        goodsFragmentGoodsBinding.guangyuText.setTextSize(16);
        goodsFragmentGoodsBinding.guangyuText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.guangyuTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectGuangyu.setBackgroundResource(0);

        goodsFragmentGoodsBinding.yuanshenText.setTextSize(16);
        goodsFragmentGoodsBinding.yuanshenText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.yuanshenTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectYuanshen.setBackgroundResource(0);
        //王者荣耀游戏
        AnalysisUtils.onEvent(context, "click_mall_wzry");
        // The keyword still applies, so a tab tapped while the search box is hidden filters by
        // both.
        goodsModel.getGoodsList(category, keyword);
    }

    /**
     * 和平精英
     */

    public void btheping(View view) {
        // Same steps as btwangzhe, with "peace" as the selected category.
        category = "peace";

        goodsFragmentGoodsBinding.wangezheText.setTextSize(16);
        goodsFragmentGoodsBinding.wangezheText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.wangzheTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectWangzhe.setBackgroundResource(0);

        goodsFragmentGoodsBinding.hepingText.setTextSize(18);
        goodsFragmentGoodsBinding.hepingText.setTextColor(context.getResources().getColor(R.color.goods_select_text));
        goodsFragmentGoodsBinding.hepingTrip.setVisibility(View.VISIBLE);
        goodsFragmentGoodsBinding.selectHeping.setBackground(context.getResources().getDrawable(R.mipmap.goods_bg_tab_good_select));

        goodsFragmentGoodsBinding.guangyuText.setTextSize(16);
        goodsFragmentGoodsBinding.guangyuText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.guangyuTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectGuangyu.setBackgroundResource(0);

        goodsFragmentGoodsBinding.yuanshenText.setTextSize(16);
        goodsFragmentGoodsBinding.yuanshenText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.yuanshenTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectYuanshen.setBackgroundResource(0);
        //和平精英游戏
        AnalysisUtils.onEvent(context, "click_mall_hpjy");
        goodsModel.getGoodsList(category, keyword);
    }


    /**
     * 光遇
     */
    public void btguangyu(View view) {
        // Same steps as btwangzhe, with "light" as the selected category.
        category = "light";

        goodsFragmentGoodsBinding.wangezheText.setTextSize(16);
        goodsFragmentGoodsBinding.wangezheText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.wangzheTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectWangzhe.setBackgroundResource(0);

        goodsFragmentGoodsBinding.hepingText.setTextSize(16);
        goodsFragmentGoodsBinding.hepingText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.hepingTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectHeping.setBackgroundResource(0);

        goodsFragmentGoodsBinding.guangyuText.setTextSize(18);
        goodsFragmentGoodsBinding.guangyuText.setTextColor(context.getResources().getColor(R.color.goods_select_text));
        goodsFragmentGoodsBinding.guangyuTrip.setVisibility(View.VISIBLE);
        goodsFragmentGoodsBinding.selectGuangyu.setBackground(context.getResources().getDrawable(R.mipmap.goods_bg_tab_good_select));

        goodsFragmentGoodsBinding.yuanshenText.setTextSize(16);
        goodsFragmentGoodsBinding.yuanshenText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.yuanshenTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectYuanshen.setBackgroundResource(0);
        //光遇游戏
        AnalysisUtils.onEvent(context, "click_mall_gy");
        goodsModel.getGoodsList(category, keyword);
    }


    /**
     * 原神
     */
    public void btyuanshen(View view) {
        // Same steps as btwangzhe, with "god" as the selected category.
        category = "god";
        goodsFragmentGoodsBinding.wangezheText.setTextSize(16);
        goodsFragmentGoodsBinding.wangezheText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.wangzheTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectWangzhe.setBackgroundResource(0);

        goodsFragmentGoodsBinding.hepingText.setTextSize(16);
        goodsFragmentGoodsBinding.hepingText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.hepingTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectHeping.setBackgroundResource(0);

        goodsFragmentGoodsBinding.guangyuText.setTextSize(16);
        goodsFragmentGoodsBinding.guangyuText.setTextColor(context.getResources().getColor(R.color.goods_unselect_text));
        goodsFragmentGoodsBinding.guangyuTrip.setVisibility(View.INVISIBLE);
        goodsFragmentGoodsBinding.selectGuangyu.setBackgroundResource(0);

        goodsFragmentGoodsBinding.yuanshenText.setTextSize(18);
        goodsFragmentGoodsBinding.yuanshenText.setTextColor(context.getResources().getColor(R.color.goods_select_text));
        goodsFragmentGoodsBinding.yuanshenTrip.setVisibility(View.VISIBLE);
        goodsFragmentGoodsBinding.selectYuanshen.setBackground(context.getResources().getDrawable(R.mipmap.goods_bg_tab_good_select));
        //原神游戏
        AnalysisUtils.onEvent(context, "click_mall_ys");
        goodsModel.getGoodsList(category, keyword);
    }


    /**
     * 绑定对象列表
     */
    public void bindGoodsList() {
        // A new list and adapter are created on each call, replacing the ones the grid showed
        // before.
        goodsList = new ArrayList<>();
        goodsAdapter = new RcyBaseAdapterHelper<GoodsListEntity.MalllistBean>(R.layout.goods_fragment_goods_item, goodsList) {

            @Override
            public void convert(RcyBaseHolder holder, GoodsListEntity.MalllistBean data, int position) {
                ImageView goodsImage = holder.getView(R.id.goods_image);
                // Only a non-null, non-empty URL is loaded, with goods_bg_defalut as both the
                // loading and the error image.
                if (data.getPic_url() != null && !data.getPic_url().equals("")) {
                    GlideUtils.loadImageViewLoading(context, data.getPic_url(), goodsImage, R.mipmap.goods_bg_defalut, R.mipmap.goods_bg_defalut);
                }
                ImageView gold_chip_image = holder.getView(R.id.gold_chip_image);
                // price_type picks the label suffix and the icon. For example, price_count 30 with
                // "honor" shows "30荣耀碎片". Values other than "honor", "com" and "gold" leave the
                // label and the icon unchanged.
                if (data.getPrice_type().equals("honor")) {
                    holder.setText(R.id.gold_chip_number, data.getPrice_count() + "荣耀碎片");
                    gold_chip_image.setBackground(context.getResources().getDrawable(R.mipmap.goods_icon_gift_rongyao_suipian));
                } else if (data.getPrice_type().equals("com")) {
                    holder.setText(R.id.gold_chip_number, data.getPrice_count() + "普通碎片");
                    gold_chip_image.setBackground(context.getResources().getDrawable(R.mipmap.goods_icon_gift_normal_suipian));
                } else if (data.getPrice_type().equals("gold")) {
                    holder.setText(R.id.gold_chip_number, data.getPrice_count() + "黄金碎片");
                    gold_chip_image.setBackground(context.getResources().getDrawable(R.mipmap.goods_icon_gift_huangjin_suipian));
                }
                holder.setText(R.id.goods_name, data.getGoods_name());
                ImageView collection_image = holder.getView(R.id.collection_image);
                // store 0 means not collected; any other value shows the collected icon.
                if (data.getStore() == 0) {
                    collection_image.setBackground(context.getResources().getDrawable(R.mipmap.goods_icon_uncollection));
                } else {
                    collection_image.setBackground(context.getResources().getDrawable(R.mipmap.goods_icon_collection));
                }


                holder.setOnClickListener(R.id.bt_collection, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads store as it was at bind time. The list reload in
                        // onLoadFinish then rebinds the item with the server's new value.
                        if (data.getStore() == 0) {
                            //点击收藏图标
                            AnalysisUtils.onEvent(context, "click_mall_top");
                            // Concatenating with "" turns the numeric id into the string the model
                            // expects.
                            goodsModel.goodsCollection(data.getGoods_id() + "");
                        } else {
                            goodsModel.goodsCancleCollection(data.getGoods_id() + "");
                        }
                    }
                });
                holder.setOnClickListener(R.id.bt_get, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //视频兑换
                        AnalysisUtils.onEvent(context, "click_mall_get_video");
                        // The cast needs context to be a FragmentActivity, or the click throws.
                        AdLoadManager.getInstance().loadRewardVideo((FragmentActivity) context, true, new RequestInfo("6258649"), new AdVideoListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdClose() {
                                //视频播放完成后，回答次数加一
                                SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1) + 1);
                                //EventBus通知，做更新
                                EventBus.getDefault().post(new AnswerEnvent());
                                //并且在主页显示弹出框
                                ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onAnswerItemView");
                                //完成广告播放
                                AnalysisUtils.onEvent(context, "click_mall_get_video_perfection");
                            }

                            @Override
                            public void onError(int code, String message) {
                                //回答次数加一
                                SPUtils.setInformain("surplusAnswerNumber", SPUtils.getInformain("surplusAnswerNumber", 1) + 1);
                                //EventBus通知，做更新
                                EventBus.getDefault().post(new AnswerEnvent());
                                //并且在主页显示弹出框
                                ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onAnswerItemView");
                                AnalysisUtils.onEvent(context, "click_mall_get_video_perfection");

                            }
                        });
                    }
                });


            }
        };
        // Two-column grid; with nested scrolling off, it scrolls with its parent instead of on its
        // own.
        goodsFragmentGoodsBinding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        goodsFragmentGoodsBinding.goodsRecyclerView.setAdapter(goodsAdapter);
        goodsFragmentGoodsBinding.goodsRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onLoadFinish(BaseModel model, BaseCustomViewModel data) {
        if (data instanceof GoodsListEntity) {
            // Ends the pull-to-refresh, and calls finishRefresh(true) again when the layout still
            // reports loading.
            goodsFragmentGoodsBinding.smartLayout.finishRefresh();
            if (goodsFragmentGoodsBinding != null && goodsFragmentGoodsBinding.smartLayout.isLoading()) {
                goodsFragmentGoodsBinding.smartLayout.finishRefresh(true);
            }
            GoodsListEntity goodsListEntity = (GoodsListEntity) data;

            // An empty result hides the grid and shows the placeholder; the adapter keeps its old
            // items while hidden.
            if (goodsListEntity.getMalllist().size() != 0) {
                goodsAdapter.clear();
                List<GoodsListEntity.MalllistBean> nonGiftGoods = new ArrayList<>();
                for (int i = 0; i < goodsListEntity.getMalllist().size(); i++) {
                    // Drops goods whose name contains "礼包". For example, 5 items with 2 such names
                    // show 3. If all are dropped, an empty grid is shown and the placeholder stays
                    // hidden.
                    if (!goodsListEntity.getMalllist().get(i).getGoods_name().contains("礼包")) {
                        //添加不包含礼包的数据
                        nonGiftGoods.add(goodsListEntity.getMalllist().get(i));
                    }
                }

                goodsAdapter.addAll(nonGiftGoods);
                // Refreshes every row after replacing the adapter contents.
                goodsAdapter.notifyDataSetChanged();
                goodsFragmentGoodsBinding.noDataShow.setVisibility(View.GONE);
                goodsFragmentGoodsBinding.goodsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                goodsFragmentGoodsBinding.goodsRecyclerView.setVisibility(View.GONE);
                goodsFragmentGoodsBinding.noDataShow.setVisibility(View.VISIBLE);
            }
        } else if (data instanceof GoodsCollectionEntity) {
            // A collection change reloads the list so the star icons match the server.
            getGoodsList();

        } else {
            // Any other result type also triggers a list reload.
            getGoodsList();
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String error) {
        // Every failure, list or collection, is shown as a toast with the model's message.
        ToastUtil.show(context, error);
        // Stops the refresh indicator only while the layout reports it is loading.
        if (goodsFragmentGoodsBinding != null && goodsFragmentGoodsBinding.smartLayout.isLoading()) {
            goodsFragmentGoodsBinding.smartLayout.finishRefresh(true);
        }
    }

    @Override
    public void onComplete() {

    }
}
