/*
 * Holds references to the views of a loading screen: two Lottie animations, a title and a message
 * text, a footer text, a primary action button, and the layouts that group the content and the
 * buttons. It declares no bindable variable, so callers set each view directly through these
 * fields.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.ui.BaseButton;

public abstract class LoadingScreenBinding extends ViewDataBinding {
  public final LottieAnimationView loaderTop;

  public final LinearLayout buttonsLayout;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView loaderAnimation;

  public final TextView milestoneMessage;

  public final TextView milestoneTitle;

  public final BaseButton primaryActionButton;

  public final TextView footerText;

  /**
   * Each argument is stored in the field of the same name. Several arguments share a type, so the
   * caller must keep this exact order; a swap would compile and bind the wrong views.
   */
  protected LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loaderTop, LinearLayout buttonsLayout, ConstraintLayout contentLayout,
      LottieAnimationView loaderAnimation, TextView milestoneMessage, TextView milestoneTitle,
      BaseButton primaryActionButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderTop = loaderTop;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.loaderAnimation = loaderAnimation;
    this.milestoneMessage = milestoneMessage;
    this.milestoneTitle = milestoneTitle;
    this.primaryActionButton = primaryActionButton;
    this.footerText = footerText;
  }
}
