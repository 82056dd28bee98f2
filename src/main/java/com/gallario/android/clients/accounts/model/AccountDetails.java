/*
 * Groups an Account with its own attached products and ActionLink actions. These lists are
 * separate from the Account's attachedProducts and Action lists, and nothing here copies or
 * compares them.
 */
package com.gallario.android.clients.accounts.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class AccountDetails {
    private Account account;

    /**
     * Held separately from account.getAttachedProducts(); the two lists can differ, and this class
     * never syncs them.
     */
    private List<AttachedProducts> attachedProducts;

    private List<ActionLink> actions;

    public Account getAccount() {
        return account;
    }

    public List<ActionLink> getActions() {
        return actions;
    }

    public List<AttachedProducts> getAttachedProducts() {
        return attachedProducts;
    }

    @SuppressWarnings("unused")
    public void setAccount(Account account) {
        this.account = account;
    }

    @SuppressWarnings("unused")
    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    @SuppressWarnings("unused")
    public void setAttachedProducts(List<AttachedProducts> attachedProducts) {
        this.attachedProducts = attachedProducts;
    }
}
