package com.androidnetworking.common;

import java.util.HashMap;
import java.util.Map;
import okhttp3.OkHttpClient;

/** Stands in for Fast Android Networking's RequestBuilder: what every request builder collects. */
public abstract class RequestBuilder {
    final String method;
    String url;
    final Map<String, String> headers = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    OkHttpClient client;

    RequestBuilder(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public RequestBuilder doNotCacheResponse() {
        headers.put("Cache-Control", "no-cache");
        return this;
    }

    public RequestBuilder setUserAgent(String userAgent) {
        headers.put("User-Agent", userAgent);
        return this;
    }

    public RequestBuilder addHeaders(Map<String, String> headers) {
        headers.forEach((k, v) -> { if (v != null) this.headers.put(k, v); });
        return this;
    }

    public RequestBuilder setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** Fills the {name} placeholders of the url; the other entries go to the query. */
    public RequestBuilder addPathParameter(Map<String, String> params) {
        params.forEach((k, v) -> {
            if (url.contains("{" + k + "}")) url = url.replace("{" + k + "}", v);
            else query.put(k, v);
        });
        return this;
    }

    public RequestBuilder addQueryParameter(String key, String value) {
        query.put(key, value);
        return this;
    }
}
