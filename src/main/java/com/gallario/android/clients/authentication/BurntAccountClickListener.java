package com.gallario.android.clients.authentication;

import android.view.View;

class BurntAccountClickListener implements View.OnClickListener {

    final AuthenticationActivity activity;

    BurntAccountClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A burnt account can't go on: the locked-account page opens and the session ends.
        new BurntAccountPageClickListener(activity).onClick(v);
        activity.logout(null);
    }
}
