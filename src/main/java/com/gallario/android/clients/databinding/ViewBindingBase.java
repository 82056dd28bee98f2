package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a data binding layout that exposes no views and no variables.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    /**
     * localFieldCount is the number of observed-field slots; a subclass with nothing to observe
     * passes 0.
     */
    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
