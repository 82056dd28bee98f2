/*
 * Holds one fee amount with its currency, label and percentage; amount and percent are independent
 * doubles, and nothing here derives one from the other.
 */
package com.gallario.android.clients.cashtransfers.model;

public class FeesValue {

    private double amount;
    private String currency;
    private String label;
    private double percent;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
