/*
 * Carries the credit card list of a summary request, or a failure flag and message written
 * directly to the inherited fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

public class CreditcardsSummaryEvent extends BaseEvent {

    public ArrayList<Creditcard> creditcards;

    public CreditcardsSummaryEvent() {
    }

    public CreditcardsSummaryEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public CreditcardsSummaryEvent(ArrayList<Creditcard> creditcards) {
        this.creditcards = creditcards;
    }

    @Override
    public void handleResult(Object result) {
        // The cast is unchecked, so wrong element types surface only on access; a null result
        // clears creditcards.
        this.creditcards = (ArrayList<Creditcard>) result;
    }

}
