/*
 * Shows one trading account position as a dark-themed block of label/value rows plus a colored
 * variation indicator. Each constructor inflates the same layout into this view and caches its
 * child views, so one instance can be reused for many positions. setPosition first clears every
 * row and label, then fills them from the position. Row labels come from the position's headings,
 * looked up by fixed ids, and values are colored by their sign. The last-movement and compensation
 * rows are hidden when their data is absent.
 */
package com.gallario.android.clients.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.util.AppUtils;

import app.util.CommonUtils;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.TradingAccountPosition;
import com.gallario.android.clients.accounts.ui.view.TradingView;
import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.core.model.common.MonetaryAmount;
import com.gallario.android.clients.core.ui.BaseTextView;

import java.util.HashMap;
import java.util.Map;

public class TradingPositionDetails extends LinearLayout {

    /**
     * These fields are assigned once in initViews and reused by every setPosition call, so the
     * layout must contain every id looked up there.
     */
    private View varIndicator;
    private BaseTextView varLabel;
    private BaseTextView lastLabel;
    private TradingView amountView;
    private TradingView quantityView;
    private TradingView priceView;
    private TradingView gainLossView;
    private TradingView movementView;
    private TradingView compensationView;

    public TradingPositionDetails(Context context) {
        super(context);
        initViews();
    }

    public TradingPositionDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TradingPositionDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * All three constructors call this, so the fields are filled whatever way the view is created,
     * before setPosition can use them.
     */
    private void initViews() {


        final TradingView.Theme theme = TradingView.Theme.DARK;


        // Passing this as the root attaches the layout's children to this LinearLayout, and the
        // lookups below search that inflated tree.
        View container = LinearLayout.inflate(this.getContext(), R.layout.ui_customer_account_trading_position, this);
        this.varIndicator = container.findViewById(R.id.instrumentVarIndicator);
        this.varLabel = container.findViewById(R.id.instrumentVarLabelTextView);
        this.lastLabel = container.findViewById(R.id.instrumentLastLabelTextView);
        amountView = container.findViewById(R.id.tradingAmount);
        quantityView = container.findViewById(R.id.tradingQuantity);
        priceView = container.findViewById(R.id.tradingPrice);
        gainLossView = container.findViewById(R.id.tradingLatentes);
        movementView = container.findViewById(R.id.tradingMovement);
        compensationView = container.findViewById(R.id.tradingCompensed);


        // Every row gets the same fixed theme, so the rows look alike regardless of where the view
        // is placed.
        amountView.setTheme(theme);
        quantityView.setTheme(theme);
        priceView.setTheme(theme);
        gainLossView.setTheme(theme);
        movementView.setTheme(theme);
        compensationView.setTheme(theme);
    }


