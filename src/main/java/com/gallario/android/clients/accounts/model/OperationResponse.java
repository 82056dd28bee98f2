/*
 * Gson-mapped envelope holding a single operation under the JSON key operation.
 */
package com.gallario.android.clients.accounts.model;

import com.google.gson.annotations.SerializedName;

public class OperationResponse {

    @SerializedName("operation")
    private Operation operation;

    public Operation getOperation() {
        return operation;
    }

    /**
     * Despite its plural name, this sets the single operation.
     */
    public void setOperations(Operation operations) {
        this.operation = operations;
    }
}
