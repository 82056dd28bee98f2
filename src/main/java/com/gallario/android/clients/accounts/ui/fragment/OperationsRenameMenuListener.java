/*
 * Records an account rename tap under the given source, then opens the operations fragment's
 * rename dialog.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.MenuItem;

import com.gallario.android.clients.tracking.AtInternetTracker;

class OperationsRenameMenuListener implements MenuItem.OnMenuItemClickListener {
    final OperationsFragment fragment;
    final String source;

    OperationsRenameMenuListener(OperationsFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AtInternetTracker.trackEvent(source, "rename_account");

        OperationsFragment.showRenameDialog(fragment);

        // Returning false leaves the click unconsumed for any other menu handling.
        return false;
    }
}
