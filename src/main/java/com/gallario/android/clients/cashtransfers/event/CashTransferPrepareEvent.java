/*
 * Carries the prepared data of a new cash transfer, or an outcome flag and message when the
 * preparation has no data to return.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferPrepare;
import com.gallario.android.clients.core.events.BaseEvent;

public class CashTransferPrepareEvent extends BaseEvent{
    /**
     * The outcome is reported through success (set on failure) and the inherited message.
     */
    public boolean success = false;
    public CashTransferPrepare prepare;
    public String prepareMessage;

    public CashTransferPrepareEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if(data != null) {
            prepare = (CashTransferPrepare) data;
        }
    }

    public CashTransferPrepareEvent(CashTransferPrepare result) {
        prepare = result;
    }

    public CashTransferPrepareEvent(boolean isSuccess, String msg) {
        success = isSuccess;
        message = msg;
    }
}
