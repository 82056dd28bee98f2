/*
 * Hides the emitter fragment's other toolbar menu items while the watched view is attached to the
 * window and shows them again when it detaches. Both cases use setOtherItemsVisible with the
 * toolbar menu and the stored menu item.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

class EmitterToolbarAttachListener implements View.OnAttachStateChangeListener {

    final NewCashTransferEmitterFragment fragment;
    final MenuItem menuItem;

    EmitterToolbarAttachListener(NewCashTransferEmitterFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Toolbar toolbar = fragment.toolbar;
        // The toolbar is read fresh from the fragment each time; when it is null, visibility is
        // left as is.
        if (toolbar != null) {
            NewCashTransferEmitterFragment.setOtherItemsVisible(fragment, toolbar.getMenu(), menuItem, false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            NewCashTransferEmitterFragment.setOtherItemsVisible(fragment, toolbar.getMenu(), menuItem, true);
        }
    }

}
