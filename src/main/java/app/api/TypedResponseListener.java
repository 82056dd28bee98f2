/*
 * Adapts a string-body network listener to a ResponseCallback by mapping the body with Gson onto a
 * fixed class, optionally after narrowing it to one top-level field through the owning
 * ResponseHandler. Network errors go straight to onFailure with a kind from ApiErrorMapper, while
 * parse or callback exceptions are reported with the handler's tag, headers and request id and
 * then surface as an OTHER failure.
 */
package app.api;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import app.api.error.ApiErrorMapper;
import app.error.ErrorReporter;
import com.google.gson.Gson;

import okhttp3.Response;

class TypedResponseListener implements OkHttpResponseAndStringRequestListener {
    final ResponseHandler handler;
    final String key;
    final Class clazz;
    final ResponseHandler.ResponseCallback callback;

    TypedResponseListener(ResponseHandler handler, String key, Class clazz, ResponseHandler.ResponseCallback callback) {
        this.handler = handler;
        this.key = key;
        this.clazz = clazz;
        this.callback = callback;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        callback.onFailure(error, ApiErrorMapper.errorKind(error));
    }

    @Override
    public void onResponse(Response response, String body) {
        Gson parser = new Gson();

        if (key != null) {
            // When key is set, body becomes only the extracted JSON, and that narrowed text is what
            // any failure reports.
            body = handler.extractField(body, key, parser);
        }

        try {
            // The body is parsed once, so onSuccess and onResponse both receive this same object.
            Object mappedObject = parser.fromJson(body, clazz);
            callback.onSuccess(mappedObject);

            if (callback instanceof ResponseHandler.ResponseListener) {
                ((ResponseHandler.ResponseListener<Object>) callback).onResponse(mappedObject, response);
            }
        } catch (Exception e) {
            // This is also reached when onSuccess throws, so one response can reach both onSuccess
            // and onFailure.
            ErrorReporter.getInstance().reportError(e, handler.tag, handler.headers.toString(), handler.requestId, "", body);
            callback.onFailure(new com.androidnetworking.error.ANError(body, e), ResponseHandler.FailureKind.OTHER);
        }
    }
}
