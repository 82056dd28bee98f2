/*
 * Holds a tax-situation screen's next button, country input layout and edit text, two texts and a
 * multiple-choice grid as final fields set once by a subclass. A TaxSituationViewModel variable is
 * left for subclasses to store through setViewModel.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.MultipleChoiceGridView;
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.TaxSituationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TaxSituationBinding extends ViewDataBinding {
    public final NextButtonView nextButton;
    public final TextInputLayout openCountriesModal;
    public final TextView secondCrsCountry;
    public final TextInputEditText taxCountryEditText;
    public final TextView taxSituationTitle;
    public final MultipleChoiceGridView usTaxMultiChoice;
    @Bindable
    protected TaxSituationViewModel mViewModel;

    /**
     * Parameters follow alphabetical field order; secondCrsCountry and taxSituationTitle are both
     * TextView, so a swapped call still compiles but binds the wrong view.
     */
    protected TaxSituationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NextButtonView nextButton, TextInputLayout openCountriesModal, TextView secondCrsCountry,
        TextInputEditText taxCountryEditText, TextView taxSituationTitle,
        MultipleChoiceGridView usTaxMultiChoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.openCountriesModal = openCountriesModal;
        this.secondCrsCountry = secondCrsCountry;
        this.taxCountryEditText = taxCountryEditText;
        this.taxSituationTitle = taxSituationTitle;
        this.usTaxMultiChoice = usTaxMultiChoice;
    }

    public abstract void setViewModel(TaxSituationViewModel viewModel);
}
