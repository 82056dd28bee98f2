package com.gallario.android.clients.advertising.events;

import com.gallario.android.clients.core.events.BaseEvent;

import org.json.JSONObject;

/** The customer's tracking infos as loaded by TrackingUserInfosFetcher (empty when the load failed). */
public class TrackingUserInfosEvent extends BaseEvent<String> {

    public TrackingUserInfosEvent(String response) {
        if (response != null) parseJson(response);
    }

    @Override
    public void handleResult(String result) {
        parseJson(result);
    }

    public boolean isEmpty() {
        return jsonData == null || jsonData.length() == 0;
    }

    public JSONObject getUserInfos() {
        return jsonData;
    }
}
