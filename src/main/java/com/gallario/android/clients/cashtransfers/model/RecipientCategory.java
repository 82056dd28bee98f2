/*
 * Named group of recipient accounts, pairing an id and a label with the accounts Gson reads from
 * the JSON key "items".
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecipientCategory {

    private String id;

    private String label;

    /**
     * Starts as an empty list; setRecipientAccounts swaps in the caller's list reference, which
     * may be null.
     */
    @SerializedName("items")
    private List<RecipientAccount> recipientAccounts = new ArrayList<>();


    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<RecipientAccount> getRecipientAccounts() {
        return recipientAccounts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecipientAccounts(List<RecipientAccount> recipientAccounts) {
        this.recipientAccounts = recipientAccounts;
    }
}
