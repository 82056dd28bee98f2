/*
 * Holds references to the views of an introduction screen (a Lottie animation, two texts, a
 * guideline and an action text) and the IntroductionViewModel that IntroBindingImpl calls when the
 * action text is clicked.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.subscription.viewmodel.IntroductionViewModel;

public abstract class IntroBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final Guideline guideline;

  public final TextView intro1SubTextContent;

  public final TextView intro1TextContent;

  public final TextView actionView;

  @Bindable
  protected IntroductionViewModel mViewModel;

  /**
   * IntroBindingImpl passes actionView from slot 1, the one mapped view without an entry in its id
   * table.
   */
  protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Guideline guideline, TextView intro1SubTextContent,
      TextView intro1TextContent, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.guideline = guideline;
    this.intro1SubTextContent = intro1SubTextContent;
    this.intro1TextContent = intro1TextContent;
    this.actionView = actionView;
  }

  public abstract void setViewModel(IntroductionViewModel viewModel);
}
