package com.synevia.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of main_dialog_people_guide: the new-user guide dialog binds only its root.
 */
public abstract class MainDialogPeopleGuideBinding extends ViewDataBinding {
  protected MainDialogPeopleGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
