/*
 * Abstract binding that keeps non-null references to five views of the awards layout, handed in by
 * the subclass constructor, plus the bonusBean variable. The subclass implements setBonusBean, and
 * getBonusBean returns whatever was last stored, which is null before any set.
 */
package com.synevia.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.bean.BonusBean;

/**
 * Typed view references for main_activity_receive_awards: the closed envelope with its open and
 * close buttons, and the opened view showing the bonus.
 */
public abstract class MainActivityReceiveAwardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewUserGlodOpen;

  @NonNull
  public final TextView openFinishView;

  @NonNull
  public final RelativeLayout rlNewUserGlod;

  @NonNull
  public final RelativeLayout rlNewUserOpen;

  @NonNull
  public final ImageView shutDownFinishView;

  @Bindable
  protected BonusBean mBonusBean;

  /**
   * Views arrive already cast from the subclass's bindings array, so the parameter order must
   * match the order of its super call.
   */
  protected MainActivityReceiveAwardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNewUserGlodOpen, TextView openFinishView,
      RelativeLayout rlNewUserGlod, RelativeLayout rlNewUserOpen, ImageView shutDownFinishView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewUserGlodOpen = ivNewUserGlodOpen;
    this.openFinishView = openFinishView;
    this.rlNewUserGlod = rlNewUserGlod;
    this.rlNewUserOpen = rlNewUserOpen;
    this.shutDownFinishView = shutDownFinishView;
  }

  public abstract void setBonusBean(@Nullable BonusBean bonusBean);

  @Nullable
  public BonusBean getBonusBean() {
    return mBonusBean;
  }
}
