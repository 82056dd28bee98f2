/*
 * Carries recipients grouped by category, or a failure flag and message stored in the inherited
 * BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.RecipientCategory;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

public class RecipientListEvent extends BaseEvent {

    public ArrayList<RecipientCategory> recipients;

    public RecipientListEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null)
            recipients = (ArrayList<RecipientCategory>) data;
    }

    public RecipientListEvent(ArrayList<RecipientCategory> result) {
        recipients = result;
    }

    public RecipientListEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
