/*
 * Carries the preparation data for adding a recipient, or a failure flag and message written to
 * the inherited BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;
import com.gallario.android.clients.core.events.BaseEvent;

public class AddRecipientPrepareEvent extends BaseEvent {
    public AddRecipientPrepare prepare;

    public AddRecipientPrepareEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            prepare = (AddRecipientPrepare) data;
        }
    }

    public AddRecipientPrepareEvent(AddRecipientPrepare result) {
        prepare = result;
    }

    public AddRecipientPrepareEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }
}
