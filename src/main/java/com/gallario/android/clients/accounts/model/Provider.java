/*
 * One provider with a name, a logo string and its action links, mapped by Gson from the keys name,
 * logo and actions. Setters store values as given, and getActions returns the stored list, so a
 * caller changing that list changes this provider.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Provider {

    @SerializedName("name")
    private String name;

    @SerializedName("logo")
    private String logo;

    @SerializedName("actions")
    private List<ActionLink> actions;

    public List<ActionLink> getActions() {
        return actions;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
