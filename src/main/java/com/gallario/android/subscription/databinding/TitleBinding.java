/*
 * Exposes one title TextView with no bindable variable; the constructor stores it after passing
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
