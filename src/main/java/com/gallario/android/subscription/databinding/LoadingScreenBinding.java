package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.ui.BaseButton;

/**
 * Holds the loading screen views; it has no bindable variable.
 */
public abstract class LoadingScreenBinding extends ViewDataBinding {
  public final LottieAnimationView loaderTop;

  public final LinearLayout buttonsLayout;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView loaderBottom;

  public final TextView titleText;

  public final TextView subtitleText;

  public final BaseButton actionButton;

  public final TextView footerText;

  /**
   * Two loaders and three text views share types, so the positional order must match the subclass
   * call.
   */
  protected LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loaderTop, LinearLayout buttonsLayout, ConstraintLayout contentLayout,
      LottieAnimationView loaderBottom, TextView titleText, TextView subtitleText,
      BaseButton actionButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderTop = loaderTop;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.loaderBottom = loaderBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }
}
