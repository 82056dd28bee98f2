/*
 * Sends a toolbar navigation click from the permanent-transfer fragment to its host activity's
 * back handling.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity;

import android.view.View;

/**
 * Back-click listener for {@link com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityPermanentFragment}.
 */
class PermanentBackClickListener implements View.OnClickListener {
    final NewCashTransferPeriodicityPermanentFragment fragment;

    PermanentBackClickListener(final NewCashTransferPeriodicityPermanentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() returns null once the fragment is detached, so a late click is ignored
        // instead of throwing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
