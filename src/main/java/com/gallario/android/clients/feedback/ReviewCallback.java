/*
 * Receives the result of the feedback post and turns it into a FeedbackEvent on the default
 * EventBus for FeedbackFragment. It keeps the start time, metric key, body and params handed over
 * by submitFeedback. On success it logs the elapsed time. On failure it logs the error code and
 * then either hands a full request description to the shared error handler or posts a failure
 * event directly.
 */
package com.gallario.android.clients.feedback;

import com.androidnetworking.error.ANError;

import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.session.ApiRequest;

import com.google.gson.Gson;
import app.api.ResponseHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

final class ReviewCallback implements ResponseHandler.ResponseCallback {
    final long startTime;
    final String metricName;
    final JSONObject payload;
    final HashMap params;

    ReviewCallback(final long startTime, final String metricName, final JSONObject payload, final HashMap params) {
        this.startTime = startTime;
        this.metricName = metricName;
        this.payload = payload;
        this.params = params;
    }

    @Override
    public void onFailure(final ANError anError, final ResponseHandler.FailureKind failureKind) {
        // Every failure is logged with its error code before being routed by kind.
        androidx.core.content.util.AppUtils.logFailure(this.metricName, "/_user_/_{userHash}_/help/feedback/feedback/{ressourceId}", anError.getErrorCode());

        // For every kind except OTHER, an ApiRequest records the path, metric key, original body
        // and params, plus the events to post on success or failure, and is passed to handleError.
        if (failureKind != ResponseHandler.FailureKind.OTHER) {
            ApiRequest request = new ApiRequest<>();
            request.url = anError.getResponse().request().method();
            request.path = "/_user_/_{userHash}_/help/feedback/feedback/{ressourceId}";
            request.key = this.metricName;
            request.jsonBody = this.payload;
            request.params = this.params;
            request.successEvent = new FeedbackEvent();
            request.errorEvent = new FeedbackEvent(true);
            androidx.core.content.util.AppUtils.handleError(anError, failureKind, request);
        } else {
            // OTHER failures end with a failure event posted straight to the EventBus.
            if (anError.getErrorBody() != null) {
                String errorMessage = new Gson().fromJson(anError.getErrorBody(), ErrorResponse.class).error.message;
            }
            EventBus.getDefault().post(new FeedbackEvent(true));
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The elapsed time is end minus start; a request sent at 1000 ms and answered at 1350 ms
        // logs 350 ms.
        final long endTime = System.currentTimeMillis();
        androidx.core.content.util.AppUtils.logResponseTime(this.metricName, "/_user_/_{userHash}_/help/feedback/feedback/{ressourceId}", endTime - this.startTime);
        EventBus.getDefault().post(new FeedbackEvent());
    }
}
