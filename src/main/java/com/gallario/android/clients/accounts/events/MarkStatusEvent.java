/*
 * Carries a MarkStatus result or a failure flag and message; the status is read through getStatus.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.MarkStatus;
import com.gallario.android.clients.core.events.BaseEvent;

public class MarkStatusEvent extends BaseEvent {

    private MarkStatus status;

    public MarkStatusEvent() {
    }

    public MarkStatusEvent(boolean failed, String message) {
        this.setFailed(failed);
        this.setMessage(message);
    }

    public MarkStatusEvent(MarkStatus status) {
        this.status = status;
    }

    @Override
    public void handleResult(Object result) {
        // Null results keep the current status, so a status passed to the constructor survives a
        // null result.
        if (null != result) {
            this.status = (MarkStatus) result;
        }
    }

    /**
     * Returns null until a status arrives through the constructor or a non-null result.
     */
    public MarkStatus getStatus() {
        return this.status;
    }

}
