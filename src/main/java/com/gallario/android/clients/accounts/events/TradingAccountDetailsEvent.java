/*
 * Carries trading account detail sections, or a failure flag and message written directly to the
 * inherited fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.TradingAccountSection;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

public class TradingAccountDetailsEvent extends BaseEvent {

    public ArrayList<TradingAccountSection> sections;

    public TradingAccountDetailsEvent() {
    }

    public TradingAccountDetailsEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public TradingAccountDetailsEvent(ArrayList<TradingAccountSection> sections) {
        this.sections = sections;
    }

    @Override
    public void handleResult(Object result) {
        // The cast is unchecked, so wrong element types surface only on access; a null result
        // clears sections.
        this.sections = (ArrayList<TradingAccountSection>) result;
    }

}
