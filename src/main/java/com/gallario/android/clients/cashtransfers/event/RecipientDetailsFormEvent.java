package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.RecipientDetails;
import com.gallario.android.clients.core.events.BaseEvent;

/**
 * This event has no failure constructor, so failures have to be signalled through the inherited
 * fields.
 */
public class RecipientDetailsFormEvent extends BaseEvent {
    public RecipientDetails details;

    public RecipientDetailsFormEvent() {
    }

    /**
     * A null result keeps the previous details.
     */
    @Override
    public void handleResult(Object data) {
        if (data != null) {
            details = (RecipientDetails) data;
        }
    }

    public RecipientDetailsFormEvent(RecipientDetails result) {
        details = result;
    }
}
