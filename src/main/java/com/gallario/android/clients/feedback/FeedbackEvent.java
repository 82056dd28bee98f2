/*
 * Event that ReviewCallback posts on the EventBus, using the no-argument form on success and
 * FeedbackEvent(true) on failure.
 */
package com.gallario.android.clients.feedback;

import com.gallario.android.clients.core.events.BaseEvent;

public class FeedbackEvent extends BaseEvent {
    public FeedbackEvent() {

    }

    public FeedbackEvent(boolean failed) {
        this.failed = failed;
        this.message = message;
    }

    @Override
    public void handleResult(Object resultEvent) {

    }
}
