/*
 * Editor action listener that runs the label fragment's validateLabel when the keyboard's Done
 * action fires.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LabelEditorActionListener implements TextView.OnEditorActionListener {

    final NewCashTransferLabelFragment fragment;

    LabelEditorActionListener(NewCashTransferLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is consumed by returning true, so the editor skips its default handling; any other
        // action returns false and keeps default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.validateLabel();
            return true;
        }
        return false;
    }
}
