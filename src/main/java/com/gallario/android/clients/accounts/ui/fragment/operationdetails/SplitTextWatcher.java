/*
 * Enables the split screen's validate button only while both the amount and the label fields hold
 * text; the before and after callbacks are left empty.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.text.Editable;
import android.text.TextWatcher;

class SplitTextWatcher implements TextWatcher {
    final OperationDetailsSplitFragment splitFragment;

    SplitTextWatcher(OperationDetailsSplitFragment fragment) {
        splitFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read on every change, whichever field fired. Amount "12" with an empty
        // label gives false; adding a label "Rent" gives true.
        boolean enabled = (splitFragment.amountEditText.getText() != null
                && splitFragment.amountEditText.getText().toString().length() > 0
                && splitFragment.labelEditText.getText() != null
                && splitFragment.labelEditText.getText().toString().length() > 0);
        splitFragment.validateButton.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
