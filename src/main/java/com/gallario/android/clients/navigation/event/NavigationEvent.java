/*
 * BaseEvent carrying a navigation target string, set by the constructor or by handleResult. The
 * failure constructor writes BaseEvent's failed and message fields directly.
 */
package com.gallario.android.clients.navigation.event;

import com.gallario.android.clients.core.events.BaseEvent;

/**
 * Represent an event for handling navigation responses
 */
public class NavigationEvent extends BaseEvent {

    public String target;

    public NavigationEvent() {
    }

    @Override
    public void handleResult(Object result) {
        // A null result keeps the previous target; a non-String result throws ClassCastException.
        if (result != null) {
            target = (String) result;
        }
    }

    public NavigationEvent(String target) {
        this.target = target;
    }

    public NavigationEvent(boolean failed, String msg) {
        this.failed = failed;
        this.message = msg;
    }

}
