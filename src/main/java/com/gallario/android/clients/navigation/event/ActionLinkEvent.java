/*
 * BaseEvent carrying an ActionLink. The link is set either by the constructor or by handleResult,
 * which casts the result.
 */
package com.gallario.android.clients.navigation.event;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.navigation.model.ActionLink;

/**
 * Represent an event for handling action link responses
 */
public class ActionLinkEvent extends BaseEvent {

    public ActionLink actionLink;

    public ActionLinkEvent() {
    }

    @Override
    public void handleResult(Object result) {
        // A null result keeps the current actionLink. A result of another type throws
        // ClassCastException.
        if (result != null) {
            actionLink = (ActionLink) result;
        }
    }

    public ActionLinkEvent(ActionLink actionLink) {
        this.actionLink = actionLink;
    }
}
