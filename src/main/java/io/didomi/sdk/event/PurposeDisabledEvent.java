/*
 * Marker event with no data; ConsentRepository routes it to onPurposeDisabled.
 */
package io.didomi.sdk.event;

public class PurposeDisabledEvent extends Event {
}
