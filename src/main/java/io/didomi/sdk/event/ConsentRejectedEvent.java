package io.didomi.sdk.event;

/**
 * Carries no data; routed to onReady.
 */
public class ConsentRejectedEvent extends Event {
}
