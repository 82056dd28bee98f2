/*
 * Holds typed references to three text views used as a header, an amount, a title and a subtitle,
 * and passes the binding component, root view and count of observed fields up to ViewDataBinding.
 * It declares no bindable variables.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OperationHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView headerAmount;
    @NonNull
    public final android.widget.TextView headerSubtitle;
    @NonNull
    public final android.widget.TextView headerTitle;

    /**
     * Callers must pass the views in amount, subtitle, title order to match the field assignments.
     */
    protected OperationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView headerAmount,
            android.widget.TextView headerSubtitle,
            android.widget.TextView headerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerAmount = headerAmount;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
    }
}
