/*
 * Holds the gold card layout's ad container and close button as fields, along with the gold amount
 * the card shows. The view fields are set once by the subclass constructor. getGold returns mGold,
 * which is 0 until a subclass sets it through setGold.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for common_two_layout_dialoag: the gold card with its close button and ad
 * container.
 */
public abstract class CommonTwoLayoutDialoagBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adRelativeLayout;

  @NonNull
  public final ImageView ivLuckyGoldClose;

  @Bindable
  protected int mGold;

  protected CommonTwoLayoutDialoagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adRelativeLayout, ImageView ivLuckyGoldClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRelativeLayout = adRelativeLayout;
    this.ivLuckyGoldClose = ivLuckyGoldClose;
  }

  public abstract void setGold(int gold);

  public int getGold() {
    return mGold;
  }
}
