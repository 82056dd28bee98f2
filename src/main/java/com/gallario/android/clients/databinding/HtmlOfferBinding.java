/*
 * Holds the five views of an HTML offer card as public final fields for a subclass to fill. It
 * declares no variables and binds nothing itself.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HtmlOfferBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseButton actionButton;
    @NonNull
    public final com.gallario.android.clients.core.HtmlTextView bodyView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.gallario.android.clients.core.HtmlTextView titleView;

    /**
     * The parameter order, with titleView before bodyView, differs from the field order. Both are
     * HtmlTextView, so passing them swapped would compile and show title and body in each other's
     * view.
     */
    protected HtmlOfferBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.gallario.android.clients.core.ui.BaseButton actionButton
        , com.gallario.android.clients.core.HtmlTextView titleView
        , com.gallario.android.clients.core.HtmlTextView bodyView
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

}
