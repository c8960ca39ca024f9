/*
 * Exposes the views of the reward card layout as fields and holds the ReceiveDialogModel that the
 * card displays. The view fields are filled once by the subclass constructor from its mapped view
 * array. The model is stored by the subclass setter, and getReceiveModel returns the last value
 * set, or null before any.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.contract.ReceiveDialogModel;

/**
 * Typed view references for common_first_layout_dialoag: the reward card with its double button,
 * close button and ad container.
 */
public abstract class CommonFirstLayoutDialoagBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adRelativeLayout;

  @NonNull
  public final TextView doubleView;

  @NonNull
  public final ImageView ivLuckyGoldClose;

  @NonNull
  public final TextView textAd;

  @NonNull
  public final View topView;

  @Bindable
  protected ReceiveDialogModel mReceiveModel;

  protected CommonFirstLayoutDialoagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adRelativeLayout, TextView doubleView,
      ImageView ivLuckyGoldClose, TextView textAd, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRelativeLayout = adRelativeLayout;
    this.doubleView = doubleView;
    this.ivLuckyGoldClose = ivLuckyGoldClose;
    this.textAd = textAd;
    this.topView = topView;
  }

  public abstract void setReceiveModel(@Nullable ReceiveDialogModel receiveModel);

  @Nullable
  public ReceiveDialogModel getReceiveModel() {
    return mReceiveModel;
  }
}
