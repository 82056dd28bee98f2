/*
 * Event for an operations list whose handleResult expects a raw ArrayList result.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

public class OperationsListEvent extends BaseEvent {

    @Override
    public void handleResult(Object result) {
        ArrayList operations = (ArrayList) result;
    }

}
