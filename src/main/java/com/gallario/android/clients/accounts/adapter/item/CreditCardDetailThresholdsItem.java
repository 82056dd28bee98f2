/*
 * Shows a card's national purchase and withdrawal thresholds: for each, the amount used, the
 * limit, a progress bar of usage and the amount still available. bindThresholds first switches
 * between the two threshold blocks and a disabled label, then fills the texts from each threshold
 * whose id it knows. The constructor looks up all views once, after inflating the layout.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.CreditcardThreshold;
import com.gallario.android.clients.core.ui.BaseTextView;

import java.util.List;

public class CreditCardDetailThresholdsItem extends LinearLayout {

    BaseTextView buyAmountTextView;
    BaseTextView withdrawAmountTextView;
    BaseTextView buyLimitTextView;
    BaseTextView withdrawLimitTextView;
    BaseTextView buyAvailableTextView;
    BaseTextView withdrawAvailableTextView;
    ProgressBar buyProgressBar;
    ProgressBar withdrawProgressBar;
    View buyLayout;
    View withdrawLayout;
    View guidelineView;
    BaseTextView disableLabel;

    public CreditCardDetailThresholdsItem(Context context) {
        this(context, null);
    }

    public CreditCardDetailThresholdsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditCardDetailThresholdsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        inflate(getContext(), R.layout.item_creditcard_detail_thresholds, this);
        buyAmountTextView = findViewById(R.id.buyAmountTextView);
        withdrawAmountTextView = findViewById(R.id.withdrawAmountTextView);
        buyLimitTextView = findViewById(R.id.buyLimitTextView);
        withdrawLimitTextView = findViewById(R.id.withdrawLimitTextView);
        buyAvailableTextView = findViewById(R.id.buyAmountAvailableTextView);
        withdrawAvailableTextView = findViewById(R.id.withdrawAmountAvailableTextView);
        buyProgressBar = findViewById(R.id.buyProgressBar);
        withdrawProgressBar = findViewById(R.id.withdrawProgressBar);
        buyLayout = findViewById(R.id.buyLayout);
        withdrawLayout = findViewById(R.id.withdrawLayout);
        guidelineView = findViewById(R.id.guideline);
        disableLabel = findViewById(R.id.disableLabel);
    }

    /**
     * When isEnabled is false, both blocks and the guideline are hidden and disableLabel is shown;
     * the threshold texts are still filled, just not visible. A null or empty list leaves every
     * text as it was.
     */
    public void bindThresholds(List<CreditcardThreshold> thresholds, boolean isEnabled) {
        buyLayout.setVisibility(isEnabled ? VISIBLE : GONE);
        withdrawLayout.setVisibility(isEnabled ? VISIBLE : GONE);
        guidelineView.setVisibility(isEnabled ? VISIBLE : GONE);
        disableLabel.setVisibility(isEnabled ? GONE : VISIBLE);

        if (thresholds != null && thresholds.size() > 0) {
            for (CreditcardThreshold threshold : thresholds) {
                // Ids are matched without regard to case, and any other id is skipped. If an id
                // appears twice, the later entry's values win.
                if (threshold.getId().equalsIgnoreCase("national_buy")) {
                    // The empty-string prefix makes the formatted value a String for setText. The
                    // trailing space added below separates the used amount from the limit text,
                    // which starts with " sur ".
                    buyAmountTextView.setText("" + AppUtils.formatValue(threshold.getCurrent()));
                    buyAmountTextView.append(AppUtils.getFormattedCurrencySymbol(threshold.getCurrency()));
                    buyAmountTextView.append(" ");
                    buyLimitTextView.setText(new StringBuilder(" sur ").append(AppUtils.formatValue(threshold.getLimit())).toString());
                    buyLimitTextView.append(AppUtils.getFormattedCurrencySymbol(threshold.getCurrency()));
                    // The cast truncates the percentage; for example, 37.8 gives progress 37.
                    buyProgressBar.setProgress((int) threshold.getUsagePercentage());
                    buyAvailableTextView.setText("" + AppUtils.formatValue(threshold.getAvailableAmount()));
                    buyAvailableTextView.append(AppUtils.getFormattedCurrencySymbol(threshold.getCurrency()));
                } else if (threshold.getId().equalsIgnoreCase("national_withdraw")) {
                    // Fills the withdrawal views in the same way as the purchase block above.
                    withdrawAmountTextView.setText("" + AppUtils.formatValue(threshold.getCurrent()));
                    withdrawAmountTextView.append(AppUtils.getFormattedCurrencySymbol(threshold.getCurrency()));
                    withdrawAmountTextView.append(" ");
                    withdrawLimitTextView.setText(new StringBuilder(" sur ").append(AppUtils.formatValue(threshold.getLimit())).toString());
                    withdrawLimitTextView.append(AppUtils.getFormattedCurrencySymbol(threshold.getCurrency()));
                    withdrawProgressBar.setProgress((int) threshold.getUsagePercentage());
                    withdrawAvailableTextView.setText("" + AppUtils.formatValue(threshold.getAvailableAmount()));
                    withdrawAvailableTextView.append(AppUtils.getFormattedCurrencySymbol(threshold.getCurrency()));
                }

            }
        }
    }
}
