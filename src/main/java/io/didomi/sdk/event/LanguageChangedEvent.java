/*
 * Marker event with no data; ConsentRepository routes it to onLanguageChanged.
 */
package io.didomi.sdk.event;

public class LanguageChangedEvent extends Event {
}
