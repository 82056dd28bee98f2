/*
 * Turns a menu item click into a back press on the hosting activity, cast to CustomerActivity, and
 * does nothing when the fragment is detached.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.view.MenuItem;

import com.gallario.android.clients.core.CustomerActivity;

class BackMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final NewRecipientNavFragment fragment;

    BackMenuItemListener(NewRecipientNavFragment frag) {
        fragment = frag;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CustomerActivity activity = (CustomerActivity) fragment.getActivity();
        if (activity != null) activity.onBackPressed();
        // Returning false reports the click as not consumed.
        return false;
    }
}
