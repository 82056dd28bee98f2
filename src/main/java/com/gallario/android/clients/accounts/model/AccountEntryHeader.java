/*
 * List row that carries only a header label; the constructor tags it as HEADER.
 */
package com.gallario.android.clients.accounts.model;

public class AccountEntryHeader extends BaseAccountEntry {

    private String label;

    public AccountEntryHeader(String label) {
        this.label = label;
        this.type = TYPE_ROW.HEADER;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
