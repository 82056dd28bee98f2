package com.gallario.android.clients.retry;

import java.util.HashMap;

import com.gallario.android.clients.session.ApiRequest;

/**
 * A failed call kept with what is needed to send it again, and the events to post for its outcome.
 */
public class RetryRequest<T> extends ApiRequest<T> {
    public String requestMethod;
    public String url;
    public String tag;
    public HashMap<String, String> bodyParams;
    public Object body;
}
