/*
 * Request for a recipient's details, keyed by account key, bank, label and a numeric type, with
 * setters that return this so calls can be chained.
 */
package com.gallario.android.clients.cashtransfers.model;

public class RequestRecipientDetails {
    private String accountKey;
    private String bank;
    private String label;
    /**
     * Primitive int that stays 0 if setType is never called, unlike the String type field in
     * RequestCheckRecipient.
     */
    private int type;

    public String getAccountKey() {
        return accountKey;
    }

    public String getBank() {
        return bank;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public RequestRecipientDetails setAccountKey(String accountKey) {
        this.accountKey = accountKey;
        return this;
    }

    public RequestRecipientDetails setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public RequestRecipientDetails setLabel(String label) {
        this.label = label;
        return this;
    }

    public RequestRecipientDetails setType(int type) {
        this.type = type;
        return this;
    }
}
