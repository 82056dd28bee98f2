/*
 * Pairs a text string with one action link; both are null until their setters run, and no check
 * ties one to the other.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

public class StateAction {

    private ActionLink action;
    private String text;

    public ActionLink getAction() {
        return action;
    }

    public String getText() {
        return text;
    }

    public void setAction(ActionLink action) {
        this.action = action;
    }

    public void setText(String text) {
        this.text = text;
    }

}
