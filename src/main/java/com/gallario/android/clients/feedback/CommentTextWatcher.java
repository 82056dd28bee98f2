/*
 * Keeps the feedback form's submit button and remaining-character counter in step with the comment
 * field as the user types.
 */
package com.gallario.android.clients.feedback;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
    final FeedbackFragment fragment;

    CommentTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Submit is enabled only while the comment is non-empty, and the counter shows maxLength
        // minus the current length, e.g. 500 - 12 = 488.
        this.fragment.submitButton.setEnabled(charSequence.length() > 0);
        this.fragment.charCounter.setText(this.fragment.maxLength - charSequence.length() + " caractères restants");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
