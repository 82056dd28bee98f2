/*
 * Menu item listener that exits the cash transfer through the fees fragment. It returns false, so
 * other menu handling still receives the click.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.MenuItem;

class FeesMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final NewCashTransferFeesFragment fragment;

    FeesMenuItemClickListener(NewCashTransferFeesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        fragment.exitCashTransfer();
        return false;
    }
}
