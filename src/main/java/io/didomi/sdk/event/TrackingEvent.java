/*
 * Event created with an operation name; ConsentRepository routes it to onTracking.
 */
package io.didomi.sdk.event;

public class TrackingEvent extends Event {

    public TrackingEvent(String operation) {
    }
}
