package app.api;

import com.androidnetworking.g.g_2;

import app.api.error.ApiErrorMapper;
import app.error.ErrorReporter;
import h.e.e.k_2;

import java.lang.reflect.Type;

import m.e0;

/**
 * Same flow as the Class-based listener but for generic Types, such as parameterized lists.
 */
class TypeResponseListener implements g_2 {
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
    public void a(com.androidnetworking.d.a error) {
        callback.onFailure(error, ApiErrorMapper.errorKind(error));
    }

    @Override
    public void b(e0 response, String s) {
        k_2 parser = new k_2();

        if (key != null) {
            s = handler.extractField(s, key, parser);
        }

        try {
            // The body is parsed a second time for onResponse, so the two callbacks get separate
            // objects.
            callback.onSuccess(parser.e(s, type));

            if (callback instanceof ResponseHandler.ResponseListener) {
                ((ResponseHandler.ResponseListener<Object>) callback).onResponse(parser.e(s, type), response);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().reportError(e, handler.tag, handler.headers.toString(), handler.requestId, "", s);
            // The failure wraps the possibly narrowed body along with the cause.
            callback.onFailure(new com.androidnetworking.d.a(s, e), ResponseHandler.FailureKind.OTHER);
        }
    }
}
