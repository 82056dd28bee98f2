/*
 * Marker event with no data; ConsentRepository routes it to onHideNotice.
 */
package io.didomi.sdk.event;

public class HideNoticeEvent extends Event {
}
