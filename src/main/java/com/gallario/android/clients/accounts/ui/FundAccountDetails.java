/*
 * Custom LinearLayout that shows a fund account's price, quantity, ISIN, fund label and gain/loss,
 * inflated from ui_customer_account_fund. Every constructor ends in the three-argument one, which
 * inflates the layout and looks up the text views, so they exist before bindSections is called.
 * bindSections reads the fund and account entries of a map, builds an id-to-label map from each
 * entry's headings, and writes labels and formatted values into the views, skipping anything null.
 * Views whose data is missing keep their previous text, because nothing is cleared before binding.
 */
package com.gallario.android.clients.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.TradingAccountSection;
import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.core.ui.BaseTextView;

import java.util.HashMap;

public class FundAccountDetails extends LinearLayout{

    BaseTextView priceLabel;

    BaseTextView priceValue;

    BaseTextView quantityLabel;

    BaseTextView quantityValue;


    BaseTextView gainLossLabel;

    BaseTextView gainLossValue;

    BaseTextView gainLossPercentValue;

    BaseTextView isinLabel;

    BaseTextView isinValue;


    BaseTextView fundLabel;

    /**
     * Wraps the content; bindSections hides it while binding and shows it again only for a
     * non-null map.
     */
    LinearLayout container;


    /**
     * Delegates with null attributes so all construction goes through the three-argument
     * constructor.
     */
    public FundAccountDetails(Context context) {
        this(context, null);
    }

    /**
     * Expects the keys fund and account; either may be absent, in which case its views are left as
     * they were.
     */
    public void bindSections(HashMap<String, TradingAccountSection> sectionHashMap) {
        // Hidden first, so a null map leaves the whole block hidden.
        container.setVisibility(GONE);
        if (sectionHashMap != null) {
            HashMap<String, String> allCellsLabel = new HashMap<>();

            if (sectionHashMap.get("fund") != null) {
                // Bind labels
                if (sectionHashMap.get("fund").getHeadings() != null) {
                    allCellsLabel.clear();
                    for (CompositionHeading heading : sectionHashMap.get("fund").getHeadings()) {
                        // With duplicate heading ids the last label wins.
                        allCellsLabel.put(heading.getId(), heading.getLabel());
                    }

                    if (allCellsLabel.get("price") != null) {
                        priceLabel.setText(allCellsLabel.get("price"));
                    }

                    if (allCellsLabel.get("quantity") != null) {
                        quantityLabel.setText(allCellsLabel.get("quantity"));
                    }

                    if (allCellsLabel.get("isin") != null) {
                        isinLabel.setText(allCellsLabel.get("isin"));
                    }
                }

                if (sectionHashMap.get("fund").getFund() != null) {
                    // Bind values
                    if (sectionHashMap.get("fund").getFund().getPrice() != null) {
                        // Formatted by AppUtils.formatValue, then the euro sign is appended as a
                        // separately formatted unit.
                        priceValue.setText(AppUtils.formatValue(sectionHashMap.get("fund").getFund().getPrice().getValue()));
                        priceValue.append(AppUtils.getFormattedUnit("\u20ac"));
                    }

                    if (sectionHashMap.get("fund").getFund().getQuantity() != null) {
                        // Quantity is already a string, so it is shown unformatted.
                        quantityValue.setText(sectionHashMap.get("fund").getFund().getQuantity());
                    }

                    if (sectionHashMap.get("fund").getFund().getIsin() != null) {
                        isinValue.setText(sectionHashMap.get("fund").getFund().getIsin());
                    }

                    if (sectionHashMap.get("fund").getFund().getLabel() != null) {
                        fundLabel.setText((sectionHashMap.get("fund").getFund().getLabel()));
                    }
                }
            }

            if (sectionHashMap.get("account") != null) {
                // Bind labels
                if (sectionHashMap.get("account").getHeadings() != null) {
                    // Clears the fund labels so a fund heading with id gainLoss cannot label the
                    // account's gain/loss cell.
                    allCellsLabel.clear();
                    for (CompositionHeading heading : sectionHashMap.get("account").getHeadings()) {
                        allCellsLabel.put(heading.getId(), heading.getLabel());
                    }

                    if (allCellsLabel.get("gainLoss") != null) {
                        gainLossLabel.setText(allCellsLabel.get("gainLoss"));
                    }
                }

                if (sectionHashMap.get("account").getAccount() != null) {
                    if (sectionHashMap.get("account").getAccount().getGainLoss() != null) {
                        gainLossValue.setText(AppUtils.formatValue(sectionHashMap.get("account").getAccount().getGainLoss().getValue()));
                        gainLossValue.append(AppUtils.getFormattedUnit("\u20ac"));
                        // Zero counts as positive here, so a gain/loss of 0 gets the positive
                        // colour while -12.5 gets the negative one.
                        if (sectionHashMap.get("account").getAccount().getGainLoss().getValue() >= 0) {
                            gainLossValue.setTextColor(ContextCompat.getColor(getContext(), R.color.tradingPositiveColor));
                        } else if (sectionHashMap.get("account").getAccount().getGainLoss().getValue() < 0) {
                            gainLossValue.setTextColor(ContextCompat.getColor(getContext(), R.color.tradingNegativeColor));
                        }
                    }

                    // The percentage is bound independently of the amount and follows the same
                    // colour rule, with a % unit instead of the euro sign.
                    if (sectionHashMap.get("account").getAccount().getGainLossPercent() != null) {
                        gainLossPercentValue.setText(AppUtils.formatValue(sectionHashMap.get("account").getAccount().getGainLossPercent().getValue()));
                        gainLossPercentValue.append(AppUtils.getFormattedUnit("%"));
                        if (sectionHashMap.get("account").getAccount().getGainLossPercent().getValue() >= 0) {
                            gainLossPercentValue.setTextColor(ContextCompat.getColor(getContext(), R.color.tradingPositiveColor));
                        } else if (sectionHashMap.get("account").getAccount().getGainLossPercent().getValue() < 0) {
                            gainLossPercentValue.setTextColor(ContextCompat.getColor(getContext(), R.color.tradingNegativeColor));
                        }
                    }
                }
            }
            // Shown even when neither key is present, with whatever text the views held before.
            container.setVisibility(VISIBLE);
        }
    }

    public FundAccountDetails(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundAccountDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Inflates into this view itself, so the lookups below find the views among its own
        // children.
        LinearLayout.inflate(getContext(), R.layout.ui_customer_account_fund, this);

        priceLabel = findViewById(R.id.detailHeaderLabelTextView);
        priceValue = findViewById(R.id.detailValueTextView);
        quantityLabel = findViewById(R.id.detailHeaderLabelTextView2);
        quantityValue = findViewById(R.id.detailValueTextView2);

        gainLossLabel = findViewById(R.id.detailHeaderLabelTextView3);
        gainLossValue = findViewById(R.id.detailValueTextView3);
        gainLossPercentValue = findViewById(R.id.detailSecondaryValueTextView3);

        isinLabel = findViewById(R.id.detailHeaderLabelTextView4);
        isinValue = findViewById(R.id.detailValueTextView4);

        fundLabel = findViewById(R.id.fundProfile);
        // bindSections toggles this view's visibility on every call, so the lookup must find a
        // LinearLayout in the inflated layout.
        container = findViewById(io.didomi.sdk.R.id.container);
    }
}
