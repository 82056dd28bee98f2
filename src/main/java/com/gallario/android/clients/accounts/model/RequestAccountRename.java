package com.gallario.android.clients.accounts.model;

/**
 * Body of an account rename: the new alias.
 */
public class RequestAccountRename {
    private String alias;

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
