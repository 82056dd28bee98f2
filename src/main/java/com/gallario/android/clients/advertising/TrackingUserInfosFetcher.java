package com.gallario.android.clients.advertising;

import com.gallario.android.clients.advertising.events.TrackingUserInfosEvent;
import com.gallario.android.clients.core.api.UserAgentApiConfig;

import org.greenrobot.eventbus.EventBus;

import app.api.ResponseHandler;

/**
 * Loads the customer's tracking infos (the analytics and ad user id) and posts them, or the failure, as a
 * {@link TrackingUserInfosEvent}.
 */
public class TrackingUserInfosFetcher {
    private static final String GET_USER_INFOS = "/_user_/_{userHash}_/tracking/tracking/userinfos";

    public static void loadTrackingUserInfos(final String featureId) {
        final long startTime = System.currentTimeMillis();
        UserAgentApiConfig.INSTANCE.getClient().get(GET_USER_INFOS, null, null, new ResponseHandler(new ResponseHandler.ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                androidx.core.content.util.AppUtils.logResponseTime(featureId, GET_USER_INFOS, System.currentTimeMillis() - startTime);
                EventBus.getDefault().post(new TrackingUserInfosEvent(response));
            }

            @Override
            public void onFailure(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind kind) {
                androidx.core.content.util.AppUtils.logFailure(featureId, GET_USER_INFOS, error.getErrorCode());
                TrackingUserInfosEvent event = new TrackingUserInfosEvent(null);
                event.setFailed(true);
                EventBus.getDefault().post(event);
            }
        }), featureId);
    }
}
