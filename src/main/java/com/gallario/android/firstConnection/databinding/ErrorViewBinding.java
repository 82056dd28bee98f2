/*
 * Abstract holder for the error screen's five views, each stored once from the constructor as a
 * public final field. It also holds a bindable FirstConnectionViewModel, which a concrete subclass
 * receives through setErrorViewModel and uses to fill those views.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.firstConnection.viewmodel.FirstConnectionViewModel;

/**
 * Error screen layout binding: title, icon, body, footer and action button, driven by
 * FirstConnectionViewModel.
 */
public abstract class ErrorViewBinding extends ViewDataBinding {

    public final BaseTextView titleText;

    public final ImageView icon;

    public final BaseTextView bodyText;

    public final BaseTextView footerText;

    public final BaseButton actionButton;

    @Bindable
    protected FirstConnectionViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               BaseTextView titleText, ImageView icon, BaseTextView bodyText, BaseTextView footerText, BaseButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.actionButton = actionButton;
    }

    public abstract void setErrorViewModel(FirstConnectionViewModel viewModel);
}
