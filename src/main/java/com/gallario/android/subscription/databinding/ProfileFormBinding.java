/*
 * Abstract base for a profile form layout: it holds final references to the business sector and
 * CSP fields, the button and the title, all set once by the constructor, plus the bindable
 * YourCareerViewModel. A subclass implements setAccountData to store the model and rebind the
 * views.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.YourCareerViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText businessSectorEditText;
    @NonNull
    public final TextInputLayout businessSectorModal;
    @NonNull
    public final TextInputEditText cspDetailEditText;
    @NonNull
    public final TextInputEditText cspGroupEditText;
    @NonNull
    public final TextInputLayout cspModal;
    @NonNull
    public final NextButtonView cspButton;
    @NonNull
    public final TextInputLayout openCspModal;
    @NonNull
    public final TextView yourCareerTitle;

    /**
     * Set through setAccountData and null until then.
     */
    @Bindable
    protected YourCareerViewModel accountData;

    protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText businessSectorEditText, TextInputLayout businessSectorModal, TextInputEditText cspDetailEditText, TextInputEditText cspGroupEditText, TextInputLayout cspModal, NextButtonView cspButton, TextInputLayout openCspModal, TextView yourCareerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessSectorEditText = businessSectorEditText;
        this.businessSectorModal = businessSectorModal;
        this.cspDetailEditText = cspDetailEditText;
        this.cspGroupEditText = cspGroupEditText;
        this.cspModal = cspModal;
        this.cspButton = cspButton;
        this.openCspModal = openCspModal;
        this.yourCareerTitle = yourCareerTitle;
    }

    /**
     * Implementations accept null, which leaves the bound expressions with no model to read.
     */
    public abstract void setAccountData(@Nullable YourCareerViewModel accountData);

}
