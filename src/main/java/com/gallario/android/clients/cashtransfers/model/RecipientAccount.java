package com.gallario.android.clients.cashtransfers.model;

/**
 * One saved recipient of the recipients list. isHolder is the recipient type sent back when the
 * recipient is edited.
 */
public class RecipientAccount {

    private String accountKey;
    private String label;
    private String name;
    private String bank;
    private String iban;
    private String holderFirstName;
    private String holderLastName;
    private int isHolder;

    public String getAccountKey() {
        return accountKey;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getBank() {
        return bank;
    }

    public String getIban() {
        return iban;
    }

    public String getHolderFirstName() {
        return holderFirstName;
    }

    public String getHolderLastName() {
        return holderLastName;
    }

    public int getIsHolder() {
        return isHolder;
    }
}
