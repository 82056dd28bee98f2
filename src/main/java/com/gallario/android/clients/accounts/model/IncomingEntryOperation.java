/*
 * Wraps an IncomingOperation as a list entry of the OPERATION row kind.
 */
package com.gallario.android.clients.accounts.model;

public class IncomingEntryOperation extends BaseOperationEntry {

    private IncomingOperation operation;

    public IncomingEntryOperation(IncomingOperation operation) {
        this.operation = operation;
        // The row kind is fixed here; setOperation swaps the wrapped operation without changing
        // it.
        this.type = BaseOperationEntry.TYPE_ROW.OPERATION;
    }

    public IncomingOperation getOperation() {
        return operation;
    }

    public void setOperation(IncomingOperation operation) {
        this.operation = operation;
    }
}
