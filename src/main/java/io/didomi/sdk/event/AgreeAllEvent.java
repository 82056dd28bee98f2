/*
 * Marker event with no data; ConsentRepository routes it to onAgreeAll.
 */
package io.didomi.sdk.event;

public class AgreeAllEvent extends Event {
}
