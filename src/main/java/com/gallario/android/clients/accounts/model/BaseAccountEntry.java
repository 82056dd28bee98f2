/*
 * Base for account list rows; each subclass sets type in its constructor to tell headers from
 * accounts.
 */
package com.gallario.android.clients.accounts.model;

public abstract class BaseAccountEntry
{
    public enum TYPE_ROW {
        ACCOUNT,
        HEADER
    }
    protected TYPE_ROW type;

    public TYPE_ROW getType() {
        return type;
    }

    public void setType(TYPE_ROW type) {
        this.type = type;
    }
}
