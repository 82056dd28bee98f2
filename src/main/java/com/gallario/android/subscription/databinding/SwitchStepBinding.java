/*
 * Holds a step screen's two SwitchWithHtmlView switches, a logo, a contract title text and a next
 * button as final fields set once by a subclass. A ConditionsViewModel variable is left for
 * subclasses to store through setViewModel.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView;
import com.gallario.android.subscription.viewmodel.ConditionsViewModel;

public abstract class SwitchStepBinding extends ViewDataBinding {
    public final SwitchWithHtmlView firstSwitch;
    public final ImageView logoImage;
    public final TextView contractTitle;
    public final SwitchWithHtmlView secondSwitch;
    public final NextButtonView nextButton;
    @Bindable
    protected ConditionsViewModel mViewModel;

    /**
     * The views are stored in field order; firstSwitch and secondSwitch share a type, so swapping
     * them would still compile.
     */
    protected SwitchStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchWithHtmlView firstSwitch, ImageView logoImage, TextView contractTitle,
        SwitchWithHtmlView secondSwitch, NextButtonView nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.logoImage = logoImage;
        this.contractTitle = contractTitle;
        this.secondSwitch = secondSwitch;
        this.nextButton = nextButton;
    }

    public abstract void setViewModel(ConditionsViewModel viewModel);
}
