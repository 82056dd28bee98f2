/*
 * Event for incoming amounts whose handleResult expects an IncomingAmounts result.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.IncomingAmounts;
import com.gallario.android.clients.core.events.BaseEvent;

public class IncomingAmountsEvent extends BaseEvent {

    @Override
    public void handleResult(Object result) {
        // Null results skip the cast rather than failing.
        if (null != result) {
            IncomingAmounts incomingAmounts = (IncomingAmounts) result;
        }
    }

}
