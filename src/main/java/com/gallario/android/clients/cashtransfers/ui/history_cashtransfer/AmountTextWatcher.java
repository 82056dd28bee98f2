/*
 * Keeps the editor's transfer amount in step with its amount field: on each text change the text
 * is cleaned, rounded to at most two decimals and stored, with 0.0 for text that cannot be read as
 * one number.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

class AmountTextWatcher implements TextWatcher {

    final DetailsCashTransferEditor editor;

    AmountTextWatcher(DetailsCashTransferEditor editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editor.amountInput.getText() != null && editor.amountInput.getText().toString().length() > 0) {
            // Commas become dots, euro signs and spaces are dropped and a doubled dot is
            // collapsed, so "1 234,567 €" becomes "1234.567".
            String amountText = editor.amountInput.getText().toString().replace(
                    ",", ".").replace("€", "").replace(" ", "").replace("..", ".");
            // Text that still has two or more dots, or is a lone dot, stores 0.0 without being
            // parsed.
            if (amountText.matches(".*\\..*\\..*") || amountText.matches("\\.")) {
                editor.transferData.setAmount(0.0);
            } else {
                DecimalFormat format = new DecimalFormat("##.##");
                try {
                    // With "##.##" the example gives "1234.57"; the comma swap covers locales
                    // whose decimal separator is a comma.
                    String amountValue = format.format(Double.valueOf(amountText)).replace(",", ".");
                    editor.transferData.setAmount(Double.parseDouble(amountValue));
                } catch (NumberFormatException e) {
                    // Text that is empty or not a number once cleaned is stored as 0.0.
                    editor.transferData.setAmount(0.0);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
