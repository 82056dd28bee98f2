/*
 * Holds a typed reference to a single FrameLayout named container, passing the binding component,
 * root view and count of observed fields up to ViewDataBinding.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
