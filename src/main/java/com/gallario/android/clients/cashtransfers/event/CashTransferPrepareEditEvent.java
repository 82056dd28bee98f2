/*
 * Carries the prepared data for editing a cash transfer, or an outcome flag and message when no
 * data is returned.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferPrepare;
import com.gallario.android.clients.core.events.BaseEvent;

public class CashTransferPrepareEditEvent extends BaseEvent {
    /**
     * The outcome travels in success (set on failure) and the inherited message.
     */
    public boolean success = false;
    public CashTransferPrepare prepare;
    public String editMessage;

    public CashTransferPrepareEditEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) {
            prepare = (CashTransferPrepare) data;
        }
    }

    public CashTransferPrepareEditEvent(CashTransferPrepare result) {
        prepare = result;
    }

    public CashTransferPrepareEditEvent(boolean isSuccess, String msg) {
        success = isSuccess;
        message = msg;
    }
}
