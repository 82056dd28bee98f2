/*
 * Gson model of an error body, with one detail under error and a list of entries under errors;
 * absent keys leave null.
 */
package com.gallario.android.clients.core.model.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("error")
    public ErrorDetail error;

    @SerializedName("errors")
    public List<ErrorItem> errors;

}
