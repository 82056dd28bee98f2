/*
 * BaseEvent carrying the response of a consumed action link: the JSON string, the feature id and
 * the RequestSource of the call. The ConsumedActionLink constructor copies all three. handleResult
 * sets only the JSON. The failure constructor sets BaseEvent's failed flag and message and leaves
 * all three fields null.
 */
package com.gallario.android.clients.navigation.event;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.gallario.android.clients.navigation.model.ConsumedActionLink;

/**
 * Main event class for api action link consume response
 */
public class ConsumedApiActionLinkEvent extends BaseEvent {

    private String jsonResponse;
    private String actionFeatureId;
    private RequestSource actionLinkCallId;

    public ConsumedApiActionLinkEvent() {
    }


    @Override public void handleResult(Object result) {
        // Without a null check, a null result clears jsonResponse. A non-String result throws
        // ClassCastException.
        jsonResponse = (String) result;
    }

    public String getActionFeatureId() {
        return actionFeatureId;
    }

    public RequestSource getActionLinkCallId () {
        return actionLinkCallId;
    }

    public String getJsonResponse () {
        return jsonResponse;
    }

    public ConsumedApiActionLinkEvent(ConsumedActionLink consumedActionLink) {

        this.jsonResponse = consumedActionLink.getJsonResponce();
        this.actionFeatureId = consumedActionLink.getActionFeatureId();
        this.actionLinkCallId = consumedActionLink.getActionLinkCallId();

    }
    public ConsumedApiActionLinkEvent (boolean failed, String message) {
        super();
        setFailed(failed);
        setMessage(message);
    }
}
