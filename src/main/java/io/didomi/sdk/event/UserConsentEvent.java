package io.didomi.sdk.event;

/**
 * Carries no data; routed to onShowNotice.
 */
public class UserConsentEvent extends Event {
}
