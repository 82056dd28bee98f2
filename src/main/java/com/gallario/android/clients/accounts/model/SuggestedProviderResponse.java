/*
 * Gson-mapped response carrying a list of suggested providers under suggestedProviders and a list
 * of action links under actions. Getters return the stored lists, which are null when the JSON
 * omits the key and nothing sets them.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestedProviderResponse {

    @SerializedName("actions")
    private List<ActionLink> actions;

    @SerializedName("suggestedProviders")
    private List<Provider> suggestedProviders;

    public List<ActionLink> getActions() {
        return actions;
    }

    public List<Provider> getSuggestedProviders() {
        return suggestedProviders;
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setSuggestedProviders(List<Provider> suggestedProviders) {
        this.suggestedProviders = suggestedProviders;
    }
}
