/*
 * Menu click handler that asks the punctual transfer details screen to confirm cancelling the
 * transfer, returning false so the click is not marked as consumed.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.view.MenuItem;

class PunctualRefreshMenuListener implements MenuItem.OnMenuItemClickListener {

    final DetailsCashTransferPunctual punctual;

    PunctualRefreshMenuListener(DetailsCashTransferPunctual cashtransfer) {
        this.punctual = cashtransfer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        punctual.confirmCancelTransfer();
        return false;
    }
}
