package io.didomi.sdk.event;

/**
 * Listener that is removed once a preferences or error event has been dispatched to it.
 */
public class OneShotListener extends ListenerAdapter {

}
