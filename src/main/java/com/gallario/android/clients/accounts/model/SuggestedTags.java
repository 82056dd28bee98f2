package com.gallario.android.clients.accounts.model;

/**
 * A tag the customer already uses, suggested when tagging an operation.
 */
public class SuggestedTags {
    private String label;

    public String getLabel() {
        return label;
    }
}
