/*
 * Exposes the mine screen's views as final fields and keeps its view model for data binding:
 * counters, user name, exchange-record items, reward details, the sign-in list, the questionnaire
 * image and the refresh layout. Static inflate methods build the views from mine_fragment_mine,
 * and bind wraps a view already built from it. The short overloads forward to the long ones with
 * the default component from DataBindingUtil. setViewModel is abstract and leaves rebinding to the
 * implementing class, while getViewModel only returns the stored field.
 */
package com.alnedex.mudule_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.alnedex.mudule_mine.R;
import com.alnedex.mudule_mine.viewModel.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btMoreRecord;

  @NonNull
  public final TextView btSiginTitle;

  @NonNull
  public final RelativeLayout exchangeRecordItem;

  @NonNull
  public final RelativeLayout exchangeRecordTopItem;

  @NonNull
  public final TextView huangjinSuipianNumber;

  @NonNull
  public final TextView normalSuipianNumber;

  @NonNull
  public final ImageView questionnaire;

  @NonNull
  public final LinearLayout rewardDetail;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView rongyaoSuipianNumber;

  @NonNull
  public final RecyclerView siginRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView userName;

  /**
   * Read by getViewModel and written by the implementing class's setter; it may be null before the
   * screen sets a model.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The parameter order decides which view lands in which field, so the implementing class must
   * pass the views in exactly this order.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btMoreRecord, TextView btSiginTitle, RelativeLayout exchangeRecordItem,
      RelativeLayout exchangeRecordTopItem, TextView huangjinSuipianNumber,
      TextView normalSuipianNumber, ImageView questionnaire, LinearLayout rewardDetail,
      ImageView rewardImage, TextView rewardName, TextView rongyaoSuipianNumber,
      RecyclerView siginRecyclerView, SmartRefreshLayout smartLayout, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMoreRecord = btMoreRecord;
    this.btSiginTitle = btSiginTitle;
    this.exchangeRecordItem = exchangeRecordItem;
    this.exchangeRecordTopItem = exchangeRecordTopItem;
    this.huangjinSuipianNumber = huangjinSuipianNumber;
    this.normalSuipianNumber = normalSuipianNumber;
    this.questionnaire = questionnaire;
    this.rewardDetail = rewardDetail;
    this.rewardImage = rewardImage;
    this.rewardName = rewardName;
    this.rongyaoSuipianNumber = rongyaoSuipianNumber;
    this.siginRecyclerView = siginRecyclerView;
    this.smartLayout = smartLayout;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Use this when a parent is known: the parent supplies layout parameters, and attachToRoot
   * decides whether the new view is added to it.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }

  /**
   * Builds the view tree with no parent, so it is never attached, and the root's layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, null, false, component);
  }

  /**
   * Use on a view that was already inflated from mine_fragment_mine; the result is cast to this
   * type.
   */
  public static MineFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentMineBinding)bind(component, view, R.layout.mine_fragment_mine);
  }
}
