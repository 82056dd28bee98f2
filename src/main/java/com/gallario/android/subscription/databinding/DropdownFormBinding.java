/*
 * Holds references to the views of a postal address form and the PostalAddressViewModel bound to
 * them. Each of three address lines pairs an AppCompatAutoCompleteTextView with its
 * TextInputLayout. Zip code uses a TextInputEditText inside its own layout, and city has a
 * TextInputEditText next to openCitiesModal. A title, an alert text, a foreign-address text and a
 * next button complete the screen, and a concrete binding supplies the views through the
 * constructor.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.PostalAddressViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownFormBinding extends ViewDataBinding {
  public final AppCompatAutoCompleteTextView address1EditText;

  public final TextInputLayout address1Field;

  public final AppCompatAutoCompleteTextView address2EditText;

  public final TextInputLayout address2Field;

  public final AppCompatAutoCompleteTextView address3EditText;

  public final TextInputLayout address3Field;

  public final TextView alertBody;

  public final TextInputEditText cityEditText;

  public final TextView foreignAddressText;

  public final NextButtonView nextButton;

  public final TextInputLayout openCitiesModal;

  public final TextView postalAddressTitle;

  public final TextInputEditText zipCodeEditText;

  public final TextInputLayout zipCodeField;

  @Bindable
  protected PostalAddressViewModel mViewModel;

  /**
   * Each argument is stored in the field of the same name. Several arguments share a type, so
   * passing two of them in swapped order would still compile and silently bind the wrong views.
   */
  protected DropdownFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView address1EditText, TextInputLayout address1Field,
      AppCompatAutoCompleteTextView address2EditText, TextInputLayout address2Field,
      AppCompatAutoCompleteTextView address3EditText, TextInputLayout address3Field,
      TextView alertBody, TextInputEditText cityEditText, TextView foreignAddressText,
      NextButtonView nextButton, TextInputLayout openCitiesModal, TextView postalAddressTitle,
      TextInputEditText zipCodeEditText, TextInputLayout zipCodeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1EditText = address1EditText;
    this.address1Field = address1Field;
    this.address2EditText = address2EditText;
    this.address2Field = address2Field;
    this.address3EditText = address3EditText;
    this.address3Field = address3Field;
    this.alertBody = alertBody;
    this.cityEditText = cityEditText;
    this.foreignAddressText = foreignAddressText;
    this.nextButton = nextButton;
    this.openCitiesModal = openCitiesModal;
    this.postalAddressTitle = postalAddressTitle;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeField = zipCodeField;
  }

  /**
   * Declared abstract, so the concrete binding decides how the view model is stored and when the
   * views are refreshed from it.
   */
  public abstract void setViewModel(PostalAddressViewModel viewModel);
}
