/*
 * Response to deleting a recipient: a success flag, follow-up action links and an Informations
 * block of the type nested in AddRecipientPrepare.
 */
package com.gallario.android.clients.cashtransfers.model;

import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare.Informations;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

/**
 * Delete recipient Response
 * 
 */
public class RecipientDeleteResponse {

    private List<ActionLink> actions;

    /**
     * Readable through getInformations, but this class has no setter for it.
     */
    private Informations informations;

    private boolean success;

    public List<ActionLink> getActions() {
        return actions;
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
