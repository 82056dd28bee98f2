/*
 * Event created from an activity name; ConsentRepository routes it to onPage.
 */
package io.didomi.sdk.event;

public class PageEvent extends Event {

    public PageEvent(String activityName) {
    }
}
