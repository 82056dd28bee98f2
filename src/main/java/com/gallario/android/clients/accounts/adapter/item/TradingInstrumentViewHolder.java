/*
 * Binds one TradingAccountInstrument to a row with its label, its weight shown as a percentage,
 * and its price followed by its currency.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;

import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.TradingAccountInstrument;
import com.gallario.android.clients.core.ui.BaseTextView;

public class TradingInstrumentViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelTextView;
    BaseTextView weightTextView;
    BaseTextView amountTextView;

    public TradingInstrumentViewHolder(View itemView) {
        super(itemView);
        labelTextView = itemView.findViewById(R.id.instrumentLabelTextView);
        weightTextView = itemView.findViewById(R.id.instrumentWeightTextView);
        amountTextView = itemView.findViewById(R.id.instrumentAmountTextView);
    }

    public void bind(TradingAccountInstrument tradingAccountInstrument) {

        // A null instrument leaves the row untouched.
        if(tradingAccountInstrument!=null) {

            // A null or empty label keeps the text already in the view. Weight and price, by
            // contrast, are cleared when they are missing.
            if(tradingAccountInstrument.getLabel()!=null && tradingAccountInstrument.getLabel().length() > 0) {
                labelTextView.setText(tradingAccountInstrument.getLabel());
            }

            if(tradingAccountInstrument.getWeight()!=null) {
                // The weight text is the fixed prefix, then the formatted value, then the
                // formatted percent unit.
                weightTextView.setText("Part : ");
                weightTextView.append(AppUtils.formatValue(tradingAccountInstrument.getWeight().getValue()));
                weightTextView.append(AppUtils.getFormattedUnit("%"));
            } else {
                weightTextView.setText("");
            }

            if(tradingAccountInstrument.getPrice()!=null) {
                amountTextView.setText(AppUtils.formatValue(tradingAccountInstrument.getPrice().getValue()));
                // The price text is the formatted value, then a space and the price's currency as
                // given.
                amountTextView.append(CommonUtils.newBuilderWithString(" ")
                           .append(tradingAccountInstrument.getPrice().getCurrency())
                           .toString());
            } else {
                amountTextView.setText("");
            }
        }
    }
}
