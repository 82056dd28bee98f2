/*
 * Sends the user to the disconnected screen on click, passing the activity an empty string and two
 * null arguments.
 */
package com.gallario.android.clients.authentication;

import android.view.View;

class EmptyLoginClickListener implements View.OnClickListener {

    final AuthenticationActivity activity;

    EmptyLoginClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redirectToDisconnected("", null, null);
    }
}
