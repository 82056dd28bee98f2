package com.gallario.android.subscription.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding of fragment_bankaccount_iban.xml (only the views its fragment reads). */
public abstract class IbanLayoutBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    public final android.widget.TextView ibanTitle;
    public final com.google.android.material.textfield.TextInputLayout ibanField;
    public final com.google.android.material.textfield.TextInputEditText ibanEditText;
    public final android.widget.TextView alertBody;
    protected com.gallario.android.subscription.viewmodel.IbanViewModel mViewModel;

    protected IbanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.gallario.android.clients.core.ui.NextButtonView nextButton, android.widget.TextView ibanTitle, com.google.android.material.textfield.TextInputLayout ibanField, com.google.android.material.textfield.TextInputEditText ibanEditText, android.widget.TextView alertBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.ibanTitle = ibanTitle;
        this.ibanField = ibanField;
        this.ibanEditText = ibanEditText;
        this.alertBody = alertBody;
    }

    public abstract void setViewModel(com.gallario.android.subscription.viewmodel.IbanViewModel viewModel);
}
