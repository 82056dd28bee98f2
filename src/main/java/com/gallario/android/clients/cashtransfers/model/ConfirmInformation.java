package com.gallario.android.clients.cashtransfers.model;

import com.google.gson.annotations.SerializedName;

/**
 * Texts the server sends back with a confirmed transfer.
 */
public class ConfirmInformation {

    @SerializedName("confirmationMessage")
    private String confirmationMessage;

    public String getConfirmationMessage() {
        return confirmationMessage;
    }
}
