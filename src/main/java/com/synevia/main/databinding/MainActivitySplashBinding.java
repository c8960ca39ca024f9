package com.synevia.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of main_activity_splash: the splash screen binds only its root.
 */
public abstract class MainActivitySplashBinding extends ViewDataBinding {
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
