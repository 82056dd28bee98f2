/*
 * Reports an account rename outcome; failure state travels in the BaseEvent flag and message set
 * by the two-argument constructor.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.core.events.BaseEvent;

public class AccountRenameEvent extends BaseEvent {

    public AccountRenameEvent(boolean failed, String message) {
        this.setFailed(failed);
        this.setMessage(message);
    }

    public AccountRenameEvent(boolean ok) {}

    @Override
    public void handleResult(Object result) {
        // The null check matters because unboxing a null result to boolean would throw.
        if (null != result) {
            boolean b = (boolean) result;
        }
    }
}
