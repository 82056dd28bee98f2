/*
 * Carries a single operation response, or a failure flag and message written directly to the
 * inherited fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.OperationResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class OperationEvent extends BaseEvent {

    public OperationResponse response;

    public OperationEvent() {
    }

    public OperationEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public OperationEvent(OperationResponse response) {
        this.response = response;
    }

    @Override
    public void handleResult(Object result) {
        // A null result clears response; a result of another type throws ClassCastException.
        this.response = (OperationResponse) result;
    }

}
