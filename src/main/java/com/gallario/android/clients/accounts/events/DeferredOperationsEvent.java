/*
 * Carries a deferred-operations response, or a failure flag and message written directly to the
 * inherited BaseEvent fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.DeferredOperationsResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class DeferredOperationsEvent extends BaseEvent {

    public DeferredOperationsResponse response;

    public DeferredOperationsEvent() {
    }

    public DeferredOperationsEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public DeferredOperationsEvent(DeferredOperationsResponse response) {
        this.response = response;
    }

    @Override
    public void handleResult(Object result) {
        // A null result clears response, and a result of another type throws ClassCastException.
        this.response = (DeferredOperationsResponse) result;
    }

}
