/*
 * Fetches the current user's avatar info from the GET_AVATAR path and reports the outcome only
 * through the default EventBus, never as a return value. loadAvatar starts the request through the
 * shared UserAgentApiConfig client and a ResponseHandler that parses the reply into AvatarInfo. On
 * success it logs the elapsed time and posts an AvatarEvent with the result. On failure it logs
 * the error code, then either passes a described ApiRequest to AppUtils.handleError or posts an
 * error AvatarEvent with a message taken from the error body.
 */
package com.gallario.android.clients.avatar.api;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.avatar.events.AvatarEvent;
import com.gallario.android.clients.avatar.model.AvatarInfo;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.model.error.ErrorResponse;
import com.gallario.android.clients.session.ApiRequest;

import app.api.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class AvatarLoader extends BaseLegacyApi {

    private static final String GET_AVATAR = "/_user_/_{userHash}_/customer/profileimages/avatar";
    private static final String POST_AVATAR = "/_user_/_{userHash}_/customer/profileimages/avatar";

    /**
     * The key goes to the client call and to every log and error-handling call, so all of them
     * refer to this one request.
     */
    public static void loadAvatar(final String key) {
        // Captured before the request is sent, so the duration logged in onSuccess covers the full
        // round trip.
        final long startTime = System.currentTimeMillis();

        UserAgentApiConfig.INSTANCE.getClient().getEmpty(
                GET_AVATAR,
                new ResponseHandler<>(new ResponseHandler.ResponseCallback<AvatarInfo>() {
                    @Override
                    public void onSuccess(AvatarInfo response) {
                        long duration = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(key, GET_AVATAR, duration);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AvatarEvent(response));
                    }

                    @Override
                    public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                        androidx.core.content.util.AppUtils.logFailure(key, GET_AVATAR, error.getErrorCode());
                        String message = "Une erreur est survenue";
                        // Failures of any kind other than OTHER post no event here. The ApiRequest
                        // carries the path, the key, the response type and both prepared events,
                        // so AppUtils.handleError can decide what to post.
                        if (kind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest apiRequest = new ApiRequest<>();
                            apiRequest.url = error.getResponse().request().method();
                            apiRequest.method = GET_AVATAR;
                            apiRequest.key = key;
                            apiRequest.successEvent = new AvatarEvent();
                            apiRequest.errorEvent = new AvatarEvent(true, "Une erreur est survenue");
                            apiRequest.responseType = AvatarInfo.class;
                            androidx.core.content.util.AppUtils.handleError(error, kind, apiRequest);
                        } else {
                            // With no error body, or a body whose parsed error part is missing,
                            // the posted event keeps the generic French message.
                            if (error.getErrorBody() != null) {
                                Gson parser = new Gson();
                                ErrorResponse errorResponse = null;
                                try {
                                    errorResponse = parser.fromJson(error.getErrorBody(), ErrorResponse.class);
                                } catch (JsonSyntaxException e) {
                                    // A body that is not JSON keeps the generic message.
                                }
                                if (errorResponse != null && errorResponse.error != null) {
                                    message = errorResponse.error.message;
                                }
                            }
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AvatarEvent(true, message));
                        }
                    }
                }, AvatarInfo.class), key);
    }
}
