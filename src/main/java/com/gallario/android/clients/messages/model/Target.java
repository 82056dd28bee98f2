package com.gallario.android.clients.messages.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A target of a message: the id a screen compares with its own target id.
 */
public class Target {

    private final String id;

    public Target(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
    }

    public String getId() {
        return id;
    }
}
