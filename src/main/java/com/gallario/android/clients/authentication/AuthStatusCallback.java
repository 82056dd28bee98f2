package com.gallario.android.clients.authentication;

import com.gallario.android.clients.messaging.MessageCallback;

class AuthStatusCallback implements MessageCallback {

    final AuthenticationActivity activity;

    AuthStatusCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The messages were read: with none left, processState works the next state out again.
        activity.currentCustomer.getMessages().clear();
        activity.processState();
    }
}
