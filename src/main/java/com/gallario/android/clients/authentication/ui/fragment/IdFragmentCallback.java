/*
 * Handles the two buttons of a dialog shown by IdFragment: the positive choice clears the
 * fragment's login field and opens the customer sign-in web page through a view intent, while the
 * negative choice does nothing.
 */
package com.gallario.android.clients.authentication.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.utilities.DialogCallback;

class IdFragmentCallback implements DialogCallback {

    final IdFragment fragment;

    IdFragmentCallback(IdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        fragment.loginEditText.clearText();

        // Open browser
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(NavigationHelper.buildUrl("customer", "/connexion")));
        // If no installed app can handle the view intent, the exception is swallowed, so the click
        // only clears the field.
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no-op
        }
    }

    @Override
    public void onNegative() {
        // No-op
    }
}
