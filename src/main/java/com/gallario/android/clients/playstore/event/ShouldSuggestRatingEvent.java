/*
 * Event that carries a source string, set by its constructor or by handleResult, or a failed flag
 * and message.
 */
package com.gallario.android.clients.playstore.event;

import com.gallario.android.clients.core.events.BaseEvent;

public class ShouldSuggestRatingEvent extends BaseEvent {
    @Override
    public void handleResult(Object response) {
        // Unlike the other events, a null response overwrites source with null; a non-String
        // response throws ClassCastException.
        source = (String) response;
    }

    public ShouldSuggestRatingEvent(boolean failed, String message) {
        setFailed(failed);
        setMessage(message);
    }

    public ShouldSuggestRatingEvent(String source) {
        this.source = source;
    }

    private String source;

    public String getSource() {
        return source;
    }
}
