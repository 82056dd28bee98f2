package com.gallario.android.clients.navigation.event;

import com.gallario.android.clients.core.events.BaseEvent;

/**
 * Signals that the customer tabs are closing.
 */
public class CustomerTabsClosingEvent extends BaseEvent {

    /**
     * Carries no result; the event type alone is the signal.
     */
    @Override public void handleResult(Object result) {
    }

    public CustomerTabsClosingEvent() {

    }
}
