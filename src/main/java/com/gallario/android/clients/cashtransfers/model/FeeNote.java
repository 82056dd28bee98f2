package com.gallario.android.clients.cashtransfers.model;

/**
 * A numbered note of the fees screen, referenced by number from {@link Fee#getNotes()}.
 */
public class FeeNote {

    private String id;

    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
