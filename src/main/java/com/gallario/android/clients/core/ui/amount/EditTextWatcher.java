/*
 * Forwards every text change of one EditText to a callback, passing the field along with the full
 * new text so one callback can serve several fields.
 */
package com.gallario.android.clients.core.ui.amount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWatcher implements TextWatcher {
    public interface TextChangeCallback {

        public void onValueChanged(EditText editText, String value);
    }

    private final EditText editText;
    private final TextChangeCallback callback;

    public EditTextWatcher(EditText editText, TextChangeCallback callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs in onTextChanged, so the callback sees the text before any afterTextChanged
        // listener has changed it.
        callback.onValueChanged(this.editText, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
