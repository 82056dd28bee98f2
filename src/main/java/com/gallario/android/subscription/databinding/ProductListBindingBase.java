/*
 * Holds a product list screen's action and exit buttons, RecyclerView and title, plus its
 * ProductDetailsViewModel variable. Unlike the row bases it offers no inflate helper, and setting
 * the view model is left to a subclass.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;
import com.gallario.android.subscription.viewmodel.ProductDetailsViewModel;

public abstract class ProductListBindingBase extends ViewDataBinding {

    @NonNull
    public final BaseButtonAction actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseButtonExitAction exitButton;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected ProductDetailsViewModel mViewModel;

    /**
     * The views are final and set once from positional arguments. A subclass passes them as action
     * button, list, exit button and then title.
     */
    protected ProductListBindingBase(Object bindingComponent, View root, int localFieldCount
            , BaseButtonAction actionButton
            , RecyclerView recyclerView
            , BaseButtonExitAction exitButton
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.exitButton = exitButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);
}
