/*
 * Carries either an account-details result or a failure flag and message; handleResult stores the
 * result as the details.
 */
package com.gallario.android.clients.accounts.events;

import com.gallario.android.clients.accounts.model.AccountDetails;
import com.gallario.android.clients.core.events.BaseEvent;

public class AccountDetailsEvent extends BaseEvent {

    public AccountDetails details;

    public AccountDetailsEvent() {
    }

    public AccountDetailsEvent(boolean failed, String message) {
        this.setFailed(failed);
        this.setMessage(message);
    }

    public AccountDetailsEvent(AccountDetails details) {
        this.details = details;
    }

    @Override
    public void handleResult(Object result) {
        // A result of another type throws ClassCastException; a null result clears details.
        this.details = (AccountDetails) result;
    }

}
