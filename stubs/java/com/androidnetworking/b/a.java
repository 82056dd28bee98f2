package com.androidnetworking.b;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stands in for Fast Android Networking's ANRequest and its builders (k_2 GET, m_2 POST, l_2 PUT, n_2 DELETE,
 * i_2 GET with the builder of a body): sends the request with OkHttp and hands the answer to the listener on the
 * main thread.
 */
public class a<T> {
    private final f_2 builder;
    private final HttpUrl url;

    public a(k_2 builder) {
        this((f_2) builder);
    }

    public a(m_2 builder) {
        this((f_2) builder);
    }

    private a(f_2 builder) {
        this.builder = builder;
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        builder.query.forEach(url::addQueryParameter);
        this.url = url.build();
    }

    /** getUrl */
    public HttpUrl w() {
        return url;
    }

    /** getAsOkHttpResponse: the body is read off the main thread, the listener runs on it. */
    public void q(OkHttpResponseListener listener) {
        RequestBody body = null;
        if (builder instanceof m_2 && !"GET".equals(builder.method)) {
            m_2<?> post = (m_2<?>) builder;
            body = RequestBody.create(post.body == null ? "" : post.body, MediaType.parse(post.contentType));
        }
        Request.Builder request = new Request.Builder().url(url).method(builder.method, body);
        builder.headers.forEach(request::header);
        OkHttpClient client = builder.client != null ? builder.client
                : com.androidnetworking.h.e.a_7 != null ? com.androidnetworking.h.e.a_7 : new OkHttpClient();
        com.androidnetworking.c.c main = (com.androidnetworking.c.c) com.androidnetworking.c.b.b().a();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.b().execute(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody read = response.body();
                Response buffered = response.newBuilder()
                        .body(ResponseBody.create(read.bytes(), read.contentType())).build();
                main.b().execute(() -> listener.onResponse(buffered));
            }
        });
    }

    /** GetRequestBuilder */
    public static class k_2<B> extends f_2 {
        public k_2(String url) {
            super("GET", url);
        }
    }

    /** PostRequestBuilder */
    public static class m_2<B> extends f_2 {
        String body;
        String contentType = "application/json; charset=utf-8";

        public m_2(String url) {
            this("POST", url);
        }

        /** DynamicRequestBuilder: any other method, e.g. PATCH. */
        public m_2(String method, String url) {
            super(method, url);
        }

        /** addStringBody */
        public m_2<B> y(String body) {
            this.body = body;
            return this;
        }

        /** setContentType */
        public m_2<B> z(String contentType) {
            this.contentType = contentType;
            return this;
        }
    }

    /** PutRequestBuilder */
    public static class l_2 extends m_2<l_2> {
        public l_2(String url) {
            super("PUT", url);
        }
    }

    /** DeleteRequestBuilder */
    public static class n_2 extends m_2<n_2> {
        public n_2(String url) {
            super("DELETE", url);
        }
    }

    /** DynamicRequestBuilder for GET: takes a body like the others, OkHttp sends none with a GET. */
    public static class i_2 extends m_2<i_2> {
        public i_2(String url) {
            super("GET", url);
        }
    }
}
