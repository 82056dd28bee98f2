/*
 * Abstract base for the email step binding: it holds the eight views the layout exposes, all final
 * and set once by the constructor, plus the bindable EmailViewModel. A subclass supplies
 * setFormData and the rebinding logic, so code using the layout can reach the views and the view
 * model through this type alone.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.EmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailField;
    @NonNull
    public final TextView emailTitle;
    @NonNull
    public final HtmlTextView incentiveInfo;
    @NonNull
    public final TextView moreInfo;
    @NonNull
    public final NextButtonView nextButton;
    @NonNull
    public final TextInputEditText offerCodeEditText;
    @NonNull
    public final TextInputLayout offerCodeField;

    /**
     * Assigned by the subclass's setFormData and read each time the views are rebound.
     */
    @Bindable
    protected EmailViewModel formData;

    protected EmailFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailEditText, TextInputLayout emailField, TextView emailTitle, HtmlTextView incentiveInfo, TextView moreInfo, NextButtonView nextButton, TextInputEditText offerCodeEditText, TextInputLayout offerCodeField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.emailField = emailField;
        this.emailTitle = emailTitle;
        this.incentiveInfo = incentiveInfo;
        this.moreInfo = moreInfo;
        this.nextButton = nextButton;
        this.offerCodeEditText = offerCodeEditText;
        this.offerCodeField = offerCodeField;
    }

    /**
     * Implementations store the view model and schedule a rebind; a null value is accepted.
     */
    public abstract void setFormData(@Nullable EmailViewModel formData);

}
