/*
 * Re-checks the amount field on every edit. It restyles the field and its indice view and turns
 * the typed text into a number. It then reads the minimum and maximum from the shared
 * CashTransferForm singleton and either enables the next button or shows the matching limit
 * message. An empty field switches to the large empty style and disables the button. All state
 * lives in the fragment's views, which the watcher only reads and sets.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.transfer.CashTransferForm;

import java.text.DecimalFormat;

class AmountTextWatcher implements TextWatcher {

    final NewCashTransferAmountFragment fragment;

    AmountTextWatcher(NewCashTransferAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text uses the smaller 52sp editing size, with the indice shown at 28sp and the
        // cursor visible.
        if (fragment.amountEditText.getText() != null && fragment.amountEditText.getText().toString().length() > 0) {
            fragment.amountEditText.setCursorVisible(true);
            fragment.amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 52f);
            fragment.indiceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
            AppUtils.showKeyboard(fragment.getContext());
            // Turns typed input into a plain decimal: the comma becomes a dot, the euro sign and
            // spaces are removed, and a doubled dot is collapsed. For example, "1 250,5 €" becomes
            // "1250.5".
            String value = fragment.amountEditText.getText().toString().replace(",", ".").replace("€", "").replace(" ", "").replace("..", ".");
            // Empty text, text with two or more dots, or only a dot, would not parse as a number,
            // so it is skipped and the button and messages keep their current state.
            if (!value.isEmpty() && !value.matches(".*\\..*\\..*") && !value.matches("\\.")) {
                // Rounds to at most two decimals through DecimalFormat. The formatted string may
                // use the locale's comma separator, so it is turned back into a dot before
                // parsing; 1250.5 formats as "1250.5" and parses back to 1250.5.
                double mValue = Double.parseDouble(new DecimalFormat("##.##").format(Double.valueOf(value)).replace(",", "."));
                double limitMax;
                double limitMin;

                // P2P limits come from the prepared fields, other transfers from the allowed destination
                if (CashTransferForm.getInstance().getProcess().equalsIgnoreCase(CashTransferForm.TransferMode.P2P.getValue())) {
                    limitMax = Double.parseDouble(CashTransferForm.getInstance().prepareFields.getAmount().getMaxValue());
                    limitMin = Double.parseDouble(CashTransferForm.getInstance().prepareFields.getAmount().getMinValue());

                } else {
                    limitMin = CashTransferForm.getInstance().allowedDestination.getThreshold();
                    limitMax = CashTransferForm.getInstance().allowedDestination.getCeiling();

                }

                // Starts from the valid state with both messages hidden, so each change clears the
                // previous result before the checks below.
                fragment.nextButton.setEnabled(true);
                fragment.maximumAmountInfo.setVisibility(View.GONE);
                fragment.minimumAmountInfo.setVisibility(View.GONE);

                // Only the first matching check applies, in this order: maximum, minimum, zero.
                // Bounds are exclusive, so an amount equal to a limit passes. A limitMax of zero
                // or below skips the ceiling check: with limitMax 0, an amount of 5000 is checked
                // only against the minimum and zero.
                if (limitMax > 0 && mValue > limitMax) {
                    fragment.nextButton.setEnabled(false);
                    fragment.maximumAmountInfo.setVisibility(View.VISIBLE);
                    fragment.maximumAmountInfo.setText(fragment.getString(R.string.cashtransfer_amount_maximum_amount, Double.toString(limitMax)));
                } else if (mValue < limitMin) {
                    fragment.nextButton.setEnabled(false);
                    fragment.minimumAmountInfo.setVisibility(View.VISIBLE);
                    fragment.minimumAmountInfo.setText(fragment.getString(R.string.cashtransfer_amount_minimum_amount, Double.toString(limitMin)));

                } else if (mValue == 0) {
                    // A zero amount that passed the minimum check, for example with limitMin 0,
                    // disables the button but shows no message.
                    fragment.nextButton.setEnabled(false);
                }
            }

        } else {
            // Empty field: the cursor is hidden, the text size is 100sp, the indice shrinks to
            // 0sp, and the next button stays disabled until an amount is typed.
            fragment.amountEditText.setCursorVisible(false);
            fragment.amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100f);
            fragment.indiceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0f);
            AppUtils.showKeyboard(fragment.getContext());
            fragment.nextButton.setEnabled(false);
        }

        // Runs after either branch on every change, so the window keeps resizing around the
        // keyboard.
        fragment.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
