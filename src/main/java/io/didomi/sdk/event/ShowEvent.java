/*
 * Event created from an activity name; ConsentRepository routes it to onShow.
 */
package io.didomi.sdk.event;

public class ShowEvent extends Event {

    public ShowEvent(String activityName) {
    }
}
