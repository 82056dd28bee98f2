/*
 * Holds typed references to the views of an exit dialog: amount and currency labels, a Lottie
 * loader, HTML detail and footer texts, logo and close images, body and footer layouts, and a
 * primary and an exit action button. Callers reach these views without lookups. Every field is
 * final and set once by the protected constructor, which a concrete subclass calls after it has
 * located the views. The class declares no binding variable and no inflate helper.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExitDialogBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView amount;
    public final com.airbnb.lottie.LottieAnimationView loaderView;
    public final com.gallario.android.clients.core.HtmlTextView detailsText;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final TextView currency;
    public final com.gallario.android.clients.core.ui.BaseButtonAction primaryAction;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final com.gallario.android.clients.core.ui.BaseButtonExitAction exitAction;
    public final com.gallario.android.clients.core.HtmlTextView footerDetails;

    /**
     * Each argument goes into the field of the same name, so a subclass must pass its views in
     * this parameter order. _localFieldCount tells ViewDataBinding how many observable slots the
     * subclass tracks.
     */
    protected ExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView amount
            , com.airbnb.lottie.LottieAnimationView loaderView
            , com.gallario.android.clients.core.HtmlTextView detailsText
            , androidx.appcompat.widget.AppCompatImageView logoImage
            , android.widget.TextView currency
            , com.gallario.android.clients.core.ui.BaseButtonAction primaryAction
            , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
            , androidx.appcompat.widget.AppCompatImageView closeImage
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , com.gallario.android.clients.core.ui.BaseButtonExitAction exitAction
            , com.gallario.android.clients.core.HtmlTextView footerDetails
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.amount = amount;
        this.loaderView = loaderView;
        this.detailsText = detailsText;
        this.logoImage = logoImage;
        this.currency = currency;
        this.primaryAction = primaryAction;
        this.bodyLayout = bodyLayout;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
        this.exitAction = exitAction;
        this.footerDetails = footerDetails;
    }
}
