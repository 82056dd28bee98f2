/*
 * Holds typed references to seven views of a screen and a bindable ConfirmSuccessViewModel slot
 * that a subclass reads when it refreshes the screen. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding, then stores the views it
 * receives. The subclass supplies those views from its own lookup array and implements setModel.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ConfirmSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView circleHeader;
    @NonNull
    public final android.widget.ImageView imageWaiting;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButtonExitAction lastAction;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButtonAction mainAction;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButtonSecondaryAction secondaryAction;
    @NonNull
    public final com.gallario.android.clients.core.HtmlTextView successDetails;
    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    protected com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModel mModel;

    protected ConfirmSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.ImageView circleHeader,
                                    android.widget.ImageView imageWaiting,
                                    com.gallario.android.clients.core.ui.BaseButtonExitAction lastAction,
                                    com.gallario.android.clients.core.ui.BaseButtonAction mainAction,
                                    com.gallario.android.clients.core.ui.BaseButtonSecondaryAction secondaryAction,
                                    com.gallario.android.clients.core.HtmlTextView successDetails,
                                    android.widget.TextView titleView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // the subclass passes 1, for the one LiveData it registers under local id 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleHeader = circleHeader;
        this.imageWaiting = imageWaiting;
        this.lastAction = lastAction;
        this.mainAction = mainAction;
        this.secondaryAction = secondaryAction;
        this.successDetails = successDetails;
        this.titleView = titleView;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null is accepted,
     * and the next pass then writes a null title.
     */
    public abstract void setModel(@Nullable com.gallario.android.subscription.viewmodel.ConfirmSuccessViewModel viewModel);
}
