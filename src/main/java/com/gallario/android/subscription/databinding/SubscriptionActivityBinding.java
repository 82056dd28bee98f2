/*
 * Gives typed access to an activity's custom action bar view and the FragmentContainerView that
 * hosts its screens, both set once by a subclass constructor and fixed afterwards.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gallario.android.subscription.bankaccount.ui.component.ActionBarView;

public abstract class SubscriptionActivityBinding extends ViewDataBinding {
    public final ActionBarView actionBar;
    public final FragmentContainerView subscriptionNavHost;

    /**
     * actionBar comes before subscriptionNavHost, and a subclass must pass the views in that
     * order.
     */
    protected SubscriptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionBarView actionBar, FragmentContainerView subscriptionNavHost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.subscriptionNavHost = subscriptionNavHost;
    }
}
