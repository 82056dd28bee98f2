/*
 * Parses a payload holding a features array of feature-to-message mappings and a messages array
 * into two lists, features first. Both arrays are required, and the first malformed element stops
 * the whole parse with JSONException.
 */
package com.gallario.android.clients.messages.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class MessageList {
    private List<Message> messages;
    private List<FeaturesMapping> features;

    public MessageList(JSONObject jsonObject) throws JSONException {
        List<Message> messages = new ArrayList<Message>();
        List<FeaturesMapping> features = new ArrayList<FeaturesMapping>();

        // Each loop reads the array length again on every pass; an empty array gives an empty list
        // rather than null.
        for(int i = 0; i < jsonObject.getJSONArray("features").length(); i++) {
            features.add( new FeaturesMapping(jsonObject.getJSONArray("features").getJSONObject(i)) );
        }

        for(int i = 0; i < jsonObject.getJSONArray("messages").length(); i++) {
            messages.add( new Message(jsonObject.getJSONArray("messages").getJSONObject(i)) );
        }

        this.messages = messages;
        this.features = features;
    }

    public List<FeaturesMapping> getFeatures() {
        return features;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setFeatures(List<FeaturesMapping> features) {
        this.features = features;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
