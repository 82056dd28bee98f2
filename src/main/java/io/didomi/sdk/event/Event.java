package io.didomi.sdk.event;

/**
 * Parent class for all events.
 */
public class Event {

    /**
     * Dispatch picks the listener method from the runtime subclass; a plain Event is only logged.
     */
    public Event() {
        super();
    }
}
