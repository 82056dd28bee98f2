package com.gallario.android.subscription.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Generated-style binding of fragment_bankaccount_phone_number.xml (only the views its fragment reads). */
public abstract class PhoneNumberLayoutBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.NextButtonView nextButton;
    public final android.widget.TextView phoneNumberTitle;
    public final com.google.android.material.textfield.TextInputLayout phoneNumberField;
    public final com.google.android.material.textfield.TextInputEditText phoneNumberEditText;
    public final android.widget.TextView alertBody;
    public final android.widget.TextView moreInfo;
    protected com.gallario.android.subscription.viewmodel.PhoneNumberViewModel mViewModel;

    protected PhoneNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.gallario.android.clients.core.ui.NextButtonView nextButton, android.widget.TextView phoneNumberTitle, com.google.android.material.textfield.TextInputLayout phoneNumberField, com.google.android.material.textfield.TextInputEditText phoneNumberEditText, android.widget.TextView alertBody, android.widget.TextView moreInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.phoneNumberTitle = phoneNumberTitle;
        this.phoneNumberField = phoneNumberField;
        this.phoneNumberEditText = phoneNumberEditText;
        this.alertBody = alertBody;
        this.moreInfo = moreInfo;
    }

    public abstract void setViewModel(com.gallario.android.subscription.viewmodel.PhoneNumberViewModel viewModel);
}
