/*
 * Requests the customer profile for a user hash and answers through the EventBus, posting a
 * ProfileEvent with the parsed profile on success. The response time or the failure's error code
 * is logged against the user hash and the endpoint path. Failure kinds other than OTHER go to the
 * shared error handler with a request description. OTHER posts an error ProfileEvent directly.
 */
package com.gallario.android.clients.profile.api;

import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.profile.model.CustomerProfile;
import com.gallario.android.clients.profile.events.ProfileEvent;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.core.model.error.ErrorResponse;

import org.greenrobot.eventbus.EventBus;

import app.api.ResponseHandler;
import app.json.JsonParser;

/**
 * Loads the customer profile and posts the result as a {@link ProfileEvent}.
 */

public class ProfileLoader extends BaseLegacyApi {

    private final static String GET_PROFILE = "/_user_/_{userHash}_/customer/customer/profile";

    public static void fetchProfile(final String userHash) {
        // Captured before the call so that onSuccess can log the round trip in milliseconds.
        final long startTime = System.currentTimeMillis();
        UserAgentApiConfig.INSTANCE.getClient().get(GET_PROFILE, null, null, new ResponseHandler<CustomerProfile>(new ResponseHandler.ResponseCallback<CustomerProfile>() {
            @Override
            public void onSuccess(CustomerProfile response) {
                long step = System.currentTimeMillis() - startTime;
                androidx.core.content.util.AppUtils.logResponseTime(userHash, GET_PROFILE, step);


                EventBus.getDefault().post(new ProfileEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {

                androidx.core.content.util.AppUtils.logFailure(userHash, GET_PROFILE, error.getErrorCode());

                String errorMessage = "Une erreur est survenue";
                if(kind != ResponseHandler.FailureKind.OTHER) {
                    // The description gives handleError the success and error events to use, the
                    // type to parse a response into, and the user hash.
                    ApiRequest<ProfileEvent> request = new ApiRequest<>();
                    request.url = error.getResponse().request().method();
                    request.method = GET_PROFILE;
                    request.key = userHash;
                    request.body = "profile";
                    request.successEvent = new ProfileEvent();
                    request.errorEvent = new ProfileEvent(true, errorMessage);
                    request.responseType = CustomerProfile.class;
                    androidx.core.content.util.AppUtils.handleError(error, kind, request);
                }else {
                    // For OTHER, the body's error message replaces the default when present; a
                    // body without error keeps the default.
                    if(error.getErrorBody() != null){
                        JsonParser JsonParser = new JsonParser();
                        ErrorResponse errorResponse = JsonParser.parse(error.getErrorBody(), ErrorResponse.class);
                        if (errorResponse != null && errorResponse.error != null) {
                            errorMessage = errorResponse.error.message;
                        }
                    }
                    // Posted here directly, while for the other kinds the error event is passed
                    // inside the request to handleError.
                    EventBus.getDefault().post(new ProfileEvent(true, errorMessage));
                }
            }
        }, CustomerProfile.class, "profile"), userHash);
    }

}
