package com.gallario.android.clients.accounts.model;

/**
 * An operation linked to another one (e.g. the card operations matching a counter value).
 */
public class RelatedOperation {
    private Operation operation;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
