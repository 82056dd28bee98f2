/*
 * Carries a list of incoming operations, or a failure flag and message written directly to the
 * inherited fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.IncomingOperation;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

public class IncomingOperationsEvent extends BaseEvent {

    public ArrayList<IncomingOperation> operations;

    public IncomingOperationsEvent() {
    }

    public IncomingOperationsEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public IncomingOperationsEvent(ArrayList<IncomingOperation> operations) {
        this.operations = operations;
    }

    @Override
    public void handleResult(Object result) {
        // A null result leaves any list set by the constructor in place instead of clearing it;
        // the cast is unchecked.
        if (null != result) {
            this.operations = (ArrayList<IncomingOperation>) result;
        }
    }

}
