/*
 * Binds one operation to a list row: its label, its signed amount, and a status line that is shown
 * only for preauthorizations. The constructor saves the label's original colours, so a recycled
 * row can get them back after a preauthorization has greyed it out.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.core.ui.BaseTextView;

public class OperationStatusViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelTextView;
    BaseTextView statusTextView;
    BaseTextView amountTextView;
    private final ColorStateList labelDefaultColors;

    public OperationStatusViewHolder(View itemView) {
        super(itemView);
        labelTextView = itemView.findViewById(R.id.operationLabelTextView);
        statusTextView = itemView.findViewById(R.id.operationStatusTextView);
        amountTextView = itemView.findViewById(R.id.operationAmountTextView);
        // Read before any bind changes the colour, so this keeps the layout's own colour state
        // list.
        labelDefaultColors = labelTextView.getTextColors();
    }

    public void bind(Operation operation) {
        if (operation != null) {
            // With no operation label, the text view keeps the text it had before.
            if (operation.getOperationLabel() != null) {
                labelTextView.setText(operation.getOperationLabel().getBody());
            }
            amountTextView.setText(AppUtils.formatValue(operation.getAmount()));
            amountTextView.append(AppUtils.getFormattedCurrencySymbol(operation.getCurrency()));
            if (operation.getAmount() > 0) {
                amountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountPositiveColor));
            } else {
                amountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountNegativeColor));
            }
            // The status id is compared without regard to case, so "PreAuthorization" also
            // matches.
            if (operation.getStatus() != null
                    && operation.getStatus().getId().equalsIgnoreCase("preauthorization")) {
                String status = operation.getStatus().getLabel();
                // The grey overrides the amount colour chosen above. Other statuses restore the
                // label colour and hide statusTextView.
                int color = ContextCompat.getColor(itemView.getContext(), R.color.textColorDisabled);
                statusTextView.setTextColor(color);
                amountTextView.setTextColor(color);
                labelTextView.setTextColor(color);
                statusTextView.setText(status);
                statusTextView.setVisibility(View.VISIBLE);
            } else {
                labelTextView.setTextColor(labelDefaultColors);
                statusTextView.setText(null);
                statusTextView.setVisibility(View.GONE);
            }

        }
    }
}
