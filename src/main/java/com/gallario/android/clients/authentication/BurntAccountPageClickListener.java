/*
 * Opens a customer-site web page in a custom tab on click, reached through the portal redirection
 * path. The link is tagged with the burnt-login feature id, and the login feature id is passed as
 * the second argument.
 */
package com.gallario.android.clients.authentication;

import android.view.View;

import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;

class BurntAccountPageClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    BurntAccountPageClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionLink link = new ActionLink();
        // buildUrl receives the site key and a relative path. The org query parameter carries the
        // page that the portal redirection forwards to.
        link.setWeb(NavigationHelper.buildUrl(
                "customer",
                "/connexion/portail/redirection/?org=/connexion/compte-verrouille"
        ));
        link.setFeatureId("customer.login_burnt");

        NavigationInstance.getInstance().loadCustomTabs(link, "customer.login");
    }
}
