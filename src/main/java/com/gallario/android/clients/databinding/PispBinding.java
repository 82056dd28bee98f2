/*
 * Abstract binding base for a layout exposing one FragmentContainerView, which a subclass passes
 * in and which is kept in a public final field.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class PispBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected PispBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
