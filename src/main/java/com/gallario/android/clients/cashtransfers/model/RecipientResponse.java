/*
 * Recipient response holding a success flag, action links, a cash transfer form state and an
 * Informations block.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

/**
 * Recipient Response
 * 
 */
public class RecipientResponse {

    private List<ActionLink> actions;

    private CashTransferFormState cashTransferFormState;

    /**
     * Not imported, so this Informations resolves to the type in this same package, not the
     * AddRecipientPrepare nested type that the delete and details responses use.
     */
    private Informations informations;

    private boolean success;

    public List<ActionLink> getActions() {
        return actions;
    }

    public CashTransferFormState getCashTransferFormState() {
        return cashTransferFormState;
    }

    public Informations getInformations() {
        return informations;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
