/*
 * Read-only status mapped from JSON id and label; Operation matches the id exactly against
 * authorization and preauthorization.
 */
package com.gallario.android.clients.accounts.model;

import com.google.gson.annotations.SerializedName;

public class OperationStatus {

    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
