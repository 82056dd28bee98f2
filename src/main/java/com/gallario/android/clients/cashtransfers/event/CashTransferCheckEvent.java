/*
 * Carries the outcome of checking a cash transfer: a prepared transfer on success, or a flag, a
 * message and a list of error items describing what failed.
 */
package com.gallario.android.clients.cashtransfers.event;

import com.gallario.android.clients.cashtransfers.model.CashTransferPrepare;
import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.core.model.error.ErrorItem;

import java.util.ArrayList;
import java.util.List;

public class CashTransferCheckEvent extends BaseEvent {
    /**
     * This event reports its outcome through checked (set on failure) and the inherited message,
     * not through the inherited failed.
     */
    public boolean checked = false;
    public String checkMessage;
    /**
     * Starts as an empty list, so readers can iterate it even when no error items were supplied.
     */
    public List<ErrorItem> checks = new ArrayList<>();
    public CashTransferPrepare prepare;

    public CashTransferCheckEvent() {
    }

    @Override
    public void handleResult(Object data) {
        if (data != null) prepare = (CashTransferPrepare) data;
    }

    public CashTransferCheckEvent(CashTransferPrepare result) {
        prepare = result;
    }

    public CashTransferCheckEvent(boolean isChecked, String msg) {
        checked = isChecked;
        message = msg;
    }


    /**
     * The given list replaces the default one by reference, so later changes by the caller show
     * through the event.
     */
    public CashTransferCheckEvent(boolean isChecked, String msg, List<ErrorItem> checks) {
        checked = isChecked;
        message = msg;
        this.checks = checks;
    }
}
