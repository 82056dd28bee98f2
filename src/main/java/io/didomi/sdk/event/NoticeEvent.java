/*
 * Marker event with no data; ConsentRepository routes it to onNotice.
 */
package io.didomi.sdk.event;

public class NoticeEvent extends Event {
}
