/*
 * Moves from the authentication activity to the login activity when the bound view is clicked.
 */
package com.gallario.android.clients.authentication;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final AuthenticationActivity activity;

    SubmitClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLoginActivity();
    }
}
