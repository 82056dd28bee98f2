package androidx.core.content.util;

import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;

/** The request helpers of {@link AppUtils} under the same names. */
public final class ApiCallUtils {
    private ApiCallUtils() {
    }

    public static void logResponseTime(String tag, String url, long duration) {
        AppUtils.logResponseTime(tag, url, duration);
    }

    public static void logFailure(String tag, String url, int errorCode) {
        AppUtils.logFailure(tag, url, errorCode);
    }

    public static void handleError(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind, ApiRequest request) {
        AppUtils.handleError(error, kind, request);
    }
}
