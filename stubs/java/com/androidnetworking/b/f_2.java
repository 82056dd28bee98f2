package com.androidnetworking.b;

import java.util.HashMap;
import java.util.Map;
import okhttp3.OkHttpClient;

/** Stands in for Fast Android Networking's RequestBuilder: what every request builder collects. */
public abstract class f_2 {
    final String method;
    String url;
    final Map<String, String> headers = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    OkHttpClient client;

    f_2(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** doNotCacheResponse */
    public f_2 c() {
        headers.put("Cache-Control", "no-cache");
        return this;
    }

    /** setUserAgent */
    public f_2 b(String userAgent) {
        headers.put("User-Agent", userAgent);
        return this;
    }

    /** addHeaders */
    public f_2 e(Map<String, String> headers) {
        headers.forEach((k, v) -> { if (v != null) this.headers.put(k, v); });
        return this;
    }

    /** setOkHttpClient */
    public f_2 d(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** addPathParameter(Map): fills the {name} placeholders of the url; the other entries go to the query. */
    public f_2 f(Map<String, String> params) {
        params.forEach((k, v) -> {
            if (url.contains("{" + k + "}")) url = url.replace("{" + k + "}", v);
            else query.put(k, v);
        });
        return this;
    }

    /** addQueryParameter */
    public f_2 a(String key, String value) {
        query.put(key, value);
        return this;
    }
}
