/*
 * Holds references to the views of a place-of-birth form and the PlaceOfBirthViewModel bound to
 * them. The views are country, city and zip code inputs with their layouts, a title, an alert text
 * and a next button. BirthPlaceFormBindingImpl resolves these views from the inflated layout,
 * passes them to this constructor and implements setViewModel.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.PlaceOfBirthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BirthPlaceFormBinding extends ViewDataBinding {
  public final TextView alertBody;

  public final TextInputEditText birthCityEditText;

  public final TextInputEditText birthCountryEditText;

  public final TextInputLayout openCitiesModal;

  public final TextInputLayout openCountriesModal;

  public final TextView placeOfBirthTitle;

  public final TextInputEditText zipCodeEditText;

  public final TextInputLayout zipCodeField;

  public final NextButtonView nextButton;

  @Bindable
  protected PlaceOfBirthViewModel mViewModel;

  /**
   * Parameter order is not field order (nextButton comes fourth), and the Impl casts each argument
   * from a fixed slot of its mapped array, so the two must change together.
   */
  protected BirthPlaceFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertBody, TextInputEditText birthCityEditText,
      TextInputEditText birthCountryEditText, NextButtonView nextButton,
      TextInputLayout openCitiesModal, TextInputLayout openCountriesModal,
      TextView placeOfBirthTitle, TextInputEditText zipCodeEditText,
      TextInputLayout zipCodeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBody = alertBody;
    this.birthCityEditText = birthCityEditText;
    this.birthCountryEditText = birthCountryEditText;
    this.nextButton = nextButton;
    this.openCitiesModal = openCitiesModal;
    this.openCountriesModal = openCountriesModal;
    this.placeOfBirthTitle = placeOfBirthTitle;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeField = zipCodeField;
  }

  public abstract void setViewModel(PlaceOfBirthViewModel viewModel);
}
