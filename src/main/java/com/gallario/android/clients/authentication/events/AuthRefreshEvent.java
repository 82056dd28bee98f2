/*
 * Carries a refresh flag and a reason string as a bus event. Only the boolean constructor sets
 * refresh; the other constructors and the result handler leave both fields at their defaults.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.core.model.common.CommonModel;

public class AuthRefreshEvent extends BaseEvent {
    public boolean refresh;
    public String reason;

    public AuthRefreshEvent() {
    }

    public AuthRefreshEvent(CommonModel response) {
    }

    public AuthRefreshEvent(boolean refresh) {
        this.refresh = refresh;
        this.message = message;
    }

    @Override
    public void handleResult(final Object data) {
        if (data != null) {
            CommonModel response = (CommonModel) data;
        }
    }
}
