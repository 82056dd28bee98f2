/*
 * Event with no payload; handleResult ignores whatever result it receives.
 */
package com.gallario.android.clients.messages.events;

import com.gallario.android.clients.core.events.BaseEvent;

public class MessageDialogClosingEvent extends BaseEvent {

    @Override
    public void handleResult(Object result) {
    }
}
