package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies each edit of the form field into the prepared recipient data.
 */
class LastNameTextWatcher implements TextWatcher {
    final NewRecipientFormFragment fragment;

    LastNameTextWatcher(NewRecipientFormFragment frag) {
        fragment = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        NewRecipientFormFragment.postLastNameUpdate(fragment);
    }
}
