package com.gallario.android.clients.advancedsearch.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

/**
 * Hands the date picked in a [DatePickerDialog] to [onDateSelected] as a calendar.
 */
class DatePickerListener(private val onDateSelected: (Calendar) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        onDateSelected(Calendar.getInstance().apply { set(year, month, dayOfMonth) })
    }
}
