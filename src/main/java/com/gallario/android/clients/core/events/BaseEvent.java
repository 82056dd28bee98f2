/*
 * Base for events that carry a result: subclasses implement handleResult, while the base holds a
 * tag, a failure flag, a message and a JSON payload that is either set directly or parsed from
 * text.
 */
package com.gallario.android.clients.core.events;

import com.gallario.android.clients.tracking.CrashReporter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent<T> {

    protected String tag;
    protected JSONObject jsonData;
    protected boolean failed;
    protected String message;

    public abstract void handleResult(T result);

    public String getTag() {
        return tag;
    }

    public String getMessage() { return message; }

    public JSONObject getJsonData() {
        return jsonData;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setMessage(String message) { this.message = message; }

    /**
     * On malformed JSON the exception goes to CrashReporter and jsonData keeps its earlier value,
     * which is null if it was never set, so getJsonData can still return null.
     */
    public void parseJson(String json) {
        try {
            jsonData = new JSONObject(json);
        } catch (JSONException e) {
            CrashReporter.recordException(e);
        }
    }

    public void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }
}
