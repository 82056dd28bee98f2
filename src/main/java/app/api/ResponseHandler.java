package app.api;

import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import app.api.error.ApiErrorMapper;
import app.error.ErrorReporter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

// The ResponseHandler class is a generic class that allows a response from an API
// to be handled in a type-safe manner.
public class ResponseHandler<T> {

    // These fields are used to identify the request and the response.
    String tag;
    /**
     * Set only by configure; extractField and the typed listeners call headers.toString, so
     * configure must run first.
     */
    String requestId;
    HashMap<String, String> headers;

    // A listener to handle the response from the callback.
    private OkHttpResponseAndStringRequestListener listener;

    // The ResponseListener interface is an extension of the ResponseCallback
    // interface and defines a method to handle a successful response.
    public interface ResponseListener<T> extends ResponseCallback<T> {
        void onResponse(T response, Response okHttpResponse);
    }

    // The ResponseHandler class constructor sets a listener that hands the raw body to the callback.
    public ResponseHandler(ResponseCallback<String> callback) {
        listener = new OkHttpResponseAndStringRequestListener() {

            @Override
            public void onError(com.androidnetworking.error.ANError error) {
                callback.onFailure(error, ApiErrorMapper.errorKind(error));
            }

            @Override
            public void onResponse(Response response, String body) {
                // onSuccess runs before onResponse, so a ResponseListener gets both calls for the
                // same body.
                callback.onSuccess(body);

                if (callback instanceof ResponseListener) {
                    ((ResponseListener<String>) callback).onResponse(body, response);
                }
            }
        };
    }

    public ResponseHandler(ResponseCallback<T> callback, Type type, String key) {
        listener = new TypeResponseListener(this, key, callback, type);
    }

    public ResponseHandler(ResponseCallback<T> callback, Type type) {
        listener = new TypeResponseListener(this, null, callback, type);
    }

    public ResponseHandler(ResponseCallback<T> callback, Class<T> clazz) {
        listener = new TypedResponseListener(this, null, clazz, callback);
    }

    public ResponseHandler(ResponseCallback<T> callback, Class<T> clazz, String key) {
        listener = new TypedResponseListener(this, key, clazz, callback);
    }

    // This method is used to configure the ResponseHandler by assigning the specified headers,
    // tag and request id to the respective instance variables.
    public void configure(HashMap<String, String> headers, String tag, String requestId) {
        this.headers = headers;
        this.tag = tag;
        this.requestId = requestId;
    }

    // This method parses the body as a map and returns the JSON of the value stored under the key.
    public String extractField(String body, String key, Gson parser) {
        Map dataMap = new HashMap();

        try {
            // On a parse failure dataMap stays the empty map, so the error is reported and the
            // result falls back to JSON of null.
            dataMap = (Map) androidx.core.content.util.AppUtils.toBoxedType(Map.class).cast(parser.fromJson(body, Map.class));
        } catch (Exception e) {
            ErrorReporter.getInstance().reportError(e, tag, headers.toString(), requestId, "", body);
        }

        // A missing key also gives the JSON of null rather than an error.
        return parser.toJson(dataMap == null ? null : dataMap.get(key));
    }

    // This method returns the OkHttpResponseAndStringRequestListener object associated with the ResponseHandler.
    public OkHttpResponseAndStringRequestListener getListener() {
        return listener;
    }

    // Kinds of failure reported to the callback.
    public enum FailureKind {OTP, LOCKABLE, LOGOUT, OTHER}

    // The ResponseCallback interface is used to define a method signature for handling
    // a response from a server call.
    public interface ResponseCallback<T> {
        void onFailure(com.androidnetworking.error.ANError error, FailureKind kind);

        @Deprecated
        void onSuccess(T response);
    }
}
