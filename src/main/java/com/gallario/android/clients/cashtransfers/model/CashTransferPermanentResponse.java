/*
 * Models a page of transfer results: Gson fills the transfers, actions and two pagination values
 * from their JSON keys.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.accounts.model.Action;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CashTransferPermanentResponse {
    @SerializedName("actions")
    private List<Action> actions = new ArrayList<>();
    @SerializedName("nextPaginationKey")
    private boolean nextPaginationKey;
    @SerializedName("sepaPaginationKey")
    private Object sepaPaginationKey;
    @SerializedName("transfers")
    private List<CashTransferPermanent> transfers = new ArrayList<>();

    public List<Action> getActions() {
        return actions;
    }

    public Object getSepaPaginationKey() {
        return sepaPaginationKey;
    }

    public List<CashTransferPermanent> getTransfers() {
        return transfers;
    }

    public boolean isNextPaginationKey() {
        return nextPaginationKey;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setNextPaginationKey(boolean nextPaginationKey) {
        this.nextPaginationKey = nextPaginationKey;
    }

    public void setSepaPaginationKey(Object sepaPaginationKey) {
        this.sepaPaginationKey = sepaPaginationKey;
    }

    public void setTransfers(List<CashTransferPermanent> transfers) {
        this.transfers = transfers;
    }
}
