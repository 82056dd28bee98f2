/*
 * Copies the editor's label field into its transfer data on each text change and switches the
 * window to resize for the soft keyboard.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

class LabelTextWatcher implements TextWatcher {

    final DetailsCashTransferEditor editor;

    LabelTextWatcher(DetailsCashTransferEditor editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while the editor is not attached and resumed are ignored, so neither the
        // label nor the input mode is touched then.
        if (editor.isAdded() && editor.isResumed()) {
            if (editor.labelInput.getText() != null) {
                editor.transferData.setLabel(editor.labelInput.getText().toString());
            }
            editor.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
