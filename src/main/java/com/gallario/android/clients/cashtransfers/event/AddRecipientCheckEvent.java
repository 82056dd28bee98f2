/*
 * Carries the recipient check result of an add-recipient flow, or a failure flag and message set
 * on the inherited BaseEvent fields.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CheckRecipient;
import com.gallario.android.clients.core.events.BaseEvent;

public class AddRecipientCheckEvent extends BaseEvent {
    public CheckRecipient recipient;

    public AddRecipientCheckEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            recipient = (CheckRecipient) data;
        }
    }

    public AddRecipientCheckEvent(CheckRecipient result) {
        recipient = result;
    }

    public AddRecipientCheckEvent(boolean isFailed, String msg) {
        failed = isFailed;
        message = msg;
    }

}
