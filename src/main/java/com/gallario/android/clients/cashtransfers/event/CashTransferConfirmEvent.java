package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferConfirm;
import com.gallario.android.clients.core.events.BaseEvent;

public class CashTransferConfirmEvent extends BaseEvent {
    /**
     * The outcome is reported only through confirmed (set on failure) and the inherited message; no confirmation data is
     * kept on the event.
     */
    public boolean confirmed = false;
    public String confirmMessage;

    public CashTransferConfirmEvent() {
    }

    /**
     * The result is cast but not stored, so a payload of the wrong type still fails here.
     */
    @Override
    public void handleResult(Object data) {
        if (data != null) {
            CashTransferConfirm confirm = (CashTransferConfirm) data;
        }
    }

    public CashTransferConfirmEvent(CashTransferConfirm result) {
    }

    public CashTransferConfirmEvent(boolean isConfirmed, String msg) {
        confirmed = isConfirmed;
        message = msg;
    }

}
