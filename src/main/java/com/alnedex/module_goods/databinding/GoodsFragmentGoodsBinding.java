/*
 * Declares typed references to the views of goods_fragment_goods and the viewModel variable, plus
 * static inflate and bind factories for the layout. Every factory funnels into ViewDataBinding,
 * which goes through the data binder mapper to GoodsFragmentGoodsBindingImpl. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). Writing the variable into the
 * views is left to the subclass through the abstract setViewModel.
 */
package com.alnedex.module_goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.module_goods.R;
import com.alnedex.module_goods.viewModel.GoodsViewModel;
import com.alnedex.module_goods.widget.RxTextViewVerticalMore;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class GoodsFragmentGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btWenjuan;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final TextView guangyuText;

  @NonNull
  public final ImageView guangyuTrip;

  @NonNull
  public final TextView hepingText;

  @NonNull
  public final ImageView hepingTrip;

  @NonNull
  public final LinearLayout noDataShow;

  @NonNull
  public final RxTextViewVerticalMore rxTextView;

  @NonNull
  public final LinearLayout selectGuangyu;

  @NonNull
  public final LinearLayout selectHeping;

  @NonNull
  public final LinearLayout selectWangzhe;

  @NonNull
  public final LinearLayout selectYuanshen;

  /**
   * In the concrete binding this is slot 0 of the bindings array, the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RelativeLayout tabItem;

  @NonNull
  public final TextView wangezheText;

  @NonNull
  public final ImageView wangzheTrip;

  @NonNull
  public final TextView yuanshenText;

  @NonNull
  public final ImageView yuanshenTrip;

  @Bindable
  protected GoodsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the concrete class
   * passes 0.
   */
  protected GoodsFragmentGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btWenjuan, EditText editSearch, RecyclerView goodsRecyclerView, TextView guangyuText,
      ImageView guangyuTrip, TextView hepingText, ImageView hepingTrip, LinearLayout noDataShow,
      RxTextViewVerticalMore rxTextView, LinearLayout selectGuangyu, LinearLayout selectHeping,
      LinearLayout selectWangzhe, LinearLayout selectYuanshen, SmartRefreshLayout smartLayout,
      RelativeLayout tabItem, TextView wangezheText, ImageView wangzheTrip, TextView yuanshenText,
      ImageView yuanshenTrip) {
    // super must run first, so the view fields are assigned only after ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btWenjuan = btWenjuan;
    this.editSearch = editSearch;
    this.goodsRecyclerView = goodsRecyclerView;
    this.guangyuText = guangyuText;
    this.guangyuTrip = guangyuTrip;
    this.hepingText = hepingText;
    this.hepingTrip = hepingTrip;
    this.noDataShow = noDataShow;
    this.rxTextView = rxTextView;
    this.selectGuangyu = selectGuangyu;
    this.selectHeping = selectHeping;
    this.selectWangzhe = selectWangzhe;
    this.selectYuanshen = selectYuanshen;
    this.smartLayout = smartLayout;
    this.tabItem = tabItem;
    this.wangezheText = wangezheText;
    this.wangzheTrip = wangzheTrip;
    this.yuanshenText = yuanshenText;
    this.yuanshenTrip = yuanshenTrip;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed and leads to null click
   * listeners being passed on.
   */
  public abstract void setViewModel(@Nullable GoodsViewModel viewModel);

  @Nullable
  public GoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is created with root's layout params but is not added to
    // root.
    return ViewDataBinding.<GoodsFragmentGoodsBinding>inflateInternal(inflater, R.layout.goods_fragment_goods, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsFragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the XML root element are not applied.
    return ViewDataBinding.<GoodsFragmentGoodsBinding>inflateInternal(inflater, R.layout.goods_fragment_goods, null, false, component);
  }

  public static GoodsFragmentGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsFragmentGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds GoodsFragmentGoodsBindingImpl for this layout id. A
    // view with a different tag throws there instead.
    return (GoodsFragmentGoodsBinding)bind(component, view, R.layout.goods_fragment_goods);
  }
}
