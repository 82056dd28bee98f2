/*
 * Requests the customer message pages and acknowledges single messages, using the user-scoped path
 * when a user is logged in and the public path otherwise. fetchMessages builds a query string from
 * the app id and indexed feature ids and sends it with an app-version parameter. It reports the
 * outcome as a MessageListEvent on the default EventBus, either directly or through
 * AppUtils.handleError with a prepared ApiRequest. acknowledgeMessage posts the ack for one
 * message id and then records the message view through trackMessageView, with an error flag that
 * reflects the outcome. Both calls time themselves from the moment the request is built and log
 * the elapsed time or the error code under the caller's key.
 */
package com.gallario.android.clients.messages.network;

import android.os.Bundle;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.BaseLegacyApi;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.messages.events.MessageListEvent;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messages.model.MessageList;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.settings.model.Settings;
import com.gallario.android.clients.tracking.AnalyticsManager;
import com.gallario.android.clients.tracking.AtInternetTracker;

import app.api.ResponseHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MessageApi extends BaseLegacyApi {

    /**
     * The user paths add a {userHash} segment. The ack paths add a {resourceId} placeholder, which
     * matches the key of the urlData map built in acknowledgeMessage.
     */
    private static final String GET_MESSAGES = "/_public_/customer/messages/pages";
    private static final String GET_MESSAGES_USER = "/_user_/_{userHash}_/customer/messages/pages";
    private static final String POST_MESSAGE_ACK = "/_public_/customer/messages/ack/{resourceId}";
    private static final String POST_MESSAGE_ACK_USER = "/_user_/_{userHash}_/customer/messages/ack/{resourceId}";

    /**
     * Sends a page view with error, type and blocking flags; blocking is set when the message
     * flags contain "BLOCKING". A second event is sent only when the message carries a non-empty
     * tracking id. message.getFlags() must be non-null here.
     */
    static void trackMessageView(final String key, Message message, boolean error) {
        Bundle props = new Bundle();
        props.putString("error", AnalyticsManager.toFlag(error));
        props.putString("type", "info");
        props.putString("blocking", AnalyticsManager.toFlag(message.getFlags().contains("BLOCKING")));
        AtInternetTracker.trackPageWithBundle(key, "display_action_message_view", "seeMessageView", props);
        if (message.getTrackingId() != null && !message.getTrackingId().isEmpty()){
            AtInternetTracker.trackAtInternetEvent(key, message.getTrackingId());
        }
    }

    public static void fetchMessages(final String key, final boolean hasLoggedUser) {

        final HashMap<String, String> params = new HashMap<>();
        // The version sent is a fixed string, not one read at run time.
        params.put("appVersion", "6.13.3");

        String path;
        if(hasLoggedUser) {
            path = GET_MESSAGES_USER;
        } else {
            path = GET_MESSAGES;
        }

        // Example: app id "X" with feature ids A and B gives
        // "<path>?appId=X&featureIds[0]=A&featureIds[1]=B"; with no feature ids, only the appId
        // part remains.
        StringBuilder sb_url = new StringBuilder(path + "?");
        sb_url.append("appId=" + BaseApplication.getInstance().getString(R.string.settings_key));
        int i = 0;
        for(Object featureId : BaseApplication.getSecurityHelper().featureIds){
            sb_url.append("&featureIds["+i+"]="+(String) featureId);
            i++;
        }

        // Captured by the callbacks, so the logged response time covers the whole round trip.
        final long startTime = System.currentTimeMillis();

        final ResponseHandler responseHandler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<MessageList>() {

                    @Override
                    public void onSuccess(final MessageList response) {
                        final long elapsedTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(key, path, elapsedTime);

                        EventBus.getDefault().post(new MessageListEvent(response));

                    }

                    @Override
                    public void onFailure(final com.androidnetworking.error.ANError anError, final ResponseHandler.FailureKind failureKind) {

                        androidx.core.content.util.AppUtils.logFailure(key, path, anError.getErrorCode());

                        // Failures not classed as OTHER go to AppUtils.handleError, together with
                        // a description of this call and the events to post on success or error.
                        // OTHER failures go straight to an error event.
                        if (failureKind != ResponseHandler.FailureKind.OTHER) {
                            ApiRequest request = new ApiRequest<>();
                            request.url = anError.getResponse().request().method();
                            // The retry's method is the same path template the failed call used.
                            request.method = path;
                            request.key = key;
                            request.params = params;
                            // handleError receives a fresh, empty success event and a failed error
                            // event that carries the user-facing message.
                            request.successEvent = new MessageListEvent();
                            request.errorEvent = new MessageListEvent(true, "Erreur lors de la récupération de la configuration de l'application");
                            request.responseType = MessageList.class;
                            androidx.core.content.util.AppUtils.handleError(anError, failureKind, request);
                        } else {
                            EventBus.getDefault().post(new MessageListEvent(true, "Erreur lors de la récupération de la configuration de l'application"));
                        }
                    }
                },
                MessageList.class);

        UserAgentApiConfig.INSTANCE.getClient().get(sb_url.toString(), params, null, responseHandler, key);
    }

    public static void acknowledgeMessage(final Message message, final String key, boolean hasLoggedUser) {

        final HashMap<String, String> urlData = new HashMap<String, String>();
        // The key matches the {resourceId} placeholder in both ack paths.
        urlData.put("resourceId", message.getId());

        // The ack is posted with no body parameters.
        final HashMap<String, String> params = new HashMap<String, String>();
        final long startTime = System.currentTimeMillis();

        String path;
        if(hasLoggedUser) {
            path = POST_MESSAGE_ACK_USER;
        } else {
            path = POST_MESSAGE_ACK;
        }

        final ResponseHandler<String> responseHandler = new ResponseHandler<>(
                new ResponseHandler.ResponseCallback<String>() {

                    @Override
                    public void onSuccess(final String response) {
                        final long elapsedTime = System.currentTimeMillis() - startTime;
                        androidx.core.content.util.AppUtils.logResponseTime(key, POST_MESSAGE_ACK, elapsedTime);
                        // Success and failure both track the view, so a message view is counted
                        // even when its ack fails.
                        trackMessageView(key, message, false);
                    }

                    @Override
                    public void onFailure(final com.androidnetworking.error.ANError anError, final ResponseHandler.FailureKind failureKind) {
                        androidx.core.content.util.AppUtils.logFailure(key, POST_MESSAGE_ACK, anError.getErrorCode());
                        trackMessageView(key, message, true);
                    }
                }
        );

        UserAgentApiConfig.INSTANCE.getClient().post(path, urlData, params, responseHandler, key);
    }

}
