/*
 * Keeps the tags validate button enabled while the input has text or earlier edits are unsaved.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.text.Editable;
import android.text.TextWatcher;

class TagsTextWatcher implements TextWatcher {
    final OperationDetailsTagsFragment tagsFragment;

    TagsTextWatcher(OperationDetailsTagsFragment fragment) {
        tagsFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input with hasChanges false disables the button. One typed character, or any
        // earlier add or remove, enables it.
        boolean enabled = (s.length() > 0 || tagsFragment.hasChanges);
        tagsFragment.validateButton.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
