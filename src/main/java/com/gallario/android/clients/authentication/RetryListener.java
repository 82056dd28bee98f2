/*
 * Opens the profile tab once the message it is registered for completes, the same step the login
 * click listener takes.
 */
package com.gallario.android.clients.authentication;

import com.gallario.android.clients.messaging.MessageCallback;

class RetryListener implements MessageCallback {
    final AuthenticationActivity activity;

    RetryListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AuthenticationActivity.openProfileTab(activity);
    }
}
