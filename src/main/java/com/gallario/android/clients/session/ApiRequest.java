/*
 * Deprecated mutable container describing one API call: its URL, method, path and query
 * parameters, headers, bodies, success and error events, and response type. Every field starts
 * null and is set directly by callers, and OtpChallengeManager keeps one as its callback.
 */
package com.gallario.android.clients.session;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

import com.gallario.android.clients.core.events.BaseEvent;

@Deprecated
public class ApiRequest<T> {

    public String url = null;
    public String method = null;
    public String key = null;
    public String path = null;
    public HashMap<String, String> pathParams = null;
    public HashMap<String, String> queryParams = null;
    public String body = null;
    public HashMap<String, String> headers = null;
    public Object listener = null;
    public Object response = null;
    public HashMap<String, String> params = null;
    public JSONObject jsonBody = null;
    public BaseEvent successEvent = null;
    public BaseEvent errorEvent = null;
    public Type responseType = null;
}
