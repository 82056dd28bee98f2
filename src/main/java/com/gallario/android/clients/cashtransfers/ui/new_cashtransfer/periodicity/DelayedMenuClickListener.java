/*
 * Sends a click on the delayed-transfer fragment's toolbar close item to that fragment's
 * exitCashTransfer().
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity;

import android.view.MenuItem;

/**
 * MenuItem-click listener for {@link com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityDelayedFragment}.
 */
class DelayedMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final NewCashTransferPeriodicityDelayedFragment fragment;

    DelayedMenuClickListener(final NewCashTransferPeriodicityDelayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.exitCashTransfer();
        // Returning false reports the click as not consumed, so Android may still pass the item on
        // to other menu handlers.
        return false;
    }
}
