/*
 * Exposes a list item's summary LinearLayout and its title TextView. No bindable variable exists,
 * and the constructor only stores the two views after handing the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemBankaccountSummaryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout summaryLayout;
    @NonNull
    public final android.widget.TextView summaryTitle;

    protected ItemBankaccountSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.LinearLayout summaryLayout,
                                    android.widget.TextView summaryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryLayout = summaryLayout;
        this.summaryTitle = summaryTitle;
    }

}
