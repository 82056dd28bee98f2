/*
 * Carries the response confirming a newly added recipient, or a failure flag and message stored in
 * the inherited BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.RecipientResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class AddRecipientConfirmEvent extends BaseEvent {
    public RecipientResponse response;

    public AddRecipientConfirmEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null)
            response = (RecipientResponse) data;
    }

    public AddRecipientConfirmEvent(RecipientResponse result) {
        response = result;
    }

    public AddRecipientConfirmEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
