/*
 * Text watcher for the evidence email screen that switches the activity window to resize for the
 * soft keyboard whenever the text changes.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

class EvidenceEmailSoftInputWatcher implements TextWatcher {

    final DetailsCashTransferEvidenceEmail email;

    EvidenceEmailSoftInputWatcher(DetailsCashTransferEvidenceEmail email) {
        this.email = email;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Set again on every change; requireActivity throws if the fragment is no longer attached.
        email.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
