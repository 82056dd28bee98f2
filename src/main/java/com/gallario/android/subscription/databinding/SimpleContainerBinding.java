/*
 * Wraps a layout whose single exposed view is the LinearLayout container, stored once by a
 * subclass constructor.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected SimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
