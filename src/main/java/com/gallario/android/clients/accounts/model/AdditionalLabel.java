package com.gallario.android.clients.accounts.model;

/**
 * Additional label of a card (e.g. LABEL_RISK_LOCKING_MESSAGE), with its alert level.
 */
public class AdditionalLabel {
    private String id;
    private String label;
    private String level;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLevel() {
        return level;
    }
}
