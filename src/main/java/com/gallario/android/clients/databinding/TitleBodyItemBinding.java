/*
 * Holds final references to a LinearLayout and two TextViews and builds itself from the
 * item_title_body layout through a static inflate. TitleBodyItemBindingImpl supplies the views.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public abstract class TitleBodyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  protected TitleBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public static TitleBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent and is not attached, so the caller must add it to a
    // container, and no parent's layout params are applied.
    return ViewDataBinding.<TitleBodyItemBinding>inflateInternal(inflater, R.layout.item_title_body, null, false, DataBindingUtil.getDefaultComponent());
  }
}
