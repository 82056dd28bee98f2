/*
 * Base for credit card detail rows. The class is not abstract, so a direct instance has a null
 * type until setType is called.
 */
package com.gallario.android.clients.accounts.model;

public class BaseCreditcardDetailEntry
{
    public enum TYPE_ROW
    {
        THRESHOLD,
        HEADER,
        LINK,
        DEACTIVATED
    }

    protected TYPE_ROW type;

    public TYPE_ROW getType() {
        return type;
    }

    public void setType(TYPE_ROW type) {
        this.type = type;
    }
}
