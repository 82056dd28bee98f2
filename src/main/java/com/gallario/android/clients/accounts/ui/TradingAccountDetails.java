/*
 * Custom LinearLayout that shows up to four summary cells for a trading account section, each a
 * TradingView holding a label, a value and a unit. Every constructor calls initViews, which
 * inflates ui_customer_account_trading and finds the four cells, so they exist before bindSection
 * runs. bindSection clears all cells, builds an id-to-label map from the section's headings, fills
 * the first cell with cash, and picks the other cells' content by section id: CASH shows valuation
 * and gain/loss, DEFERRED shows the next date and two liquidation amounts. Signed amounts are
 * coloured positive or negative, and zero gets no colour call.
 */
package com.gallario.android.clients.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.TradingAccountSection;
import com.gallario.android.clients.accounts.ui.view.TradingView;
import com.gallario.android.clients.core.model.common.CompositionHeading;

import java.util.HashMap;

public class TradingAccountDetails extends LinearLayout {

    private TradingView firstCell;
    private TradingView secondCell;
    private TradingView thirdCell;
    private TradingView fourthCell;

    public TradingAccountDetails(Context context) {
        super(context);
        initViews();
    }

    /**
     * Must run before bindSection, since bindSection calls clearValues on all four cells without
     * null checks.
     */
    private void initViews() {
        View convertView = LinearLayout.inflate(getContext(), R.layout.ui_customer_account_trading, this);
        firstCell = convertView.findViewById(R.id.firstCell);
        secondCell = convertView.findViewById(R.id.secondCell);
        thirdCell = convertView.findViewById(R.id.thirdCell);
        fourthCell = convertView.findViewById(R.id.fourCell);
    }

