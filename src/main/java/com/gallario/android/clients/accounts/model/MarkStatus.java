package com.gallario.android.clients.accounts.model;

/**
 * Answer to marking an operation: its new status ("checked" or "unchecked").
 */
public class MarkStatus {
    private String status;

    public String getStatus() {
        return status;
    }
}
