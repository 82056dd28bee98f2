/*
 * Marker event with no data; ConsentRepository routes it to onReset.
 */
package io.didomi.sdk.event;

public class ResetEvent extends Event {
}
