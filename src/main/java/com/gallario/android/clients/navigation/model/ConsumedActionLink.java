/*
 * Holds the outcome of consuming an action link: the raw JSON response text, the RequestSource
 * that made the call and the feature id it served, with plain accessors and no checks.
 */
package com.gallario.android.clients.navigation.model;

import com.gallario.android.clients.navigation.request.RequestSource;

public class ConsumedActionLink {

    /**
     * Kept as the raw string; nothing here parses it.
     */
    private String jsonResponce;

    private RequestSource actionLinkCallId;

    private String actionFeatureId;


    public ConsumedActionLink(String jsonResponce, RequestSource actionLinkCallId, String actionFeatureId) {
        this.jsonResponce = jsonResponce;
        this.actionLinkCallId = actionLinkCallId;
        this.actionFeatureId = actionFeatureId;
    }

    /**
     * Leaves actionLinkCallId null until setActionLinkCallId is called.
     */
    public ConsumedActionLink(String jsonResponce, String actionFeatureId) {
        this.jsonResponce = jsonResponce;
        this.actionFeatureId = actionFeatureId;
    }

    public void setJsonResponce(String jsonResponce) {
        this.jsonResponce = jsonResponce;
    }

    public void setActionLinkCallId(RequestSource actionLinkCallId) {
        this.actionLinkCallId = actionLinkCallId;
    }

    public void setActionFeatureId(String actionFeatureId) {
        this.actionFeatureId = actionFeatureId;
    }

    public String getJsonResponce() {
        return jsonResponce;
    }

    public RequestSource getActionLinkCallId() {
        return actionLinkCallId;
    }

    public String getActionFeatureId() {
        return actionFeatureId;
    }
}
