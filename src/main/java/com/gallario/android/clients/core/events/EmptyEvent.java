/*
 * Event with no payload that carries only a failure flag and a message; handleResult takes a raw
 * Object and ignores it.
 */
package com.gallario.android.clients.core.events;

public class EmptyEvent extends BaseEvent {

    public EmptyEvent() {

    }

    public EmptyEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }


    @Override
    public void handleResult(Object result) {

    }

}
