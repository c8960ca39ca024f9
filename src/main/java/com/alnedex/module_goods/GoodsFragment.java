/*
 * Shows the goods list page reachable at route /goods/goodshome, inflating goods_fragment_goods
 * and driving it with GoodsViewModel. Setup waits until the first time the fragment becomes
 * visible. Pull-to-refresh and the initial autoRefresh both load data through getGoodsList.
 */
package com.alnedex.module_goods;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.alnedex.module_goods.databinding.GoodsFragmentGoodsBinding;
import com.alnedex.module_goods.viewModel.GoodsViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/goods/goodshome")
public class GoodsFragment extends MvvmLazyFragment<GoodsFragmentGoodsBinding, GoodsViewModel> {


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The model and binding are handed over before autoRefresh fires the listener that calls
        // getGoodsList.
        viewModel.initModel(getActivity());
        viewModel.setDataBinding(viewDataBinding,getBaseActivity());
        viewDataBinding.smartLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.smartLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getGoodsList();
        });
        ARouteHelper.bind("/goods/goodshome",viewModel);
        viewDataBinding.smartLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_fragment_goods;
    }

    @Override
    protected GoodsViewModel getViewModel() {
        // ViewModelProviders.of(this) keeps one GoodsViewModel per fragment across configuration
        // changes.
        return ViewModelProviders.of(this).get(GoodsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        // 0 binds no variable. The view model reaches the binding through setDataBinding.
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }




}
