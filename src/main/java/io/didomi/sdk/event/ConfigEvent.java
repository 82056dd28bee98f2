/*
 * Marker event with no data; ConsentRepository routes it to onConfig.
 */
package io.didomi.sdk.event;

public class ConfigEvent extends Event {
}
