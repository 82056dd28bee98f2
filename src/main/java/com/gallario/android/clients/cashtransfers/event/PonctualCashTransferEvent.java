/*
 * Carries the response of a one-off cash transfer request, or an outcome flag given at
 * construction.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferPunctualResponse;
import com.gallario.android.clients.core.events.BaseEvent;

public class PonctualCashTransferEvent extends BaseEvent {
    public boolean success;
    public CashTransferPunctualResponse response;

    public PonctualCashTransferEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            response = (CashTransferPunctualResponse) data;
        }
    }

    public PonctualCashTransferEvent(CashTransferPunctualResponse result) {
        response = result;
    }

    /**
     * Only the flag is stored; success stays false for the other constructors.
     */
    public PonctualCashTransferEvent(boolean isSuccess, String msg) {
        success = isSuccess;
    }
}
