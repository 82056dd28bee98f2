/*
 * Pairs a display label with a list of CreditAccount objects; the list starts empty and the getter
 * returns the live list.
 */
package com.gallario.android.clients.cashtransfers.model;

import java.util.ArrayList;
import java.util.List;

public class CreditAccountsGroup {

    private String label;
    private List<CreditAccount> accounts = new ArrayList<>();

    public List<CreditAccount> getAccounts() {
        return accounts;
    }

    public String getLabel() {
        return label;
    }

    public void setAccounts(List<CreditAccount> accounts) {
        this.accounts = accounts;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
