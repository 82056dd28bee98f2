package com.gallario.android.clients.navigation.model;

import com.google.gson.annotations.SerializedName;

/**
 * A mark on a menu entry: its type ("pin", "pin_empty"...), a count and a text.
 */
public class Badge {
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private Integer value;
    @SerializedName("text")
    private String text;

    public String getType() {
        return type;
    }

    public Integer getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
