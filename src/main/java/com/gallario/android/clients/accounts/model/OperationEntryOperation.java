/*
 * Wraps an Operation as an OPERATION-kind list entry, the same kind IncomingEntryOperation uses
 * for incoming operations.
 */
package com.gallario.android.clients.accounts.model;

public class OperationEntryOperation extends BaseOperationEntry {

    private Operation operation;

    public OperationEntryOperation(Operation operation) {
        this.operation = operation;
        // setOperation later leaves this kind unchanged.
        this.type = BaseOperationEntry.TYPE_ROW.OPERATION;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
