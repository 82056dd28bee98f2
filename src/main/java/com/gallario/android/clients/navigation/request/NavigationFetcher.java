/*
 * Requests the full navigation data and broadcasts the result on EventBus. fetchFull sends a GET
 * with three fixed identification params through the shared client from
 * UserAgentApiConfig.INSTANCE. Its anonymous callback posts a NavigationEvent holding the response
 * on success. On failure it either builds an error NavigationEvent from the server's error body or
 * delegates to AppUtils.handleError, following the same pattern as the action link callbacks.
 */
package com.gallario.android.clients.navigation.request;

import android.util.Log;

import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.navigation.event.NavigationEvent;
import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;
import app.json.JsonParser;

import java.util.HashMap;

public class NavigationFetcher extends BaseLegacyApi {
    /**
     * The {userHash} segment is not replaced in this class; the path goes to getWithParams exactly
     * as written.
     */
    private static final String GET_NAVIGATION_FULL = "/_user_/_{userHash}_/navigation/navigation/full";

    public static void fetchFull(String tag) {
        // Captured before the request so onSuccess can log the round-trip time under tag and url.
        long startTime = System.currentTimeMillis();

        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "com.gallario.android.clients");
        params.put("appVersion", "6.13.3");
        // These literal values go with every call; buildNumber is sent as the decimal string
        // "85494224".
        params.put("buildNumber", Integer.toString(85494224));

        String url = GET_NAVIGATION_FULL;

        UserAgentApiConfig.INSTANCE.getClient().getWithParams(url, null, params, new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes a String body, as the responseType set below declares.
                String response = (String) result;
                long duration = System.currentTimeMillis() - startTime;
                androidx.core.content.util.AppUtils.logResponseTime(tag, url, duration);
                // The raw response is handed to subscribers unparsed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind failureKind) {
                // Unlike the link callbacks, this passes anError.getErrorCode() instead of the constant 1 and
                // does not null-check anError.
                androidx.core.content.util.AppUtils.logFailure(tag, url, anError.getErrorCode());
                String message;
                if (failureKind == ResponseHandler.FailureKind.OTHER) {
                    // A body that fails to parse, or parses without an error object, gives the
                    // generic French message; a null body does the same.
                    if (anError.getErrorBody() != null) {
                        ErrorResponse errorResponse = new JsonParser().parse(anError.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            Log.e("ERREUR", errorResponse.toString());
                            message = errorResponse.error.message;
                        } else {
                            message = "Une erreur est survenue";
                        }
                    } else {
                        message = "Une erreur est survenue";
                    }

                    org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(true, message));
                } else {
                    // Non-OTHER failures go to AppUtils.handleError with an empty NavigationEvent
                    // and an error NavigationEvent as templates. This path needs
                    // anError.getResponse() to be non-null.
                    ApiRequest apiRequest = new ApiRequest<>();
                    apiRequest.url = anError.getResponse().request().method();
                    apiRequest.method = url;
                    apiRequest.key = tag;
                    apiRequest.successEvent = new NavigationEvent();
                    apiRequest.errorEvent = new NavigationEvent(true, "Une erreur est survenue");
                    apiRequest.responseType = String.class;
                    androidx.core.content.util.AppUtils.handleError(anError, failureKind, apiRequest);
                }
            }
        }), tag);
    }

}
