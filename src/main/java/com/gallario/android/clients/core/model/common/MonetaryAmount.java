/*
 * Holds an amount as a double, a currency string and a decimal count, with getters only; no code
 * here sets them.
 */
package com.gallario.android.clients.core.model.common;

public class MonetaryAmount {
    private double value;
    private String currency;
    private int decimals;

    public double getValue(){
        return value;
    }

    public String getCurrency(){
        return currency;
    }

    public int getDecimals(){
        return decimals;
    }
}
