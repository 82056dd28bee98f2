/*
 * Stores the bank id as an Object, so callers must cast what it returns.
 */
package com.gallario.android.clients.accounts.model;

public class CreditCardDetailsBank {
    private Object bankId;

    public Object getBankId() {
        return bankId;
    }

    public void setBankId(Object bankId) {
        this.bankId = bankId;
    }
}
