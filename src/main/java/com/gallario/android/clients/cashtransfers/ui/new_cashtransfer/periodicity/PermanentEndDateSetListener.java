/*
 * Receives the date picked in the permanent fragment's end-date dialog. It writes that date to the
 * fragment's end-date label as dd MMMM yyyy and to the form's periodic end date as yyyy-MM-dd.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.transfer.CashTransferForm;

/**
 * Date-set listener for the end-date selection dialog in {@link com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityPermanentFragment}.
 */
class PermanentEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final NewCashTransferPeriodicityPermanentFragment fragment;

    PermanentEndDateSetListener(final NewCashTransferPeriodicityPermanentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month arrives zero-based from DatePicker and goes to AppUtils.formatDate unchanged, the
        // same way as in the start picker's callback, so both dates use one convention.
        fragment.endDateTextView.setText(AppUtils.formatDate(year, month, day, "dd MMMM yyyy"));
        CashTransferForm.getInstance().transferData.setPeriodicEndDate(AppUtils.formatDate(year, month, day, "yyyy-MM-dd"));
    }
}
