/*
 * Click listener that ignores the clicked view and asks the beneficiary fragment to run its
 * isLoginRequired check.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.View;

class BeneficiaryClickListener implements View.OnClickListener {

    final NewCashTransferBeneficiaryFragment fragment;

    BeneficiaryClickListener(NewCashTransferBeneficiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isLoginRequired();
    }
}
