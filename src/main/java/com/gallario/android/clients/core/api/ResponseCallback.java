/*
 * Receives the outcome of a call made by ErrorNotifier and turns it into EventBus posts. It uses
 * the events stored on the ApiRequest it was built with. A failure of a kind other than OTHER goes
 * out as a GlobalEvent carrying the error, its kind and the request. An OTHER failure logs any
 * parseable error body and then posts the request's errorEvent.
 */
package com.gallario.android.clients.core.api;

import android.util.Log;

import app.api.ResponseHandler;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.core.events.GlobalEvent;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.session.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

final class ResponseCallback implements ResponseHandler.ResponseCallback<Object> {
    final ApiRequest config;

    ResponseCallback(ApiRequest config) {
        this.config = config;
    }

    @Override
    public void onFailure(ANError anError, ResponseHandler.FailureKind failureKind) {
        // GlobalEvent carries the original request so a subscriber can act on that specific call.
        if (failureKind != ResponseHandler.FailureKind.OTHER) {
            EventBus.getDefault().post(new GlobalEvent(anError, failureKind, config));
        } else {
            if (anError != null && anError.getErrorBody() != null) {
                ErrorResponse errorResponse = null;
                // If the body is not valid JSON, the exception is logged and errorResponse stays
                // null, so the step below is skipped without failing.
                try {
                    errorResponse = new Gson().fromJson(anError.getErrorBody(), ErrorResponse.class);
                } catch (JsonParseException e) {
                    Log.e("ERREUR", "Unparseable error body", e);
                }
                if (errorResponse != null && errorResponse.error != null) {
                    Log.e("ERREUR", errorResponse.toString());
                    String errorMessage = errorResponse.error.message;
                }
            }
            // The errorEvent is posted even when the error body was missing or unparseable. When
            // the request has no errorEvent, nothing is posted.
            if (config.errorEvent != null) {
                EventBus.getDefault().post(config.errorEvent);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (config.successEvent != null) {
            // The result is stored in the event before it is posted, so subscribers receive the
            // filled event.
            config.successEvent.handleResult(response);
            EventBus.getDefault().post(config.successEvent);
        }
    }
}
