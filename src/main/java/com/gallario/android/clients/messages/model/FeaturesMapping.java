/*
 * Holds one feature id and the ordered ids of the messages linked to it. The constructor reads
 * them from a JSON object; the setters fill an object made with the empty constructor.
 */
package com.gallario.android.clients.messages.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesMapping {
    private String featureId;
    private List<String> messageIds;

    /**
     * A missing featureId or messageIds key makes the org.json getters throw JSONException, so no
     * half-filled object is returned.
     */
    public FeaturesMapping(JSONObject jsonObject) throws JSONException {
        List<String> messageIds = new ArrayList<String>();
        featureId = jsonObject.getString("featureId");

        for(int i = 0; i < jsonObject.getJSONArray("messageIds").length(); i++) {
            messageIds.add(jsonObject.getJSONArray("messageIds").getString(i));
        }

        this.messageIds = messageIds;
    }

    public String getFeatureId() {
        return featureId;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public FeaturesMapping() {}
}
