/*
 * Carries the strong-authentication confirm result as a bus event, built from a failure flag and
 * message or from raw JSON through the inherited parseJson.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.google.gson.Gson;

public class DSP2StrongAuthConfirmEvent extends BaseEvent {

    public DSP2StrongAuthConfirmEvent() {

    }

    public DSP2StrongAuthConfirmEvent(boolean isError, String errorMessage) {
        this.setFailed(isError);
        this.setMessage(errorMessage);
    }

    public DSP2StrongAuthConfirmEvent(String rawJson) {
        this.parseJson(rawJson);
    }

    @Override
    public void handleResult(final Object data) {
        // Data of any type is serialised back to JSON with Gson, so the same parseJson path
        // handles it.
        this.parseJson(new Gson().toJson(data));
    }
}
