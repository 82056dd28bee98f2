/*
 * Keeps the label in step with the identity input on the new recipient form while the two hold the
 * same text. Before an edit it notes whether they match. After the edit it posts the identity
 * update and, if they matched, copies the new identity into the label and runs updateLabel on the
 * UI thread.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

class MirrorTextWatcher implements TextWatcher {
    final NewRecipientFormFragment fragment;
    /**
     * Set before an edit and cleared after the copy, so the match result carries across exactly
     * one edit.
     */
    boolean pendingSync;

    MirrorTextWatcher(NewRecipientFormFragment frag) {
        fragment = frag;
        pendingSync = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(fragment.identityInput.getText().toString().equals(fragment.labelInput.getText().toString())) {
            pendingSync = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(android.text.Editable s) {
        NewRecipientFormFragment.postIdentityUpdate(fragment);
        if(pendingSync) {
            fragment.labelInput.setText(fragment.identityInput.getText().toString());
            Runnable updateLabel = ()-> fragment.updateLabel();
            Activity activity = fragment.getActivity();
            if (activity != null) activity.runOnUiThread(updateLabel);
            pendingSync = false;
        }
    }
}
