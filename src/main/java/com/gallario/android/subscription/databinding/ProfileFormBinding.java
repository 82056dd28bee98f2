package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.bankaccount.ui.component.NextButtonView;
import com.gallario.android.subscription.viewmodel.YourCareerViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for the profile form binding, driven by accountData.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText lastNameEditText;
    @NonNull
    public final TextInputLayout lastNameField;
    @NonNull
    public final TextInputEditText firstNameEditText;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailField;
    @NonNull
    public final NextButtonView nextButton;
    @NonNull
    public final TextInputLayout phoneField;
    @NonNull
    public final TextView titleText;

    /**
     * Assign this through setAccountData, so the binding gets marked dirty and rebinds.
     */
    @Bindable
    protected YourCareerViewModel accountData;

    /**
     * There are eight views. There is an edit text for the first name but no field for it, and a
     * field for the phone but no edit text for it.
     */
    protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText lastNameEditText, TextInputLayout lastNameField, TextInputEditText firstNameEditText, TextInputEditText emailEditText, TextInputLayout emailField, NextButtonView nextButton, TextInputLayout phoneField, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastNameEditText = lastNameEditText;
        this.lastNameField = lastNameField;
        this.firstNameEditText = firstNameEditText;
        this.emailEditText = emailEditText;
        this.emailField = emailField;
        this.nextButton = nextButton;
        this.phoneField = phoneField;
        this.titleText = titleText;
    }

    public abstract void setAccountData(@Nullable YourCareerViewModel accountData);

}
