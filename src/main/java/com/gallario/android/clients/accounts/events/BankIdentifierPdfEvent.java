/*
 * Event for a bank identifier PDF whose handleResult expects a String path.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.core.events.BaseEvent;

public class BankIdentifierPdfEvent extends BaseEvent {

    @Override
    public void handleResult(Object result) {
        // Null results are skipped before the cast.
        if (null != result) {
            String pdfPath = (String) result;
        }
    }

}
