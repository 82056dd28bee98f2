/*
 * Key listener that, when Enter is pressed in the amount field, passes the field's current text to
 * the fragment's saveAmount.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.KeyEvent;
import android.view.View;

class AmountKeyListener implements View.OnKeyListener {

    final NewCashTransferAmountFragment fragment;

    AmountKeyListener(NewCashTransferAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down event triggers a save, so one Enter press saves once and not again on
        // key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER) {
            if (fragment.amountEditText.getText() != null) {
                fragment.saveAmount(fragment.amountEditText.getText().toString());
            }
        }
        // Returning false leaves the event unconsumed, so the field still gets its own Enter
        // handling.
        return false;
    }
}
