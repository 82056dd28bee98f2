/*
 * Answers a dialog shown from the authentication activity. Either button continues to the login
 * activity, but the positive one first opens the first action of the customer's first message.
 */
package com.gallario.android.clients.authentication;

import com.gallario.android.clients.utilities.DialogCallback;

class MessageCallbackListener implements DialogCallback {

    final AuthenticationActivity activity;

    MessageCallbackListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // Expects currentCustomer to hold at least one message with at least one action; with an
        // empty list, get(0) throws before the login activity opens.
        this.activity.openActionLink((this.activity.currentCustomer.getMessages().get(0).getActions().get(0)), "customer.login");
        this.activity.openLoginActivity();
    }

    @Override
    public void onNegative() {
        this.activity.openLoginActivity();
    }
}
