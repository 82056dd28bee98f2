package com.gallario.android.clients.accounts.model;

/**
 * Body of an operation label and memo change.
 */
public class RequestOperationLabelComment {
    private String label;
    private String comment;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
