/*
 * Abstract base for the error screen with two actions: it keeps final references to the header
 * images, the title, the details text and the two buttons, all set once by the constructor. It
 * declares no bindable variables, so the subclass binds no data into these views.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;

public abstract class ErrorActionsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView circleImage;
    @NonNull
    public final HtmlTextView errorDetails;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final ImageView waitingImage;

    @NonNull
    public final BaseButtonAction mainAction;
    @NonNull
    public final BaseButtonExitAction secondAction;

    /**
     * Arguments are assigned in declaration order, so the subclass must pass views of exactly
     * these types in this order.
     */
    protected ErrorActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView circleImage, HtmlTextView errorDetails, TextView errorTitle, ImageView waitingImage, BaseButtonAction mainAction, BaseButtonExitAction secondAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.errorDetails = errorDetails;
        this.errorTitle = errorTitle;
        this.waitingImage = waitingImage;
        this.mainAction = mainAction;
        this.secondAction = secondAction;
    }
}
