package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the operation header. It exposes the amount, subtitle and title text views, and
 * binds no data.
 */
public abstract class OperationHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    protected OperationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView amountView,
            android.widget.TextView subtitleView,
            android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
