/*
 * Carries an operations response together with a completion flag, or a failure flag and message
 * written directly to the inherited fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.OperationsResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class OperationsEvent extends BaseEvent {

    /**
     * Defaults to false, so only the constructors taking isComplete can mark the event complete;
     * handleResult leaves it unchanged.
     */
    public boolean isComplete = false;
    public OperationsResponse response;

    public OperationsEvent() {
    }

    public OperationsEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public OperationsEvent(OperationsResponse response, boolean isComplete) {
        this.response = response;
        this.isComplete = isComplete;
    }

    public OperationsEvent(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public void handleResult(Object result) {
        // Replaces only the response; a null result clears it.
        this.response = (OperationsResponse) result;
    }

}
