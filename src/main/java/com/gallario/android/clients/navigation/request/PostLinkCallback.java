/*
 * Handles the outcome of a POST sent by ActionLinkDispatcher. The stored start time, tag, url,
 * source and link feed both paths. Success logs the elapsed time and posts a
 * ConsumedApiActionLinkEvent with the response. Failure either posts an error event built from the
 * server's message or gives the error to AppUtils.handleError.
 */
package com.gallario.android.clients.navigation.request;

import android.util.Log;

import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.ConsumedActionLink;
import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;
import app.json.JsonParser;

final class PostLinkCallback implements ResponseHandler.ResponseCallback {
    final long startTime;
    final String tag;
    final String url;
    final RequestSource source;
    final ActionLink actionLink;

    PostLinkCallback(
            long startTime,
            String tag,
            String url,
            RequestSource source,
            ActionLink actionLink
    ) {
        this.startTime = startTime;
        this.tag = tag;
        this.url = url;
        this.source = source;
        this.actionLink = actionLink;
    }
    @Override
    public void onSuccess(Object result) {
        // The cast requires a String result, matching the String.class responseType used on the
        // error path.
        String response = (String) result;
        // Elapsed time is measured from the moment dispatch entered its POST case.
        long duration = System.currentTimeMillis() - startTime;
        androidx.core.content.util.AppUtils.logResponseTime(tag, url, duration);
        // The event bundles the body, the source passed to dispatch and the link's feature id.
        ConsumedActionLink consumedLink = new ConsumedActionLink(response, source, actionLink.getFeatureId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConsumedApiActionLinkEvent(consumedLink));
    }

    @Override
    public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind failureKind) {
        // Logs the failure with code 1 regardless of status.
        androidx.core.content.util.AppUtils.logFailure(tag, url, 1);
        String message;
        // OTHER failures post an error event here. The text comes from the parsed ErrorResponse if
        // it has an error object, else from the French fallback, which also covers a null anError
        // or body.
        if (failureKind == ResponseHandler.FailureKind.OTHER) {
            if (anError != null && anError.getErrorBody() != null) {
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

            org.greenrobot.eventbus.EventBus.getDefault().post(new ConsumedApiActionLinkEvent(true, message));
        } else {
            // Delegation path: anError and anError.getResponse() must both be non-null here. The
            // ApiRequest hands handleError the tag and the two events it may post.
            ApiRequest apiRequest = new ApiRequest<>();
            apiRequest.url = anError.getResponse().request().method();
            apiRequest.method = url;
            apiRequest.key = tag;
            apiRequest.successEvent = new ConsumedApiActionLinkEvent();
            apiRequest.errorEvent = new ConsumedApiActionLinkEvent(true, "Une erreur est survenue");
            apiRequest.responseType = String.class;
            androidx.core.content.util.AppUtils.handleError(anError, failureKind, apiRequest);
        }
    }
}
