/*
 * Carries the response of a permanent cash transfer request, or an outcome flag given at
 * construction.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferPermanentResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class PermanentCashTransferEvent extends BaseEvent {
    public boolean success;
    public CashTransferPermanentResponse response;

    public PermanentCashTransferEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            response = (CashTransferPermanentResponse) data;
        }
    }

    public PermanentCashTransferEvent(CashTransferPermanentResponse result) {
        response = result;
    }

    /**
     * Only the flag is stored; success stays false for the other constructors.
     */
    public PermanentCashTransferEvent(boolean isSuccess, String msg) {
        success = isSuccess;
    }
}
