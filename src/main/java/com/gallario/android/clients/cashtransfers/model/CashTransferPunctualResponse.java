package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.accounts.model.Action;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of one-time transfers; the pagination keys and the list are read directly by the shared
 * transfer state, which merges pages.
 */
public class CashTransferPunctualResponse {
    @SerializedName("actions")
    private List<Action> actions = new ArrayList<>();
    @SerializedName("nextPaginationKey")
    public boolean nextPaginationKey;
    @SerializedName("sepaPaginationKey")
    public Object sepaPaginationKey;
    @SerializedName("transfers")
    public List<CashTransferPonctual> transfers = new ArrayList<>();

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }
}
