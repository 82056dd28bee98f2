/*
 * Marker event with no data; ConsentRepository routes it to onReload.
 */
package io.didomi.sdk.event;

public class ReloadEvent extends Event {
}
