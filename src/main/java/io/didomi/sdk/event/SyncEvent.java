/*
 * Event created with a message; ConsentRepository routes it to onSync.
 */
package io.didomi.sdk.event;

public class SyncEvent extends Event {

    public SyncEvent(String message) {
        super();
    }
}
