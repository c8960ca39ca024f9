/*
 * Typed binding for the task_fragment_activity layout. It exposes five views from that layout as
 * final fields, plus one bindable ActivityViewModel variable. Every static inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies setViewModel and fills the fields through the protected constructor, so the views are
 * resolved once at creation and never looked up again.
 */
package com.alnedex.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnedex.module_task.R;
import com.alnedex.module_task.viewModel.ActivityViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because setViewModel and the binding pass live in TaskFragmentActivityBindingImpl,
 * while callers work against this type.
 */
public abstract class TaskFragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btMoreExchange;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView taskRecyclerView;

  /**
   * Written only by setViewModel in the subclass. getViewModel returns it unchanged and returns
   * null until it is set.
   */
  @Bindable
  protected ActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0, so no view-model
   * property is watched for changes.
   */
  protected TaskFragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btMoreExchange, RecyclerView giftRecyclerView, TextView moreTitle,
      SmartRefreshLayout smartRefresh, RecyclerView taskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMoreExchange = btMoreExchange;
    this.giftRecyclerView = giftRecyclerView;
    this.moreTitle = moreTitle;
    this.smartRefresh = smartRefresh;
    this.taskRecyclerView = taskRecyclerView;
  }

  public abstract void setViewModel(@Nullable ActivityViewModel viewModel);

  @Nullable
  public ActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static TaskFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TaskFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentActivityBinding>inflateInternal(inflater, R.layout.task_fragment_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
   */
  @NonNull
  public static TaskFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TaskFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskFragmentActivityBinding>inflateInternal(inflater, R.layout.task_fragment_activity, null, false, component);
  }

  /**
   * The view must be the root of a task_fragment_activity layout, because the result is cast to
   * this type.
   */
  @NonNull
  public static TaskFragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TaskFragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskFragmentActivityBinding)bind(component, view, R.layout.task_fragment_activity);
  }
}
