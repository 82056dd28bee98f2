/*
 * Click handler for the evidence email screen that sends a back press to its activity, and does
 * nothing once the fragment has no activity.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.view.View;

class EvidenceEmailBackClickListener implements View.OnClickListener {

    final DetailsCashTransferEvidenceEmail email;

    EvidenceEmailBackClickListener(DetailsCashTransferEvidenceEmail email) {
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        if (email.getActivity() != null) {
            email.getActivity().onBackPressed();
        }
    }
}
