/*
 * Signals the end of a cash transfer deletion; it keeps no result, only the failure flag and
 * message set through the inherited setters.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.core.events.BaseEvent;

public class CashTransferDeleteEvent extends BaseEvent {

    public CashTransferDeleteEvent(boolean isFailed, String msg){
        setFailed(isFailed);
        setMessage(msg);
    }

    public CashTransferDeleteEvent() {
    }

    @Override
    public void handleResult(Object data) {

    }
}
