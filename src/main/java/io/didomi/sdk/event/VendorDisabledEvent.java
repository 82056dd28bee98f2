/*
 * Marker event with no data; ConsentRepository routes it to onVendorDisabled.
 */
package io.didomi.sdk.event;

public class VendorDisabledEvent extends Event {
}
