/*
 * Adapts a string-body network listener to a ResponseCallback by parsing the body with Gson into a
 * given Type, optionally after narrowing it to one top-level field. The owning ResponseHandler
 * supplies the field extraction and the tag, headers and request id used when reporting failures.
 */
package app.api;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import app.api.error.ApiErrorMapper;
import app.error.ErrorReporter;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

class TypeResponseListener implements OkHttpResponseAndStringRequestListener {
    final ResponseHandler handler;
    final String key;
    final Type type;
    final ResponseHandler.ResponseCallback callback;

    TypeResponseListener(ResponseHandler handler, String key, ResponseHandler.ResponseCallback callback, Type type) {
        this.handler = handler;
        this.key = key;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        callback.onFailure(error, ApiErrorMapper.errorKind(error));
    }

    @Override
    public void onResponse(Response response, String body) {
        Gson parser = new Gson();

        // With a key, the body becomes the JSON of that one field, e.g. key "data" on
        // {"data":{"name":"a"}} leaves {"name":"a"}.
        if (key != null) {
            body = handler.extractField(body, key, parser);
        }

        try {
            callback.onSuccess(parser.fromJson(body, type));

            // The body is parsed again here, so a ResponseListener receives its own object rather
            // than the one passed to onSuccess.
            if (callback instanceof ResponseHandler.ResponseListener) {
                ((ResponseHandler.ResponseListener<Object>) callback).onResponse(parser.fromJson(body, type), response);
            }
        } catch (Exception e) {
            // Exceptions from parsing or from either callback land here; headers.toString() needs
            // configure to have set non-null headers first.
            ErrorReporter.getInstance().reportError(e, handler.tag, handler.headers.toString(), handler.requestId, "", body);
            callback.onFailure(new com.androidnetworking.error.ANError(body, e), ResponseHandler.FailureKind.OTHER);
        }
    }
}
