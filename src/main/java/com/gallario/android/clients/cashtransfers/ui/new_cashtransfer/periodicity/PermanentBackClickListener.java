package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity;

import android.view.View;

/**
 * Back-click listener for {@link com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityPermanentFragment}.
 */
class PermanentBackClickListener implements View.OnClickListener {
    /**
     * Fragment whose activity receives the back press when navigation is clicked.
     */
    final NewCashTransferPeriodicityPermanentFragment f;

    PermanentBackClickListener(final NewCashTransferPeriodicityPermanentFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        // Does nothing once the fragment is detached and has no activity.
        if (f.getActivity() != null) {
            f.getActivity().onBackPressed();
        }
    }
}
