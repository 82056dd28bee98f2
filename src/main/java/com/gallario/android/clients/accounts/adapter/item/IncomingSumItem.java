/*
 * Shows the total of incoming amounts with a label that explains it. bind replaces the label text
 * when a setting in the application settings is off, then writes the balance with its currency
 * symbol in a colour chosen by its sign.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.AccountBalance;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseTextView;

public class IncomingSumItem extends ConstraintLayout {

    BaseTextView balanceTextView;
    BaseTextView infoTextView;

    public IncomingSumItem(Context context) {
        this(context, null);
    }

    public IncomingSumItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomingSumItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_account_detail_incomings_sum_cell, this);
        balanceTextView = findViewById(R.id.balance);
        infoTextView = findViewById(R.id.label);
    }

    public void bind(AccountBalance balance) {
        // When the setting is on, the label keeps the text from the inflated layout; this branch
        // never puts that text back.
        if (!BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
            infoTextView.setText(R.string.operation_incomings_others);
        }
        // A missing balance is shown as zero in euros with the negative colour, the same as any
        // amount that is not above zero.
        if (balance == null) {
            balanceTextView.setText(AppUtils.formatValue(0.0));
            balanceTextView.append(AppUtils.getFormattedCurrencySymbol("EUR"));
            balanceTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.amountNegativeColor));
        } else {
            balanceTextView.setText(AppUtils.formatValue(balance.getAmount()));
            balanceTextView.append(AppUtils.getFormattedCurrencySymbol(balance.getCurrency()));
            // An amount of exactly 0 uses the negative colour.
            balanceTextView.setTextColor(ContextCompat.getColor(getContext(), balance.getAmount() > 0 ? R.color.amountPositiveColor : R.color.amountNegativeColor));
        }

    }
}
