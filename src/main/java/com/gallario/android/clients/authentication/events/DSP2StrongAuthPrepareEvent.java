package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.tracking.CrashReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the strong-auth prepare call.
 */
public class DSP2StrongAuthPrepareEvent extends BaseEvent {

    public DSP2StrongAuthPrepareEvent() {

    }

    public DSP2StrongAuthPrepareEvent(boolean isError, String errorMessage) {
        this.setFailed(isError);
        this.setMessage(errorMessage);
    }

    public DSP2StrongAuthPrepareEvent(String rawJson) {
        this.parseJson(rawJson);
        this.setFailed(getJsonData() == null);
    }

    @Override
    public void handleResult(final Object data) {

        try {
            // Assumes data is a String. Malformed JSON is reported and marks the event failed, and
            // the event's JSON data stays unset.
            JSONObject responseObj = new JSONObject((String)data);
            this.setJsonData(responseObj);
        } catch (JSONException e) {
            CrashReporter.recordException(e);
            this.setFailed(true);
        }
    }
}
