package com.gallario.android.clients.authentication;

import android.view.View;

class CredentialsBlockClickListener implements View.OnClickListener {

    final AuthenticationActivity activity;

    CredentialsBlockClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A deactivated customer can't go on: the session ends.
        activity.logout(null);
    }
}
