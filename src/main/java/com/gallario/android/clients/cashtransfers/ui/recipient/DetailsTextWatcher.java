/*
 * Recomputes the save button's enabled state on every text change, enabling it only while
 * RecipientDetailsFragment.isLabelChanged reports the fragment's label input as changed; the
 * before and after callbacks do nothing.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.text.Editable;
import android.text.TextWatcher;

class DetailsTextWatcher implements TextWatcher {
    final RecipientDetailsFragment fragment;

    DetailsTextWatcher(RecipientDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.saveButton.setEnabled(RecipientDetailsFragment.isLabelChanged(fragment, fragment.labelInput));
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {}
}
