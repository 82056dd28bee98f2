package com.gallario.android.clients.accounts.model;

/**
 * A typed date of an operation (operation_date, debit_date, operation_cb_date...) with its label.
 */
public class OperationDate {
    private String type;
    private String label;
    private String date;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getDate() {
        return date;
    }
}
