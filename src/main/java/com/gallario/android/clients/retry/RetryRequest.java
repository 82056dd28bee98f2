package com.gallario.android.clients.retry;

import java.util.Map;

import org.json.JSONObject;

/**
 * A failed call kept with what is needed to send it again, and the events to post for its outcome.
 */
public class RetryRequest<T> extends app.api.ApiRequest {
    public String requestMethod;
    public String url;
    public String tag;
    public Object successEvent;
    public Object errorEvent;
    public Class<T> responseType;
    public Map<String, String> queryParams;
    public Map<String, String> pathParams;
    public Map<String, String> bodyParams;
    public Object body;
    public JSONObject jsonBody;
}
