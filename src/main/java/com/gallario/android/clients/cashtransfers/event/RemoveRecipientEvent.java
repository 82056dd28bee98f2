/*
 * Carries the response to removing a recipient, or a failure flag and message set on the inherited
 * BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.RecipientResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class RemoveRecipientEvent extends BaseEvent {

    public RecipientResponse response;

    public RemoveRecipientEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null)
            response = (RecipientResponse) data;
    }

    public RemoveRecipientEvent(RecipientResponse result) {
        response = result;
    }

    public RemoveRecipientEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
