/*
 * Carries the account sections of a summary request, or a failure flag and message written
 * directly to the inherited fields.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.AccountsSection;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.ArrayList;

public class AccountsSummaryEvent extends BaseEvent {

    public ArrayList<AccountsSection> sections;

    public AccountsSummaryEvent() {
    }

    public AccountsSummaryEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public AccountsSummaryEvent(ArrayList<AccountsSection> sections) {
        this.sections = sections;
    }

    @Override
    public void handleResult(Object result) {
        // The cast is unchecked, so wrong element types surface only when an item is read; a null
        // result clears sections.
        this.sections = (ArrayList<AccountsSection>) result;
    }

}
