/*
 * Holds references to the ten views of a QR-code modal as public final fields. Subclasses such as
 * QrCodeModalBinding hand over the views they find, and callers reach them through these fields.
 * It binds nothing itself, and each field is set once in the constructor and never reassigned.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSponsorshipQrCodeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButton actionButton;
    /**
     * QrCodeModalBinding fills this from slot 10, the view whose id is R.id.actionButtonExitView.
     */
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButtonExitAction actionButtonExit;
    @NonNull
    public final android.widget.ImageView closeModalImage;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final android.widget.ScrollView messageScrollView;
    /**
     * QrCodeModalBinding fills this from slot 8, the view with id R.id.messageTextView.
     */
    @NonNull
    public final com.gallario.android.clients.core.HtmlTextView messageTextView;
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    @NonNull
    public final android.widget.TextView qrCodeTitle;
    @NonNull
    public final android.widget.FrameLayout qrCodeWrapper;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. Three of them are ImageView, so a subclass that swaps two of them still compiles
     * but wires the wrong view into each field.
     */
    protected FragmentSponsorshipQrCodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.gallario.android.clients.core.ui.BaseButton actionButton
        , com.gallario.android.clients.core.ui.BaseButtonExitAction actionButtonExit
        , android.widget.ImageView closeModalImage
        , android.widget.ImageView logoImage
        , androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , android.widget.ScrollView messageScrollView
        , com.gallario.android.clients.core.HtmlTextView messageTextView
        , android.widget.ImageView qrCodeImage
        , android.widget.TextView qrCodeTitle
        , android.widget.FrameLayout qrCodeWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.actionButtonExit = actionButtonExit;
        this.closeModalImage = closeModalImage;
        this.logoImage = logoImage;
        this.mainLayout = mainLayout;
        this.messageScrollView = messageScrollView;
        this.messageTextView = messageTextView;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeTitle = qrCodeTitle;
        this.qrCodeWrapper = qrCodeWrapper;
    }

}
