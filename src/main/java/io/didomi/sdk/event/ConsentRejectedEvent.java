package io.didomi.sdk.event;

/**
 * Carries no data; routed to onConsentRejected.
 */
public class ConsentRejectedEvent extends Event {
}
