/*
 * Holds the three id'd views of the red shield layout as public fields, set once by the subclass
 * constructor. It declares no variables, so there is no model to set.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for common_red_shield_layout: the envelope, its close button and the banner container.
 */
public abstract class CommonRedShieldLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRedLayout;

  @NonNull
  public final ImageView iconCloseImage;

  @NonNull
  public final ImageView iconRedBg;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views.
   */
  protected CommonRedShieldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomRedLayout, ImageView iconCloseImage, ImageView iconRedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRedLayout = bottomRedLayout;
    this.iconCloseImage = iconCloseImage;
    this.iconRedBg = iconRedBg;
  }
}
