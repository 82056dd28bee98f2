/*
 * Click listener that ignores the clicked view and asks the fees fragment to run its
 * isLoginRequired check.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.View;

class FeesClickListener implements View.OnClickListener {

    final NewCashTransferFeesFragment fragment;

    FeesClickListener(NewCashTransferFeesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.isLoginRequired();
    }
}
