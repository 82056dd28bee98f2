/*
 * Marker event with no data; ConsentRepository routes it to onPurposeEnabled.
 */
package io.didomi.sdk.event;

public class PurposeEnabledEvent extends Event {
}
