/*
 * Declares a payload-free bus event whose result handler discards the data.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.core.events.BaseEvent;

public class LogoutCallEvent extends BaseEvent {
    @Override
    public void handleResult(Object data) {

    }
}
