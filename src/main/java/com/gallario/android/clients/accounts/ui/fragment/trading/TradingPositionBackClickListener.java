/*
 * Makes a clicked view behave like the system back button by forwarding the click to the host
 * activity's back handling.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.view.View;

class TradingPositionBackClickListener implements View.OnClickListener {

    final TradingPositionDetailsFragment fragment;

    TradingPositionBackClickListener(TradingPositionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Once the fragment has no activity, the click is ignored.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

}
