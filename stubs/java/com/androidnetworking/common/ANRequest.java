package com.androidnetworking.common;

import com.androidnetworking.core.Core;
import com.androidnetworking.core.DefaultExecutorSupplier;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.androidnetworking.internal.InternalNetworking;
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
 * Stands in for Fast Android Networking's ANRequest and its builders (GET, POST, PUT, DELETE, and
 * DynamicRequestBuilder for a GET built like one with a body): sends the request with OkHttp and
 * hands the answer to the listener on the main thread.
 */
public class ANRequest<T> {
    private final RequestBuilder builder;
    private final HttpUrl url;

    public ANRequest(GetRequestBuilder builder) {
        this((RequestBuilder) builder);
    }

    public ANRequest(PostRequestBuilder builder) {
        this((RequestBuilder) builder);
    }

    private ANRequest(RequestBuilder builder) {
        this.builder = builder;
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        builder.query.forEach(url::addQueryParameter);
        this.url = url.build();
    }

    public HttpUrl getUrl() {
        return url;
    }

    /** The body is read off the main thread, the listener runs on it. */
    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        RequestBody body = null;
        if (builder instanceof PostRequestBuilder && !"GET".equals(builder.method)) {
            PostRequestBuilder<?> post = (PostRequestBuilder<?>) builder;
            body = RequestBody.create(post.body == null ? "" : post.body, MediaType.parse(post.contentType));
        }
        Request.Builder request = new Request.Builder().url(url).method(builder.method, body);
        builder.headers.forEach(request::header);
        OkHttpClient client = builder.client != null ? builder.client
                : InternalNetworking.sHttpClient != null ? InternalNetworking.sHttpClient : new OkHttpClient();
        DefaultExecutorSupplier main = Core.getInstance().getExecutorSupplier();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.forMainThreadTasks().execute(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody read = response.body();
                Response buffered = response.newBuilder()
                        .body(ResponseBody.create(read.bytes(), read.contentType())).build();
                main.forMainThreadTasks().execute(() -> listener.onResponse(buffered));
            }
        });
    }

    public static class GetRequestBuilder<B> extends RequestBuilder {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }
    }

    public static class PostRequestBuilder<B> extends RequestBuilder {
        String body;
        String contentType = "application/json; charset=utf-8";

        public PostRequestBuilder(String url) {
            this("POST", url);
        }

        /** Any other method, e.g. PATCH, as the library's DynamicRequestBuilder takes it. */
        public PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        public PostRequestBuilder<B> addStringBody(String body) {
            this.body = body;
            return this;
        }

        public PostRequestBuilder<B> setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }
    }

    public static class PutRequestBuilder extends PostRequestBuilder<PutRequestBuilder> {
        public PutRequestBuilder(String url) {
            super("PUT", url);
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder<DeleteRequestBuilder> {
        public DeleteRequestBuilder(String url) {
            super("DELETE", url);
        }
    }

    /** For GET: takes a body like the others, OkHttp sends none with a GET. */
    public static class DynamicRequestBuilder extends PostRequestBuilder<DynamicRequestBuilder> {
        public DynamicRequestBuilder(String url) {
            super("GET", url);
        }
    }
}
