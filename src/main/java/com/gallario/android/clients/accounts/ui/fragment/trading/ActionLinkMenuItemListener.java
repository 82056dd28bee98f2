/*
 * Opens one fixed action link through the hosting activity when a menu item is tapped, passing the
 * fragment's feature path along with it.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.view.MenuItem;

import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.navigation.model.ActionLink;

class ActionLinkMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final TradingAccountDetailsFragment fragment;
    final ActionLink actionLink;

    ActionLinkMenuItemListener(TradingAccountDetailsFragment fragment, ActionLink actionLink) {
        this.fragment = fragment;
        this.actionLink = actionLink;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // When the fragment is detached, getActivity() returns null and the tap does nothing.
        // Otherwise the cast assumes the host activity is a BaseActivity.
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).openActionLink(actionLink, fragment.getFeaturePath());
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }

}
