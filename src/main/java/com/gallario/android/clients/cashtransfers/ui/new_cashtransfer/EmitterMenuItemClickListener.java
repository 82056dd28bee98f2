/*
 * Menu item listener that exits the cash transfer through the emitter fragment. It returns false,
 * so the click stays unconsumed for other menu handling.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.MenuItem;

class EmitterMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final NewCashTransferEmitterFragment fragment;

    EmitterMenuItemClickListener(NewCashTransferEmitterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        fragment.exitCashTransfer();
        return false;
    }

}
