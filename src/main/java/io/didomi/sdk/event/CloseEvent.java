/*
 * Marker event with no data; ConsentRepository routes it to onClose.
 */
package io.didomi.sdk.event;

public class CloseEvent extends Event {
}
