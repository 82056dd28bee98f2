package com.gallario.android.clients.cashtransfers.model;

/**
 * Title and message the server sends back with a recipient result.
 */
public class Informations {

    private String title;

    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
