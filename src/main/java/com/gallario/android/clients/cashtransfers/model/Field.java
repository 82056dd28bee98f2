/*
 * Describes an input field's constraints, as mapped by Gson through @SerializedName. Some members
 * have getters only, so after mapping they change only by direct field access.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Field {

    /**
     * "default" is a Java keyword, so the field is named _default and bound to the JSON key
     * "default".
     */
    @SerializedName("default")
    private String               _default;

    @SerializedName("messages")
    private List<FieldMessage>                messages = new ArrayList<>();

    @SerializedName("type")
    private String               type;

    /**
     * The bounds are kept as strings, so callers must parse them before comparing numbers.
     */
    @SerializedName("maxValue")
    private String               maxValue;

    @SerializedName("minValue")
    private String               minValue;

    @SerializedName("maxLength")
    private int                maxLength;

    @SerializedName("required")
    private boolean            required;

    public String getDefault() {
        return _default;
    }

    public List<FieldMessage> getMessages() {
        return messages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
