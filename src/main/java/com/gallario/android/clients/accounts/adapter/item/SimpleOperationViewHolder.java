/*
 * Binds an IncomingOperation to a row that shows its label and a colored amount followed by the
 * currency symbol.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.IncomingOperation;
import com.gallario.android.clients.core.ui.BaseTextView;

public class SimpleOperationViewHolder extends RecyclerView.ViewHolder {


    BaseTextView operationLabelTextView;
    BaseTextView operationAmountTextView;

    public SimpleOperationViewHolder(View itemView) {
        super(itemView);
        operationLabelTextView = itemView.findViewById(R.id.operationLabelTextView);
        operationAmountTextView = itemView.findViewById(R.id.operationAmountTextView);
    }

    public void bind(IncomingOperation operation) {

        // A null operation leaves the row as the previous bind left it.
        if(operation!=null) {

            // A null label keeps the text already in the view rather than clearing it.
            if(operation.getLabel()!=null) {
                operationLabelTextView.setText(operation.getLabel());
            }

            operationAmountTextView.setText(AppUtils.formatValue(operation.getAmount()));
            operationAmountTextView.append(AppUtils.getFormattedCurrencySymbol(operation.getCurrency()));

            // Only amounts strictly above zero use the positive color; an amount of 0 gets the
            // negative color.
            if(operation.getAmount()>0) {
                operationAmountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountPositiveColor));
            }else {
                operationAmountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountNegativeColor));
            }
        }
    }
}
