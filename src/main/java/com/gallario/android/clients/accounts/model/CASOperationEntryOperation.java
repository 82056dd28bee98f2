/*
 * Operation list row that wraps a single Operation. Its constructor fixes the row type to
 * OPERATION.
 */
package com.gallario.android.clients.accounts.model;

@SuppressWarnings("WeakerAccess")
public class CASOperationEntryOperation extends BaseOperationEntry {

    private Operation operation;

    public CASOperationEntryOperation(Operation operation) {
        this.operation = operation;
        this.type = TYPE_ROW.OPERATION;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
