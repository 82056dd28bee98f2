/*
 * Gson model of one error entry with a code, a target and a message; the constructor builds an
 * entry directly and takes target, message and code in that order.
 */
package com.gallario.android.clients.core.model.error;

import com.google.gson.annotations.SerializedName;

public class ErrorItem {

    @SerializedName("code")
    public int code;

    @SerializedName("target")
    public String target;

    @SerializedName("message")
    public String message;

    public ErrorItem(String target, String message, int code) {
        this.target = target;
        this.message = message;
        this.code = code;
    }

}
