/*
 * Toggles the operations fragment's selection mode from a menu item and records the tap under the
 * given source.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.MenuItem;

import com.gallario.android.clients.tracking.AtInternetTracker;

class OperationsCheckMenuListener implements MenuItem.OnMenuItemClickListener {
    final OperationsFragment fragment;
    final String source;

    OperationsCheckMenuListener(OperationsFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AtInternetTracker.trackEvent(source, "check_operation");

        // Flipping the flag before toggleEditMode lets that method read the new state.
        fragment.selectionMode = !fragment.selectionMode;

        fragment.toggleEditMode();

        // Returning false leaves the click unconsumed, so other menu handling still receives it.
        return false;
    }
}
