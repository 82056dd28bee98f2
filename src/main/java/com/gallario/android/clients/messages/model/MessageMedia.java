/*
 * Pairs a media id with its description as a Gson JsonObject, converted from the org.json object
 * it is parsed from.
 */
package com.gallario.android.clients.messages.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageMedia {

    @SerializedName("id")
    private String id;

    @SerializedName("media")
    private JsonObject media;

    public MessageMedia(JSONObject jsonObject) throws JSONException {
        id = jsonObject.getString("id");
        // Moves between the two JSON libraries by printing the org.json object to text and parsing
        // it again. A missing or non-object media key throws JSONException.
        media = JsonParser.parseString(String.valueOf(jsonObject.getJSONObject("media"))).getAsJsonObject();
    }

    public String getId() {
        return id;
    }

    public JsonObject getMedia() {
        return media;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(JsonObject media) {
        this.media = media;
    }
}
