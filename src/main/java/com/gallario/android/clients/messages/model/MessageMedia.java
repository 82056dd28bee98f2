package com.gallario.android.clients.messages.model;

import h.e.e.d0.b;
import h.e.e.t;
import h.e.e.v;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageMedia {

    @b("id")
    private String id;

    @b("media")
    private t media;

    /**
     * The "media" object is re-serialised to text and parsed again into the JSON tree type held by
     * this class.
     */
    public MessageMedia(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        media = v.b(String.valueOf(jsonObject.getJSONObject("media"))).j();
    }

    public String getId() {
        return id;
    }

    public t getMedia() {
        return media;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(t media) {
        this.media = media;
    }
}
