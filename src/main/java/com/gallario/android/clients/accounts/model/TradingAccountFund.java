/*
 * Holds one fund's details: identifiers and quantity as strings, its price as a MonetaryAmount,
 * the headings that label its columns, and a nested composition. It is a plain bean with no
 * validation, and FundAccountDetails reads its price, quantity, ISIN and label when binding the
 * fund section.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.core.model.common.MonetaryAmount;

import java.util.ArrayList;
import java.util.List;

public class TradingAccountFund {

    private TradingAccountFundComposition composition;

    private String currency;

    /**
     * Starts as an empty list so reading it before any setter call gives no null, but setHeadings
     * can replace it with any list, null included.
     */
    private List<CompositionHeading> headings = new ArrayList<>();

    private String isin;

    private String label;

    private MonetaryAmount price;

    private String priceDate;

    /**
     * A string rather than a number, so FundAccountDetails shows it exactly as set, with no
     * decimal formatting.
     */
    private String quantity;

    public TradingAccountFundComposition getComposition() {
        return composition;
    }

    public String getCurrency() {
        return currency;
    }

    public List<CompositionHeading> getHeadings() {
        return headings;
    }

    public String getIsin() {
        return isin;
    }

    public String getLabel() {
        return label;
    }

    public MonetaryAmount getPrice() {
        return price;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setComposition(TradingAccountFundComposition composition) {
        this.composition = composition;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHeadings(List<CompositionHeading> headings) {
        this.headings = headings;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(MonetaryAmount price) {
        this.price = price;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
