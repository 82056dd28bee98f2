/*
 * Event created with a message; it goes to onError and ends one-shot listeners.
 */
package io.didomi.sdk.event;

public final class ErrorEvent extends Event {

    public ErrorEvent(String message) {
        super();
    }
}
