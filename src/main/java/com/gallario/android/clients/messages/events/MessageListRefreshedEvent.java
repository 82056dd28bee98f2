package com.gallario.android.clients.messages.events;

import com.gallario.android.clients.core.events.BaseEvent;

/**
 * Signals that the message list has been refreshed.
 */
public class MessageListRefreshedEvent extends BaseEvent {
    /**
     * Signal-only event. Any result passed in is ignored.
     */
    @Override
    public void handleResult(Object result) {

    }
}
