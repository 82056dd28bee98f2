/*
 * Reacts to a view being attached to or detached from the window by calling
 * RecipientListFragment.setMenuItemsVisible on the fragment's toolbar menu and the held item, with
 * false on attach and true on detach.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final RecipientListFragment fragment;
    final MenuItem item;

    AttachStateListener(RecipientListFragment frag, MenuItem menuItem) {
        fragment = frag;
        item = menuItem;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The toolbar is read when the event fires, so a missing toolbar simply skips the update.
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            RecipientListFragment.setMenuItemsVisible(fragment, toolbar.getMenu(), item, false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            RecipientListFragment.setMenuItemsVisible(fragment, toolbar.getMenu(), item, true);
        }
    }
}
