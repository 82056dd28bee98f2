/*
 * Opens the profile tab for the held activity on click, through the activity's static helper
 * rather than an instance call.
 */
package com.gallario.android.clients.authentication;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final AuthenticationActivity activity;

    LoginClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AuthenticationActivity.openProfileTab(activity);
    }
}
