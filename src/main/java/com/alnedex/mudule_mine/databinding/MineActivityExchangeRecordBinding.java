/*
 * Links the exchange-record layout to its view model: the list and the refresh container are
 * exposed as final fields, and the current view model is kept for data binding. Static inflate
 * methods build the views from mine_activity_exchange_record, and bind wraps views already built
 * from it. The overloads without a component forward to the longer ones with the default component
 * from DataBindingUtil. The implementing class decides what setting the view model triggers.
 */
package com.alnedex.mudule_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.mudule_mine.R;
import com.alnedex.mudule_mine.viewModel.ExchangeRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineActivityExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected ExchangeRecordViewModel mViewModel;

  /**
   * Both views are fixed at construction, so callers can use them right after inflate or bind
   * without looking them up.
   */
  protected MineActivityExchangeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recordRecyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRecyclerView = recordRecyclerView;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable ExchangeRecordViewModel viewModel);

  @Nullable
  public ExchangeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters, and the caller must
   * add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static MineActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityExchangeRecordBinding>inflateInternal(inflater, R.layout.mine_activity_exchange_record, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<MineActivityExchangeRecordBinding>inflateInternal(inflater, R.layout.mine_activity_exchange_record, null, false, component);
  }

  public static MineActivityExchangeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityExchangeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineActivityExchangeRecordBinding)bind(component, view, R.layout.mine_activity_exchange_record);
  }
}
