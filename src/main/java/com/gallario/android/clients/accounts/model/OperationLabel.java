package com.gallario.android.clients.accounts.model;

/**
 * A typed label of an operation (operation_label, third_party_label, additional_label...).
 */
public class OperationLabel {
    private String type;
    private String title;
    private String body;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
