package com.gallario.android.clients.authentication;

import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.utilities.DialogCallback;

class WebsiteNavigationListener implements DialogCallback {

    final AuthenticationActivity activity;

    WebsiteNavigationListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // Push is mandatory: the website explains how to turn it on, and the session ends.
        ActionLink link = new ActionLink();
        link.setWeb(NavigationHelper.buildUrl("customer", "/"));
        link.setFeatureId("customer.push_notifications_enrollment");
        NavigationInstance.getInstance().loadCustomTabs(link, "customer.login");
        activity.logout(null);
    }

    @Override
    public void onNegative() {
        activity.logout(null);
    }
}
