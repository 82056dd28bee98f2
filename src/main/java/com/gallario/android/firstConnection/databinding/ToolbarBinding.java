/*
 * Abstract base that exposes a layout's toolbar as a public final field, set once by the subclass
 * constructor after ViewDataBinding is set up with the component, root view and local field count.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
