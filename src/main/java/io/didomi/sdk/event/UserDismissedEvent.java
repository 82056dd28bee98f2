/*
 * Marker event with no data; ConsentRepository routes it to onUserDismissed.
 */
package io.didomi.sdk.event;

public class UserDismissedEvent extends Event {
}
