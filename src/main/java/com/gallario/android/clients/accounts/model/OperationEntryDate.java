/*
 * Wraps a Date as a HEADER-kind list entry, alongside the OPERATION-kind entries that wrap
 * operations.
 */
package com.gallario.android.clients.accounts.model;

import java.util.Date;

public class OperationEntryDate extends BaseOperationEntry {

    private Date date;

    public OperationEntryDate(Date date) {
        this.date = date;
        // The row kind is fixed at construction.
        this.type = BaseOperationEntry.TYPE_ROW.HEADER;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
