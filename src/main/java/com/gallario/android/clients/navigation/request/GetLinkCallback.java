/*
 * Handles the outcome of a GET sent by ActionLinkDispatcher. It keeps the dispatch start time,
 * tag, full url with query string, source and link. On success it logs the elapsed time and posts
 * a ConsumedApiActionLinkEvent wrapping the response. On failure it either posts an error event or
 * passes the error to AppUtils.handleError.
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

final class GetLinkCallback implements ResponseHandler.ResponseCallback {
    final long startTime;
    final String tag;
    final String url;
    final RequestSource source;
    final ActionLink actionLink;

    GetLinkCallback(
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
        // Assumes the client delivers the body as a String, as responseType below declares; a
        // different type throws ClassCastException.
        String response = (String) result;
        // startTime was taken in dispatch before the URL was built, so this duration covers
        // preparation as well as the round trip.
        long duration = System.currentTimeMillis() - startTime;
        androidx.core.content.util.AppUtils.logResponseTime(tag, url, duration);
        // Subscribers receive the body, the request source and the link's feature id.
        ConsumedActionLink consumedLink = new ConsumedActionLink(response, source, actionLink.getFeatureId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConsumedApiActionLinkEvent(consumedLink));
    }

    @Override
    public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind failureKind) {
        // Uses the constant 1 as the failure code whatever the response status.
        androidx.core.content.util.AppUtils.logFailure(tag, url, 1);
        String message;
        // With OTHER, the server's ErrorResponse message is used when the body parses and has an
        // error object. Otherwise, including when anError is null, the generic French text is
        // posted.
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
            // This branch dereferences anError and its response, so both must be non-null.
            // handleError receives the tag plus a success template and a generic error event.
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
