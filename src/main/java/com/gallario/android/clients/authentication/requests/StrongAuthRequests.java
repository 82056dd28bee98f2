/*
 * Sends the two strong customer authentication calls, prepare as a GET and confirm through
 * postWithBody, via the shared user-agent client, and reports each outcome on the default
 * EventBus. Each call times itself from its start and logs the response time on success, or the
 * error code on failure. On failure, a message is read from the error body. Failures of any kind
 * other than OTHER go to the common error handler with a request description holding the events to
 * post. OTHER failures post an error event directly. No state is kept between calls.
 */
package com.gallario.android.clients.authentication.requests;

import com.gallario.android.clients.authentication.events.DSP2StrongAuthConfirmEvent;
import com.gallario.android.clients.authentication.events.DSP2StrongAuthPrepareEvent;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.common.CommonModel;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.session.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.api.ResponseHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class StrongAuthRequests extends BaseLegacyApi {

    /**
     * Parses the error body into an ErrorResponse and returns its nested message. Gson yields null
     * for a null or empty body, so the result is null when the body is empty, fails to parse, or
     * has no error object.
     */
    private static String errorMessage(com.androidnetworking.error.ANError error) {
        try {
            ErrorResponse response = new Gson().fromJson(error.getErrorBody(), ErrorResponse.class);
            return response != null && response.error != null ? response.error.message : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Sends the strong customer authentication "prepare" request and publishes the result
     * as a DSP2StrongAuthPrepareEvent.
     */
    public static void prepareStrongAuth(final String tag) {
        // Wall-clock start taken before the request is queued. Success subtracts it to get the
        // logged duration; for example, a start at 1000 ms and a reply at 1350 ms log 350.
        final long startTime = System.currentTimeMillis();

        final String url = "/_user_/_{userHash}_/session/strongcustomerauthentication/prepare";
        // The tag goes both into the timing and failure logs and into the client call as its final
        // argument.
        UserAgentApiConfig.INSTANCE.getClient()
                .get(url, null, null,
                        new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // The success data is cast to String, so the client must deliver
                                // the raw body; any other type throws ClassCastException here.
                                String response = (String) data;
                                long totalTime = System.currentTimeMillis() - startTime;
                                androidx.core.content.util.AppUtils.logResponseTime(tag, url, totalTime);
                                // The prepare event parses the body and marks itself failed when
                                // no JSON data results, so subscribers must check the failed flag
                                // even on this success path.
                                EventBus.getDefault().post(new DSP2StrongAuthPrepareEvent(response));
                            }

                            @Override
                            public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {
                                // Logs the HTTP error code before branching, so every failure kind
                                // is logged exactly once here.
                                androidx.core.content.util.AppUtils.logFailure(tag, url, error.getErrorCode());
                                // Reads the message from the error body when it parses to an
                                // ErrorResponse with a non-null error; otherwise the message is null.
                                String message = errorMessage(error);

                                // Non-OTHER failures are handed over with a request description so they can be handled/replayed
                                if (kind != ResponseHandler.FailureKind.OTHER) {
                                    // The description gives handleError the tag as key, a fresh
                                    // empty success event, an error event holding the parsed
                                    // message, and JSONObject as the expected response type.
                                    ApiRequest request = new ApiRequest<>();
                                    // This branch reads the request from the failed response, so
                                    // it needs an ANError that carries one.
                                    request.url = error.getResponse().request().method();
                                    request.method = url;
                                    request.key = tag;
                                    request.successEvent = new DSP2StrongAuthPrepareEvent();
                                    request.errorEvent = new DSP2StrongAuthPrepareEvent(true, message);
                                    request.responseType = JSONObject.class;
                                    androidx.core.content.util.AppUtils.handleError(error, kind, request);
                                } else {
                                    // OTHER failures skip the shared handler and post the error
                                    // event straight to subscribers, with a message that may be
                                    // null.
                                    EventBus.getDefault().post(new DSP2StrongAuthPrepareEvent(true, message));
                                }
                            }
                        }),
                        tag);
    }

    /**
     * Sends the strong customer authentication "confirm" request and publishes the result
     * as a DSP2StrongAuthConfirmEvent.
     */
    public static void confirmStrongAuth(final String tag) {
        // Timing works as in prepare: the elapsed milliseconds from here to the success callback
        // are logged.
        final long startTime = System.currentTimeMillis();

        final String url = "/_user_/_{userHash}_/session/strongcustomerauthentication/confirm";
        // Unlike prepare, confirm goes through postWithBody, with null for all four arguments
        // before the handler.
        UserAgentApiConfig.INSTANCE.getClient()
                .postWithBody(url, null, null, null,
                        new ResponseHandler<>(new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                String response = (String) data;
                                long totalTime = System.currentTimeMillis() - startTime;
                                androidx.core.content.util.AppUtils.logResponseTime(tag, url, totalTime);
                                // The confirm event parses the raw body but, unlike the prepare
                                // event, never sets its failed flag from the parse result.
                                EventBus.getDefault().post(new DSP2StrongAuthConfirmEvent(response));
                            }

                            @Override
                            public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {
                                // The error code is logged for every failure kind before the
                                // message is read.
                                androidx.core.content.util.AppUtils.logFailure(tag, url, error.getErrorCode());
                                // Same as prepare: the message is null when the error body does
                                // not parse to an ErrorResponse with a non-null error.
                                String message = errorMessage(error);

                                // Non-OTHER failures are handed over with a request description so they can be handled/replayed
                                if (kind != ResponseHandler.FailureKind.OTHER) {
                                    // Built like the prepare description, but with confirm events
                                    // and CommonModel as the expected response type.
                                    ApiRequest request = new ApiRequest<>();
                                    request.url = error.getResponse().request().method();
                                    request.method = url;
                                    request.key = tag;
                                    request.successEvent = new DSP2StrongAuthConfirmEvent();
                                    request.errorEvent = new DSP2StrongAuthConfirmEvent(true, message);
                                    request.responseType = CommonModel.class;
                                    androidx.core.content.util.AppUtils.handleError(error, kind, request);
                                } else {
                                    // OTHER failures post the confirm error event directly,
                                    // carrying the message read from the body or null.
                                    EventBus.getDefault().post(new DSP2StrongAuthConfirmEvent(true, message));
                                }

                            }
                        }),
                        tag);
    }
}