    /**
     * sectionId must be non-null once section, headings and account are all present, because
     * equalsIgnoreCase is called on it; ids other than CASH and DEFERRED fill only the first cell
     * and leave the fourth cell's visibility as it was.
     */
    public void bindSection(String sectionId, TradingAccountSection section) {
        // Cleared first so a rebind never shows figures from the previous section when the new one
        // lacks them.
        firstCell.clearValues();
        secondCell.clearValues();
        thirdCell.clearValues();
        fourthCell.clearValues();

        // Nothing beyond the cleared cells is shown unless the section, its headings and its
        // account are all non-null.
        if (section != null) {
            if (section.getHeadings() != null) {
                if (section.getAccount() != null) {
                    HashMap<String, String> allCellsLabel = new HashMap<>();
                    // Bind labels
                    for (CompositionHeading heading : section.getHeadings()) {
                        // A later heading with the same id replaces the earlier label.
                        allCellsLabel.put(heading.getId(), heading.getLabel());
                    }
                    // Bind values
                    if (section.getAccount().getCash() != null) {

                        // Falls back to an empty label when no heading has the expected id, so the
                        // cell still shows the value.
                        String label = "";
                        if (allCellsLabel.get("cash") != null) {
                            label = allCellsLabel.get("cash");
                        }
                        // Formatted with the amount's own decimal count and shown with its own
                        // currency.
                        String value = AppUtils.formatWithDecimals(section.getAccount().getCash().getValue(), section.getAccount().getCash().getDecimals());

                        firstCell.setValues(label, value, section.getAccount().getCash().getCurrency());
                    }

                    // CASH uses three cells, so the fourth is hidden; the DEFERRED branch shows it
                    // again because a reused view may still have it hidden from an earlier CASH
                    // bind.
                    if (sectionId.equalsIgnoreCase("CASH")) {
                        fourthCell.setVisibility(GONE);
                        if (section.getAccount().getValuation() != null) {
                            String label = "";
                            if (allCellsLabel.get("valuation") != null) {
                                label = allCellsLabel.get("valuation");
                            }
                            String value = AppUtils.formatWithDecimals(section.getAccount().getValuation().getValue(), section.getAccount().getValuation().getDecimals());
                            secondCell.setValues(label, value, section.getAccount().getValuation().getCurrency());
                        }

                        // Both the amount and the percentage must be present; with only one of
                        // them the third cell stays cleared.
                        if (section.getAccount().getGainLoss() != null && section.getAccount().getGainLossPercent() != null) {
                            String label = "";
                            if (allCellsLabel.get("gainLoss") != null) {
                                label = allCellsLabel.get("gainLoss");
                            }
                            // A plus sign is prefixed only for strictly positive values: 12.5
                            // becomes + followed by the formatted 12.5, while 0 gets no prefix.
                            String value = new StringBuilder(section.getAccount().getGainLoss().getValue() > 0 ? "+" : "").
                                    append(AppUtils.formatWithDecimals(section.getAccount().getGainLoss().getValue(), section.getAccount().getGainLoss().getDecimals())).toString();
                            String valueSub = AppUtils.formatWithDecimals(section.getAccount().getGainLossPercent().getValue(), section.getAccount().getGainLossPercent().getDecimals());
                            thirdCell.setValuesWithSub(label, value, section.getAccount().getGainLoss().getCurrency(),
                                    valueSub, "%");

                            // Amount and percentage are coloured separately, and a value of
                            // exactly zero gets no colour call.
                            if (section.getAccount().getGainLoss().getValue() > 0)
                                thirdCell.setValueColor(getContext().getColor(R.color.tradingPositiveColor));
                            else if (section.getAccount().getGainLoss().getValue() < 0)
                                thirdCell.setValueColor(getContext().getColor(R.color.tradingNegativeColor));
                            if (section.getAccount().getGainLossPercent().getValue() > 0)
                                thirdCell.setSubValueColor(getContext().getColor(R.color.tradingPositiveColor));
                            else if (section.getAccount().getGainLossPercent().getValue() < 0)
                                thirdCell.setSubValueColor(getContext().getColor(R.color.tradingNegativeColor));
                        }
                    } else if (sectionId.equalsIgnoreCase("DEFERRED")) {
                        fourthCell.setVisibility(VISIBLE);
                        if (section.getAccount().getNextDate() != null) {
                            String label = "";
                            if (allCellsLabel.get("nextDate") != null) {
                                label = allCellsLabel.get("nextDate");
                            }

                            // Converts the stored yyyy-MM-dd string to dd/MM/yyyy; a date has no
                            // currency, so the unit is empty.
                            String value = AppUtils.reformatDate(section.getAccount().getNextDate(), "yyyy-MM-dd", "dd/MM/yyyy");
                            secondCell.setValues(label, value, "");
                        }

                        if (section.getAccount().getLiquidationWaitingAmount() != null) {
                            String label = "";
                            if (allCellsLabel.get("waitingAmount") != null) {
                                label = allCellsLabel.get("waitingAmount");
                            }
                            String value = AppUtils.formatWithDecimals(
                                    section.getAccount().getLiquidationWaitingAmount().getValue(),
                                    section.getAccount().getLiquidationWaitingAmount().getDecimals());

                            // Heading id waitingAmount labels this cell, and positive and negative
                            // amounts are coloured as elsewhere.
                            thirdCell.setValues(label, value, section.getAccount().getLiquidationWaitingAmount().getCurrency());
                            if (section.getAccount().getLiquidationWaitingAmount().getValue() > 0)
                                thirdCell.setValueColor(getContext().getColor(R.color.tradingPositiveColor));
                            else if (section.getAccount().getLiquidationWaitingAmount().getValue() < 0)
                                thirdCell.setValueColor(getContext().getColor(R.color.tradingNegativeColor));
                        }

                        if (section.getAccount().getLiquidationCompensatedAmount() != null) {
                            String label = "";
                            if (allCellsLabel.get("offsetAmount") != null) {
                                label = allCellsLabel.get("offsetAmount");
                            }
                            String value = AppUtils.formatWithDecimals(
                                    section.getAccount().getLiquidationCompensatedAmount().getValue(),
                                    section.getAccount().getLiquidationCompensatedAmount().getDecimals());
                            // Heading id offsetAmount labels the fourth cell, which this branch
                            // made visible above.
                            fourthCell.setValues(label, value, section.getAccount().getLiquidationCompensatedAmount().getCurrency());
                            if (section.getAccount().getLiquidationCompensatedAmount().getValue() > 0)
                                fourthCell.setValueColor(getContext().getColor(R.color.tradingPositiveColor));
                            else if (section.getAccount().getLiquidationCompensatedAmount().getValue() < 0)
                                fourthCell.setValueColor(getContext().getColor(R.color.tradingNegativeColor));
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when inflated from XML; like the other constructors it calls initViews right after
     * super.
     */
    public TradingAccountDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TradingAccountDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
