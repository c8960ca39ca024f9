package com.synevia.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of main_activity_guide: the guide screen binds only its root.
 */
public abstract class MainActivityGuideBinding extends ViewDataBinding {
  protected MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
