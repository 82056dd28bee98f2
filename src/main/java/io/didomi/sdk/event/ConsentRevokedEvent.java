/*
 * Marker event with no data; ConsentRepository routes it to onConsentRevoked.
 */
package io.didomi.sdk.event;

public class ConsentRevokedEvent extends Event {
}
