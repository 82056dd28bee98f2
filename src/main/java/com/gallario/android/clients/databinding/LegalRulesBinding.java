/*
 * Holds final references to five views, including a NextButtonView and a SwitchWithHtmlView, plus
 * a bindable RulesAcknowledgmentViewModel. LegalRulesBindingImpl fills the views and implements
 * setViewModel, and the stored model drives the next button's status.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.clients.core.ui.SwitchWithHtmlView;
import com.gallario.android.clients.sponsorship.viewmodel.RulesAcknowledgmentViewModel;

public abstract class LegalRulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final NextButtonView nextButton;

  @NonNull
  public final TextView rulesAckTitle;

  @NonNull
  public final SwitchWithHtmlView rulesSwitch;

  /**
   * Read by LegalRulesBindingImpl.executeBindings, which pulls fulfillmentState from it. When it
   * is null, the button is set to status 0.
   */
  @Bindable
  protected RulesAcknowledgmentViewModel viewModel;

  /**
   * Parameter order must match the subclass call, which passes bindings[4] as layout and
   * bindings[1] as nextButton.
   */
  protected LegalRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ConstraintLayout layout, NextButtonView nextButton,
      TextView rulesAckTitle, SwitchWithHtmlView rulesSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.layout = layout;
    this.nextButton = nextButton;
    this.rulesAckTitle = rulesAckTitle;
    this.rulesSwitch = rulesSwitch;
  }

  public abstract void setViewModel(@Nullable RulesAcknowledgmentViewModel viewModel);
}
