/*
 * Marker event with no data; ConsentRepository routes it to onVendorEnabled.
 */
package io.didomi.sdk.event;

public class VendorEnabledEvent extends Event {
}
