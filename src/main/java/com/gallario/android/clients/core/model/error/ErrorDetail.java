/*
 * Gson model of a single error object read from its code, message and type keys; a missing code
 * stays 0.
 */
package com.gallario.android.clients.core.model.error;

import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("type")
    public String type;
}
