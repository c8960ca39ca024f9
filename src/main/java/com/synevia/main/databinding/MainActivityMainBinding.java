/*
 * Declares typed handles to the views of the main_activity_main layout. These are the root
 * RelativeLayout, a content pager, and a bottom bar of four tabs, each tab a LinearLayout holding
 * an ImageView and a TextView. Every static inflate and bind method ends in a ViewDataBinding
 * helper called with R.layout.main_activity_main. The overloads without a component argument fill
 * in DataBindingUtil's default component. A concrete subclass supplies the views to the
 * constructor.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;
import com.synevia.main.views.CustomNoTouchViewPager;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clMainView;

  @NonNull
  public final CustomNoTouchViewPager cvContentView;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final LinearLayout tabActivity;

  @NonNull
  public final ImageView tabActivityImage;

  @NonNull
  public final TextView tabActivityText;

  @NonNull
  public final LinearLayout tabAnswer;

  @NonNull
  public final ImageView tabAnswerImage;

  @NonNull
  public final TextView tabAnswerText;

  @NonNull
  public final LinearLayout tabGoods;

  @NonNull
  public final ImageView tabGoodsImage;

  @NonNull
  public final TextView tabGoodsText;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final ImageView tabMineImage;

  @NonNull
  public final TextView tabMineText;

  /**
   * The base class records the component, the root and the count of observed fields first. Each
   * view is then stored as a final field, and the argument order decides which view lands in which
   * field.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clMainView, CustomNoTouchViewPager cvContentView, LinearLayout rlBottom,
      LinearLayout tabActivity, ImageView tabActivityImage, TextView tabActivityText,
      LinearLayout tabAnswer, ImageView tabAnswerImage, TextView tabAnswerText,
      LinearLayout tabGoods, ImageView tabGoodsImage, TextView tabGoodsText, LinearLayout tabMine,
      ImageView tabMineImage, TextView tabMineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainView = clMainView;
    this.cvContentView = cvContentView;
    this.rlBottom = rlBottom;
    this.tabActivity = tabActivity;
    this.tabActivityImage = tabActivityImage;
    this.tabActivityText = tabActivityText;
    this.tabAnswer = tabAnswer;
    this.tabAnswerImage = tabAnswerImage;
    this.tabAnswerText = tabAnswerText;
    this.tabGoods = tabGoods;
    this.tabGoodsImage = tabGoodsImage;
    this.tabGoodsText = tabGoodsText;
    this.tabMine = tabMine;
    this.tabMineImage = tabMineImage;
    this.tabMineText = tabMineText;
  }

  /**
   * Inflates under an optional parent; attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form never attaches: the parent is null and attachToRoot is false, so the caller must
    // add the root view itself.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on the layout id resolving to this
    // type, and the module mapper throws if the view's tag does not match.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
