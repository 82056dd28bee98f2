/*
 * Menu item listener that exits the cash transfer through the beneficiary fragment. It returns
 * false, so the click is not consumed and other menu handling still runs.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.MenuItem;

class BeneficiaryMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final NewCashTransferBeneficiaryFragment fragment;

    BeneficiaryMenuItemClickListener(NewCashTransferBeneficiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        fragment.exitCashTransfer();
        return false;
    }
}
