/*
 * Carries cash transfer details tied to an account key, which survives when the details object is
 * replaced by a result.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferDetails;
import com.gallario.android.clients.core.events.BaseEvent;

public class CashTransferDetailsEvent extends BaseEvent {
    public CashTransferDetails details;

    /**
     * Creates empty details holding only the account key.
     */
    public CashTransferDetailsEvent(String accountKey) {
        details = new CashTransferDetails();
        details.setAccountKey(accountKey);
    }

    @Override
    public void handleResult(Object data) {
        String accountKey = details.getAccountKey();
        if (data != null) {
            details = (CashTransferDetails) data;
            details.setAccountKey(accountKey);
        }
    }

    public CashTransferDetailsEvent(boolean isFailed, String msg) {
        setFailed(isFailed);
        setMessage(msg);
    }

    /**
     * The key is written into the caller's details object itself, changing it in place.
     */
    public CashTransferDetailsEvent(CashTransferDetails result, String accountKey) {
        details = result;
        details.setAccountKey(accountKey);
    }
}
