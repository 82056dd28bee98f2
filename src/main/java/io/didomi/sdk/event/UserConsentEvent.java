package io.didomi.sdk.event;

/**
 * Carries no data; routed to onUserConsent.
 */
public class UserConsentEvent extends Event {
}
