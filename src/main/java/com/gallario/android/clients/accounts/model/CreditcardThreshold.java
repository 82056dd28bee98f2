/*
 * Spending threshold on a card: available and current amounts, a limit, a usage percentage, a
 * currency and a description. Each value is stored as received. The class computes none of them
 * from the others, so usagePercentage need not equal current divided by limit.
 */
package com.gallario.android.clients.accounts.model;

public class CreditcardThreshold {
    private double availableAmount;
    private String currency;
    private double current;
    private String description;
    private String id;
    /**
     * An int, unlike the double amounts, so a limit with cents cannot be held here.
     */
    private int limit;
    /**
     * Stored, not computed; nothing here checks it against current and limit.
     */
    private double usagePercentage;

    public double getAvailableAmount() {
        return availableAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCurrent() {
        return current;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getLimit() {
        return limit;
    }

    public double getUsagePercentage() {
        return usagePercentage;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setUsagePercentage(double usagePercentage) {
        this.usagePercentage = usagePercentage;
    }
}
