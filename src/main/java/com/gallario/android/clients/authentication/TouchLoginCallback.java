package com.gallario.android.clients.authentication;

import com.gallario.android.clients.authentication.events.LoginEvent;

import java.util.HashMap;

/** Answer of the fingerprint login call, reported as a biometric login. */
class TouchLoginCallback extends PasswordLoginCallback {

    TouchLoginCallback(long startTime, String tag, HashMap<String, String> params) {
        super(startTime, tag, params);
    }

    @Override
    String loginType() {
        return LoginEvent.LOGIN_BIOMETRICS;
    }
}
