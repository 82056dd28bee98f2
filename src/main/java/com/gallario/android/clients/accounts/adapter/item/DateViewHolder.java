/*
 * Turns a date into a section header label: today, yesterday, or a full written date. Today and
 * yesterday are judged in the device's default time zone.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.text.format.DateUtils;
import android.view.View;

import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

import java.util.Calendar;
import java.util.Date;

public class DateViewHolder extends RecyclerView.ViewHolder {

    BaseTextView dateTextView;

    public DateViewHolder(View itemView) {
        super(itemView);
        dateTextView = itemView.findViewById(R.id.dateTextView);
    }

    /**
     * date must be non-null.
     */
    public void bind(Date date) {

        String dateLabel;
        if (DateUtils.isToday(date.getTime())) {
            dateLabel = itemView.getContext().getString(R.string.today);
        }
        else {
            // Yesterday is found by stepping the current calendar back one day, which rolls the
            // month and year over. On the first of January it lands on the last day of the
            // previous year, so the year, the month and the day are all compared.
            Calendar yesterday = Calendar.getInstance();
            Calendar operationDate = Calendar.getInstance();
            operationDate.setTimeInMillis(date.getTime());
            yesterday.add(Calendar.DATE, -1);
            boolean isYesterday = yesterday.get(Calendar.YEAR) == operationDate.get(Calendar.YEAR) &&
                                  yesterday.get(Calendar.MONTH) == operationDate.get(Calendar.MONTH) &&
                                  yesterday.get(Calendar.DATE) == operationDate.get(Calendar.DATE);
            if (isYesterday) {
                dateLabel = itemView.getContext().getString(R.string.yesterday);
            }
            else {
                // The pattern gives the weekday name, a two-digit day, the full month name and a
                // four-digit year.
                dateLabel = AppUtils.formatDate(date, "EEEE dd MMMM yyyy");
            }
        }

        dateTextView.setText(dateLabel);
    }
}
