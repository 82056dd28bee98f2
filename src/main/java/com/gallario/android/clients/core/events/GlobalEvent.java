/*
 * Wraps a failed network call as an event and reacts to its failure kind when constructed. An OTP
 * failure resets the OTP repository, replaces app settings using the remote config, and starts an
 * OTP challenge for the failed request. LOGOUT, OTHER and LOCKABLE are only logged.
 */
package com.gallario.android.clients.core.events;

import android.util.Log;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.session.otp.OtpRepository;

import app.api.ResponseHandler;

public class GlobalEvent extends BaseEvent {

    public ResponseHandler.FailureKind eventType;
    public com.androidnetworking.error.ANError error;

    public GlobalEvent(com.androidnetworking.error.ANError error, ResponseHandler.FailureKind failKind, ApiRequest apiRequest) {
        this.error = error;
        this.eventType = failKind;

        // A null failKind makes this switch throw NullPointerException; the OTP branch reads
        // error.getErrorBody(), so it needs a non-null error.
        switch (eventType) {
            case LOGOUT:
                Log.e("GlobalEvent", "LOGOUT");
                break;
            case OTP:
                OtpRepository.INSTANCE.reset();
                AppComponents.setSettings(BaseApplication.getRemoteConfig(), null);
                OtpChallengeManager.getInstance().startWithCallback(error.getErrorBody(), apiRequest);
                break;
            case OTHER:
                Log.e("GlobalEvent", "OTHER");
                break;
            case LOCKABLE:
                Log.e("GlobalEvent", "LOCKABLE");
                break;
        }
    }


    /**
     * Does nothing, because all handling happens in the constructor.
     */
    @Override
    public void handleResult(Object result) {
    }
}
