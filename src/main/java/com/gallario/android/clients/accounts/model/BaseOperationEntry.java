/*
 * Base for operation list rows, tagged with one of five TYPE_ROW kinds. Subclasses set the tag in
 * their constructors.
 */
package com.gallario.android.clients.accounts.model;

@SuppressWarnings("unused")
public abstract class BaseOperationEntry
{
    public enum TYPE_ROW {
        OPERATION,
        HEADER,
        REFRESH_DATE,
        SEARCH,
        INCOMING
    }

    protected TYPE_ROW type;

    public TYPE_ROW getType() {
        return type;
    }

    public void setType(TYPE_ROW type) {
        this.type = type;
    }
}
