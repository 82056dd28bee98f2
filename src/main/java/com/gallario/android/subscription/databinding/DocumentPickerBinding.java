package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the document picker screen; it has no bindable variable.
 */
public abstract class DocumentPickerBinding extends ViewDataBinding {
  public final TextView bypassButton;

  public final TextView description;

  public final RecyclerView list;

  public final TextView title;

  public final View divider;

  public final LottieAnimationView loader;

  public final TextView noIdentityButton;

  /**
   * Parameter order is fixed by the subclass call; same-typed text views are easy to swap
   * unnoticed.
   */
  protected DocumentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bypassButton, TextView description, RecyclerView list, TextView title, View divider,
      LottieAnimationView loader, TextView noIdentityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bypassButton = bypassButton;
    this.description = description;
    this.list = list;
    this.title = title;
    this.divider = divider;
    this.loader = loader;
    this.noIdentityButton = noIdentityButton;
  }
}
