/*
 * Exposes the views of a message modal as final fields that a subclass fills once through the
 * constructor. The fields cover action and exit buttons, a Lottie animation, close and logo
 * images, two constraint layouts, a scrolling message body and an HtmlTextView for the message.
 * Fields and parameters are ordered alphabetically by name.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;

public abstract class SubscriptionMessageModalBinding extends ViewDataBinding {
    public final BaseButton actionButton;
    public final BaseButtonExitAction actionButtonExitView;
    public final LottieAnimationView animationView;
    public final ImageView closeModalImageView;
    public final ImageView logoImageView;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout mediaView;
    public final ScrollView messageBody;
    public final HtmlTextView messageTextView;

    /**
     * A subclass must match this parameter order exactly. The two ImageViews and the two
     * ConstraintLayouts share a type, so swapping either pair compiles but binds the wrong view.
     */
    protected SubscriptionMessageModalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BaseButton actionButton, BaseButtonExitAction actionButtonExitView,
        LottieAnimationView animationView, ImageView closeModalImageView, ImageView logoImageView,
        ConstraintLayout mainLayout, ConstraintLayout mediaView, ScrollView messageBody,
        HtmlTextView messageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionButtonExitView = actionButtonExitView;
        this.animationView = animationView;
        this.closeModalImageView = closeModalImageView;
        this.logoImageView = logoImageView;
        this.mainLayout = mainLayout;
        this.mediaView = mediaView;
        this.messageBody = messageBody;
        this.messageTextView = messageTextView;
    }
}
