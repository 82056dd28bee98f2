/*
 * Holds typed references to a summary screen's NextButtonView action button, its details view and
 * its title TextView. There is no bindable variable, so callers fill the views directly. The
 * constructor stores the three views after passing the binding component, root and observed-field
 * count to ViewDataBinding; a subclass must supply the views and ViewDataBinding's abstract
 * methods.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SummaryDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.gallario.android.clients.core.ui.NextButtonView actionButton;
    @NonNull
    public final com.gallario.android.subscription.bankaccount.ui.component.SummaryDetailsView summaryDetails;
    @NonNull
    public final android.widget.TextView summaryTitle;

    protected SummaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    com.gallario.android.clients.core.ui.NextButtonView actionButton,
                                    com.gallario.android.subscription.bankaccount.ui.component.SummaryDetailsView summaryDetails,
                                    android.widget.TextView summaryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.summaryDetails = summaryDetails;
        this.summaryTitle = summaryTitle;
    }

}
