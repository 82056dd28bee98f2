/*
 * Serializable holder of four display labels for a card. Its default serialized form is built from
 * these four string fields.
 */
package com.gallario.android.clients.accounts.model;

import java.io.Serializable;

public class CreditcardPresentationLabel implements Serializable{
    private String accountLabel;
    private String holderLabel;
    private String numberLabel;
    /**
     * Like the other labels, it stays null until set; the getters add no defaults.
     */
    private String typeLabel;

    public String getAccountLabel() {
        return accountLabel;
    }

    public String getHolderLabel() {
        return holderLabel;
    }

    public String getNumberLabel() {
        return numberLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setAccountLabel(String accountLabel) {
        this.accountLabel = accountLabel;
    }

    public void setHolderLabel(String holderLabel) {
        this.holderLabel = holderLabel;
    }

    public void setNumberLabel(String numberLabel) {
        this.numberLabel = numberLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }
}
