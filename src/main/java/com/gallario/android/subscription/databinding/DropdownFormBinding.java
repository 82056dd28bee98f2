package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.bankaccount.ui.component.NextButtonView;
import com.gallario.android.subscription.viewmodel.PostalAddressViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the postal-address form: three dropdowns, two text inputs, their layouts and
 * labels, and the next button.
 */
public abstract class DropdownFormBinding extends ViewDataBinding {
  public final AppCompatAutoCompleteTextView firstDropdown;

  public final TextInputLayout firstDropdownLayout;

  public final AppCompatAutoCompleteTextView secondDropdown;

  public final TextInputLayout secondDropdownLayout;

  public final AppCompatAutoCompleteTextView thirdDropdown;

  public final TextInputLayout thirdDropdownLayout;

  public final TextView firstLabel;

  public final TextInputEditText firstInput;

  public final TextView secondLabel;

  public final NextButtonView nextButton;

  public final TextInputLayout fourthLayout;

  public final TextView thirdLabel;

  public final TextInputEditText secondInput;

  public final TextInputLayout fifthLayout;

  /**
   * Bound from the postal address view model; subclasses decide what is read from it.
   */
  @Bindable
  protected PostalAddressViewModel mViewModel;

  /**
   * Fourteen views pass by position; several share a type, so a swapped argument still compiles.
   */
  protected DropdownFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView firstDropdown, TextInputLayout firstDropdownLayout,
      AppCompatAutoCompleteTextView secondDropdown, TextInputLayout secondDropdownLayout,
      AppCompatAutoCompleteTextView thirdDropdown, TextInputLayout thirdDropdownLayout,
      TextView firstLabel, TextInputEditText firstInput, TextView secondLabel,
      NextButtonView nextButton, TextInputLayout fourthLayout, TextView thirdLabel,
      TextInputEditText secondInput, TextInputLayout fifthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDropdown = firstDropdown;
    this.firstDropdownLayout = firstDropdownLayout;
    this.secondDropdown = secondDropdown;
    this.secondDropdownLayout = secondDropdownLayout;
    this.thirdDropdown = thirdDropdown;
    this.thirdDropdownLayout = thirdDropdownLayout;
    this.firstLabel = firstLabel;
    this.firstInput = firstInput;
    this.secondLabel = secondLabel;
    this.nextButton = nextButton;
    this.fourthLayout = fourthLayout;
    this.thirdLabel = thirdLabel;
    this.secondInput = secondInput;
    this.fifthLayout = fifthLayout;
  }

  /**
   * Implementations must store the model and request a rebind.
   */
  public abstract void setViewModel(PostalAddressViewModel viewModel);
}
