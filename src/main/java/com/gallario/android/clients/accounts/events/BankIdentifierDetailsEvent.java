/*
 * Event for bank identifier details whose handleResult expects an Identifier result.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.Identifier;
import com.gallario.android.clients.core.events.BaseEvent;

public class BankIdentifierDetailsEvent extends BaseEvent {

    @Override
    public void handleResult(Object result) {
        // Null results skip the cast; a non-null result of another type throws ClassCastException.
        if (null != result) {
            Identifier bankIdentifier = (Identifier) result;
        }
    }

}