    /**
     * Calling this again, with another position or with null, replaces what was shown, because
     * every row and label is cleared before anything is filled.
     */
    public void setPosition(TradingAccountPosition position) {

        amountView.clearValues();
        quantityView.clearValues();
        priceView.clearValues();
        gainLossView.clearValues();
        movementView.clearValues();
        compensationView.clearValues();
        this.varIndicator.setVisibility(View.GONE);
        this.varLabel.setText("");
        this.lastLabel.setText("");


        // The labels and the indicator are reset before this return, so they never keep what the
        // previous position set.
        if (position == null
                || position.getHeadings() == null) {
            return;
        }

        // Heading labels keyed by their id
        Map<String, String> labels = new HashMap<>();

        // When two headings share an id, the later one's label wins, since put overwrites the
        // earlier entry.
        for (CompositionHeading heading : position.getHeadings()) {
            labels.put(heading.getId(), heading.getLabel());
        }

        this.varIndicator.setVisibility(View.GONE);
        // A positive value gets the positive color and a negative one the negative color. The
        // indicator becomes visible whenever a variation exists, zero included.
        if (position.getVar() != null) {
            if (position.getVar().getValue() > 0) {
                this.varIndicator.setBackgroundColor(this.getContext().getColor(R.color.tradingPositiveColor));
            } else if (position.getVar().getValue() < 0) {
                this.varIndicator.setBackgroundColor(this.getContext().getColor(R.color.tradingNegativeColor));
            }

            this.varIndicator.setVisibility(View.VISIBLE);

            if (position.getVar().getValue() > 0) {
                this.varLabel.setTextColor(this.getContext().getColor(R.color.tradingPositiveColor));
            } else if (position.getVar().getValue() < 0) {
                this.varLabel.setTextColor(this.getContext().getColor(R.color.tradingNegativeColor2));
            }
            // The label reads as the formatted variation followed by the formatted percent unit.
            this.varLabel.setText(AppUtils.formatValue(position.getVar().getValue(), position.getVar().getDecimals()));
            this.varLabel.append(AppUtils.getFormattedUnit("%"));
        }
        // The last price is shown with its own currency as the unit.
        if (position.getLast() != null) {
            this.lastLabel.setText(AppUtils.formatValue(position.getLast().getValue(), position.getLast().getDecimals()));
            this.lastLabel.append(AppUtils.getFormattedUnit(position.getLast().getCurrency()));
        }
        if (position.getAmount() != null) {
            // A missing heading falls back to an empty label, so the row still shows its value.
            final String amountLabel = labels.get("amount") != null ? labels.get("amount") : "";
            final String amount = AppUtils.formatValue(position.getAmount().getValue(), position.getAmount().getDecimals());
            amountView.setValues(amountLabel, amount, position.getAmount().getCurrency());
        }

        final String quantityLabel = labels.get("quantity") != null ? labels.get("quantity") : "";
        // The quantity is read without a null check, so the position must carry one. The pattern
        // is built from its decimal count and applied with String.format, whose decimal separator
        // follows the default locale.
        quantityView.setValues(quantityLabel, String.format(CommonUtils.concatStringIntString("%.", position.getQuantity().getDecimals(), "f"), position.getQuantity().getValue()), "");
        // The buying price is shown only when it is present.
        if (position.getBuyingPrice() != null) {
            final String priceLabel = labels.get("buyingPrice") != null ? labels.get("buyingPrice") : "";
            final String price = AppUtils.formatValue(position.getBuyingPrice().getValue(), position.getBuyingPrice().getDecimals());
            priceView.setValues(priceLabel, price, position.getBuyingPrice().getCurrency());
        }

        MonetaryAmount gainLoss = position.getGainLoss();
        if (gainLoss != null) {
            // Only a strictly positive gain gets a "+" prefix. Zero and negative values get none
            // here.
            String signVar = position.getGainLoss().getValue() > 0 ? "+" : "";
            final String position_gainLossLabel = labels.get("amountVariation") != null ? labels.get("amountVariation") : "";
            String position_gainLoss_1 = CommonUtils.newBuilderWithString(signVar).append(AppUtils.formatValue(position.getGainLoss().getValue(), position.getGainLoss().getDecimals())).toString();
            // The gain percentage is shown only when it is present.
            final String gainLossPercent = position.getGainLossPercent() != null ? AppUtils.formatWithDecimals(position.getGainLossPercent().getValue(), position.getGainLossPercent().getDecimals()) : "";
            // The sub-value is the percentage with its "%" unit. Both are empty strings when no
            // percentage exists, so the amount row still fills.
            gainLossView.setValuesWithSub(position_gainLossLabel, position_gainLoss_1, position.getGainLoss().getCurrency(), gainLossPercent, position.getGainLossPercent() != null ? "%" : "");
            if (position.getGainLoss().getValue() > 0) {
                this.gainLossView.setValueColor(this.getContext().getColor(R.color.tradingPositiveColor));
            } else if (position.getGainLoss().getValue() < 0) {
                this.gainLossView.setValueColor(this.getContext().getColor(R.color.tradingNegativeColor2));
            }

            // The percentage is colored on its own sign, separately from the amount, so the two
            // can differ in color.
            if (position.getGainLossPercent() != null && position.getGainLossPercent().getValue() > 0) {
                this.gainLossView.setSubValueColor(this.getContext().getColor(R.color.tradingPositiveColor));
            } else if (position.getGainLossPercent() != null && position.getGainLossPercent().getValue() < 0) {
                this.gainLossView.setSubValueColor(this.getContext().getColor(R.color.tradingNegativeColor2));
            }
        }
        // Visibility is set on every call in both branches, so a row shown for an earlier position
        // is hidden when the new one has no date.
        if (position.getLastMovementDate() != null) {
            this.movementView.setVisibility(View.VISIBLE);
            String positionLastMovmt = labels.get("lastMovementDate") != null ? labels.get("lastMovementDate") : "";
            // The stored date is expected in year-month-day form and is shown as day/month/year.
            String lastMovtment_previous_pattern = AppUtils.reformatDate(position.getLastMovementDate(), "yyyy-MM-dd", "dd/MM/yyyy");
            this.movementView.setValues(positionLastMovmt, lastMovtment_previous_pattern, "");
        } else {
            this.movementView.setVisibility(View.GONE);
        }
        // A null or empty compensation hides the row. The empty check also keeps an empty string
        // away from parseDouble.
        if (position.getCompensation() != null && !position.getCompensation().isEmpty()) {
            this.compensationView.setVisibility(View.VISIBLE);
            String position_lastmovementLabel = labels.get("compensation") != null ? labels.get("compensation") : "";
            String position_compensation_1;
            // Double.parseDouble throws NumberFormatException for text that is not a number, and
            // nothing here catches it. Only a strictly positive value gets the "+" prefix.
            boolean position_compensation_2 = (Double.parseDouble(position.getCompensation()) > 0);
            String position_compensation = position_compensation_2 ? "+" : "";
            // The original text is appended unchanged after the prefix, so "12.5" shows as "+12.5"
            // and "-3" stays "-3".
            position_compensation_1 = CommonUtils.newBuilderWithString(position_compensation).append(position.getCompensation()).toString();
            compensationView.setValues(position_lastmovementLabel, position_compensation_1, "");
        } else {
            compensationView.setVisibility(View.GONE);
        }
    }
}
