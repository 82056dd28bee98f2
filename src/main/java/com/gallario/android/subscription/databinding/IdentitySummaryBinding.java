/*
 * Holds references to the views of an identity summary screen and the IdentitySummaryViewModel
 * bound to them. The views include an HTML body text, a title, a multiple-choice grid and a next
 * button. IdentitySummaryBindingImpl maps the views from the layout and implements setViewModel.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.ui.MultipleChoiceGridView;
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.IdentitySummaryViewModel;

public abstract class IdentitySummaryBinding extends ViewDataBinding {
  public final HtmlTextView body;

  public final TextView incorrectInfoTitle;

  public final TextView lastNameChoice;

  public final MultipleChoiceGridView identitySummaryMultiChoice;

  public final NextButtonView nextButton;

  public final TextView title;

  @Bindable
  protected IdentitySummaryViewModel mViewModel;

  /**
   * Parameters follow neither field order nor slot order: body comes first although the title sits
   * in an earlier slot. Three TextView arguments are adjacent, so a swap would still compile.
   */
  protected IdentitySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView body, MultipleChoiceGridView identitySummaryMultiChoice, TextView title,
      TextView incorrectInfoTitle, TextView lastNameChoice, NextButtonView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.identitySummaryMultiChoice = identitySummaryMultiChoice;
    this.title = title;
    this.incorrectInfoTitle = incorrectInfoTitle;
    this.lastNameChoice = lastNameChoice;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(IdentitySummaryViewModel viewModel);
}
