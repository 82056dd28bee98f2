/*
 * Reformats an amount field after each edit: the integer part is grouped in threes with spaces, at
 * most two decimals are kept, and a comma is shown as the decimal mark. afterTextChanged turns the
 * text into dot-decimal form, formats it, then writes it back with commas. lastFormatted holds the
 * last accepted value so that input with two decimal marks can be rolled back.
 */
package com.gallario.android.clients.core.ui.amount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountTextWatcher implements TextWatcher {
    private String lastFormatted = "";

    /**
     * Weak so the watcher does not keep the view alive; once the view is gone, edits are ignored.
     */
    private final WeakReference<EditText> editTextRef;

    public AmountTextWatcher(AppCompatEditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        // Groups digits by three with a space, e.g. 1234567 becomes "1 234 567".
        final NumberFormat f = new DecimalFormat("#,###", symbols);
        final EditText editText = editTextRef.get();
        if (editText == null)
            return;
        String editTextString = editable.toString().replace(" ", "");
        // Returns before the listener is detached, so an empty or all-space field is left
        // untouched.
        if(editTextString.isEmpty()){
            return;
        }
        // Detached because setText below would otherwise call afterTextChanged again; it is
        // reattached at the end.
        editText.removeTextChangedListener(this);
        String cleanString = editTextString.replace("\u20ac", "").replace(",", ".");
        if (cleanString.indexOf(".") == 0) {
            // Removes every dot, not just the leading one, e.g. ".5" becomes "5".
            cleanString = cleanString.replace(".", "");
        }
        // Trims to two decimals: "1234.567" has its dot at 4 and length 8, so it is cut to
        // "1234.56".
        if (cleanString.contains(".") && cleanString.length() - cleanString.indexOf(".") > 3) {
            cleanString = cleanString.substring(0, cleanString.length() - (cleanString.length() - cleanString.indexOf(".") - 3));
        }
        // Count '.' occurrences
        Matcher m = Pattern.compile("[.]").matcher(cleanString);
        int count = 0;
        while (m.find()) count++;
        // A second decimal mark rejects the edit and restores the last accepted text.
        if (count > 1) {
            cleanString = lastFormatted;
        } else {
            String formatted;
            if (cleanString.contains(".")) {
                formatted = f.format(Long.parseLong(cleanString.substring(0, cleanString.indexOf("."))));
                formatted = formatted + cleanString.substring(cleanString.indexOf("."), cleanString.length());
                cleanString = formatted;
            } else if (!cleanString.equalsIgnoreCase("")) {
                formatted = f.format(Long.parseLong(cleanString));
                cleanString = formatted;
            }
            // Kept per instance, so the fallback belongs to this field only.
            lastFormatted = cleanString;
        }


        String result = String.valueOf(cleanString);
        editText.setText(result.replace(".", ","));
        // The cursor goes to the end; result has the same length as the shown text because only
        // the dot is swapped.
        editText.setSelection(result.length());
        editText.addTextChangedListener(this);
    }
}
