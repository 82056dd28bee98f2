/*
 * Holds typed references to the offer conditions dialog views: an action button, title and details
 * texts, a close image and the root layout. It adds an inflate helper that inflates
 * R.layout.dialog_offer_conditions with the default binding component and casts the result. The
 * fields are final and are assigned once, from the constructor arguments, by the subclass that
 * locates the views.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public abstract class OfferConditionsDialogBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.BaseButton actionButton;
    public final com.gallario.android.clients.core.ui.BaseTextView detailsText;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.gallario.android.clients.core.ui.BaseTextView titleText;

    /**
     * Arguments are matched to fields by name, not by position, so a subclass must pass the action
     * button first and the title text last.
     */
    protected OfferConditionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.gallario.android.clients.core.ui.BaseButton actionButton
            , com.gallario.android.clients.core.ui.BaseTextView detailsText
            , androidx.appcompat.widget.AppCompatImageView closeButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.gallario.android.clients.core.ui.BaseTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.detailsText = detailsText;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * The cast holds only if the default component maps dialog_offer_conditions to a subclass of
     * this type.
     */
    public static OfferConditionsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OfferConditionsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_offer_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
