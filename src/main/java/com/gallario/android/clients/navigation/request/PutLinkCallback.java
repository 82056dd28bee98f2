/*
 * Handles the outcome of a PUT sent by ActionLinkDispatcher. The constructor captures the dispatch
 * start time, tag, url, source and link. onSuccess reports timing and posts a
 * ConsumedApiActionLinkEvent with the body. onFailure posts its own error event for OTHER failures
 * and delegates every other kind to AppUtils.handleError.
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

final class PutLinkCallback implements ResponseHandler.ResponseCallback {
    final long startTime;
    final String tag;
    final String url;
    final RequestSource source;
    final ActionLink actionLink;

    PutLinkCallback(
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
        // A non-String result throws ClassCastException at this cast.
        String response = (String) result;
        long duration = System.currentTimeMillis() - startTime;
        // Duration spans from dispatch entering the PUT case until this callback runs.
        androidx.core.content.util.AppUtils.logResponseTime(tag, url, duration);
        // Subscribers get the response body alongside the source and feature id captured at
        // dispatch.
        ConsumedActionLink consumedLink = new ConsumedActionLink(response, source, actionLink.getFeatureId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConsumedApiActionLinkEvent(consumedLink));
    }

    @Override
    public void onFailure(com.androidnetworking.error.ANError anError, ResponseHandler.FailureKind failureKind) {
        // The failure count always uses code 1.
        androidx.core.content.util.AppUtils.logFailure(tag, url, 1);
        String message;
        // For OTHER, a parsed ErrorResponse with a non-null error supplies the message. A null
        // anError, a null body or a payload without an error object falls back to the fixed French
        // message.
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
            // Here anError and its response are dereferenced, so neither may be null. handleError
            // receives a blank success event and a generic error event as templates.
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
