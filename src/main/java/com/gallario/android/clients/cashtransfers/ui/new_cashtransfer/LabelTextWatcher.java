/*
 * Text watcher that refreshes the label fragment's count text on each change; the before and after
 * callbacks do nothing.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.text.Editable;
import android.text.TextWatcher;

class LabelTextWatcher implements TextWatcher {

    final NewCashTransferLabelFragment fragment;

    LabelTextWatcher(NewCashTransferLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs from onTextChanged, so the count is refreshed as soon as the new text is in place.
        fragment.updateCountText();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
