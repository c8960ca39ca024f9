/*
 * Drives the exchange-record screen. initModel creates an ExchangeRecordModel that uses this
 * object both as its list receiver and as its load listener. setDataBinding attaches the binding,
 * creates one shared ExchangeDialog and sets up the RecyclerView adapter. getData then starts a
 * request. A result replaces the list and ends the pull-to-refresh; a failure also ends it and
 * shows the error as a toast. The order matters: initModel must run before setDataBinding, which
 * needs its context, and setDataBinding must run before getData, because results write into the
 * adapter and binding.
 */
package com.alnedex.mudule_mine.viewModel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseAdapterHelper;
import com.obvadex.common.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.alnedex.mudule_mine.R;
import com.alnedex.mudule_mine.bean.ExchangeRecordEntity;
import com.alnedex.mudule_mine.databinding.MineActivityExchangeRecordBinding;
import com.alnedex.mudule_mine.dialog.ExchangeDialog;
import com.alnedex.mudule_mine.model.ExchangeRecordModel;
import com.alnedex.mudule_mine.view.ExchangeRecordInterface;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordViewModel extends MvmBaseViewModel<ExchangeRecordInterface, ExchangeRecordModel> implements IModelListener<BaseCustomViewModel>, ExchangeRecordInterface {

    private MineActivityExchangeRecordBinding mineActivityExchangeRecordBinding;

    private RcyBaseAdapterHelper exchangeRecordAdapter;
    private List<ExchangeRecordEntity> exchangeRecordList;

    private MvvmBaseActivity baseActivity;
    private Context context;
    private ExchangeRecordModel exchangeRecordModel;
    private ExchangeDialog exchangeDialog;

    @Override
    public void initModel(Context context) {
        this.context = context;
        exchangeRecordModel = new ExchangeRecordModel(this);
        exchangeRecordModel.register(this);
        // Also the base's model, so leaving the screen cancels a request still running.
        model = exchangeRecordModel;
    }
    public void setDataBinding(MineActivityExchangeRecordBinding mineActivityExchangeRecordBinding, MvvmBaseActivity baseActivity) {
        this.mineActivityExchangeRecordBinding = mineActivityExchangeRecordBinding;
        this.baseActivity = baseActivity;
        mineActivityExchangeRecordBinding.setViewModel(this);
        // One dialog is reused by every row; it is built here because the context is only set by
        // initModel.
        exchangeDialog = new ExchangeDialog(context);
        bindAdapter();
    }

    public void getData() {
        exchangeRecordModel.getExchangeRecord();
    }

    public void bindAdapter(){
        // The adapter is built over this list; later updates go through the adapter's clear and
        // addAll.
        exchangeRecordList = new ArrayList<>();
        exchangeRecordAdapter = new RcyBaseAdapterHelper<ExchangeRecordEntity>(R.layout.mine_fragment_mine_exchange_record_item, exchangeRecordList) {
            @Override
            public void convert(RcyBaseHolder holder, ExchangeRecordEntity data, int position) {
                holder.setText(R.id.reward_name,data.getGoods_name());
                ImageView imageView = holder.getView(R.id.reward_image);
                // When the picture URL is null or empty, no image is loaded into the view.
                if(data.getGoods_pic()!=null && !data.getGoods_pic().equals("")){
                    GlideUtils.loadImageView(context,data.getGoods_pic(),imageView);
                }
                holder.setOnClickListener(R.id.reward_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the tapped row's key URL and key in the shared dialog.
                        exchangeDialog.showDialog(data.getCd_key_url(),data.getCd_key());
                    }
                });
            }
        };
        mineActivityExchangeRecordBinding.recordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mineActivityExchangeRecordBinding.recordRecyclerView.setAdapter(exchangeRecordAdapter);
        mineActivityExchangeRecordBinding.recordRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLoadFail(BaseModel model, String errorMessage) {
        // The refresh indicator is stopped on failure as well, so it does not keep spinning after
        // an error.
        mineActivityExchangeRecordBinding.smartRefresh.finishRefresh();
        ToastUtil.show(context, errorMessage);
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseCustomViewModel baseCustomViewModel) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void getExchangeRecordList(List<ExchangeRecordEntity> list) {
        mineActivityExchangeRecordBinding.smartRefresh.finishRefresh();
        // A null list leaves the current rows as they are, while any other list replaces them all;
        // for example, an empty list clears the screen.
        if(list != null){
            exchangeRecordAdapter.clear();
            exchangeRecordAdapter.addAll(list);
            exchangeRecordAdapter.notifyDataSetChanged();
        }
    }
}
