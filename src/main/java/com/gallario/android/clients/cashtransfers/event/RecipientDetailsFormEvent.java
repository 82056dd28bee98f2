/*
 * Carries recipient form details built from a Gson JSON object, or a failure flag and message
 * stored in the inherited BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.RecipientDetails;
import com.gallario.android.clients.core.events.BaseEvent;
import com.google.gson.JsonObject;

public class RecipientDetailsFormEvent extends BaseEvent {
    public RecipientDetails details;

    public RecipientDetailsFormEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            details = new RecipientDetails((JsonObject) data);
        }
    }

    public RecipientDetailsFormEvent(RecipientDetails result) {
        details = result;
    }

    public RecipientDetailsFormEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
