package com.gallario.android.clients.core.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * A column heading of a trading or fund composition table: its id and the label shown for it.
 */
public class CompositionHeading {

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
