package com.gallario.android.clients.accounts.model;

import java.util.List;

/**
 * Balance of a deferred-debit card for one period, with its debit dates.
 */
public class DeferredOperationBalance {
    private double amount;
    private String currency;
    private List<OperationDate> dates;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public List<OperationDate> getDates() {
        return dates;
    }
}
