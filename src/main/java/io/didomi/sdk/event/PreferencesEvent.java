/*
 * Marker event routed to onPreferences; one-shot listeners are removed after it.
 */
package io.didomi.sdk.event;

public class PreferencesEvent extends Event {
}
