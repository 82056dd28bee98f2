/*
 * Abstract base that holds the header's five views as public final fields, set once in the
 * constructor. It also holds the ConfirmationViewModel that subclasses store in setHeaderViewModel
 * and read when binding.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.firstConnection.viewmodel.ConfirmationViewModel;

public abstract class HeaderBinding extends ViewDataBinding {

    public final BaseButtonAction actionButton;

    public final ImageView circleHeader;

    public final HtmlTextView titleText;

    public final LottieAnimationView lottieAnimation;

    public final TextView subtitleText;

    @Bindable
    protected ConfirmationViewModel viewModel;

    /**
     * The argument order differs from the field order, and subclasses must pass their casts in
     * this order.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            BaseButtonAction actionButton, ImageView circleHeader, HtmlTextView titleText, LottieAnimationView lottieAnimation, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.circleHeader = circleHeader;
        this.titleText = titleText;
        this.lottieAnimation = lottieAnimation;
        this.subtitleText = subtitleText;
    }

    public abstract void setHeaderViewModel(ConfirmationViewModel viewModel);
}
