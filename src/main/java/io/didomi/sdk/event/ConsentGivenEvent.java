/*
 * Marker event with no data; ConsentRepository routes it to onConsentGiven.
 */
package io.didomi.sdk.event;

public class ConsentGivenEvent extends Event {
}
