/*
 * Marker event with no data; ConsentRepository routes it to onConsentChanged.
 */
package io.didomi.sdk.event;

public class ConsentChangedEvent extends Event {
}
