/*
 * Carries the details of one recipient, or a failure flag and message placed in the inherited
 * BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.RecipientResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class RecipientDetailsEvent extends BaseEvent {
    public RecipientResponse recipient;

    public RecipientDetailsEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null)
            recipient = (RecipientResponse) data;
    }

    public RecipientDetailsEvent(RecipientResponse result) {
        recipient = result;
    }

    public RecipientDetailsEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
