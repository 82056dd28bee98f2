/*
 * Click handler for the punctual transfer details screen that sends a back press to its activity,
 * and does nothing when the fragment has no activity.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.view.View;

class PunctualBackClickListener implements View.OnClickListener {

    final DetailsCashTransferPunctual punctual;

    PunctualBackClickListener(DetailsCashTransferPunctual punctual) {
        this.punctual = punctual;
    }

    @Override
    public void onClick(View v) {
        if (punctual.getActivity() != null) {
            punctual.getActivity().onBackPressed();
        }
    }
}
