package androidx.core.content.util;

import androidx.core.content.c.a;

import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;

/** Readable names of the request helpers of {@link a}. */
public final class ApiCallUtils {
    private ApiCallUtils() {
    }

    public static void logResponseTime(String tag, String url, long duration) {
        a.logResponseTime(tag, url, duration);
    }

    public static void logFailure(String tag, String url, int errorCode) {
        a.logFailure(tag, url, errorCode);
    }

    public static void handleError(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind, ApiRequest request) {
        a.handleError(error, kind, request);
    }
}
