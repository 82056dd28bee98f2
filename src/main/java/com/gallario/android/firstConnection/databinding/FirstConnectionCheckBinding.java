/*
 * Holds typed references to a check box and its details text for one layout; a concrete subclass
 * finds the views and passes them to the constructor, and the final fields then refer to those
 * views for the binding's lifetime.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FirstConnectionCheckBinding extends ViewDataBinding {
    public final CheckBox check;
    public final TextView details;

    protected FirstConnectionCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox check, TextView details) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.details = details;
    }
}
