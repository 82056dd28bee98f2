/*
 * Forwards each change of the memo text to the fragment, which recomputes whether its save button
 * is enabled; the before and after callbacks are left empty.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Used to validate the save button when Edittext changes.
 */
 class MemoTextWatcher implements TextWatcher {

    final OperationDetailsMemoFragment memoFragment;

     MemoTextWatcher(OperationDetailsMemoFragment fragment) {
        this.memoFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for typed edits and also for text set from code, so the button state follows every
        // change.
        memoFragment.updateSaveButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
