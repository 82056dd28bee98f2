/*
 * Event carrying an operations response and a fromCache flag, set either through a constructor or
 * by handleResult, which casts the raw result; a separate constructor builds a failure event with
 * a message.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.OperationsResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class OperationsOnQueryEvent extends BaseEvent {

    public OperationsResponse response;
    public boolean fromCache = false;

    public OperationsOnQueryEvent() {
        super();
    }

    @Override
    public void handleResult(Object result) {
        this.response = (OperationsResponse) result;
    }

    public OperationsOnQueryEvent(boolean fromCache) {
        super();
        this.fromCache = fromCache;
    }

    public OperationsOnQueryEvent(OperationsResponse response, boolean fromCache) {
        super();
        this.response = response;
        this.fromCache = fromCache;
    }

    /**
     * Sets only the inherited failure fields, so response stays null and fromCache stays false.
     */
    public OperationsOnQueryEvent(boolean onError, String info) {
        this.failed = onError;
        this.message = info;
    }
}
