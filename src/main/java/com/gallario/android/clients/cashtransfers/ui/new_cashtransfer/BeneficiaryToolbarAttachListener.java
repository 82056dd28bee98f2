/*
 * Toggles the beneficiary fragment's other toolbar menu items around the view it is attached to.
 * While that view is attached to the window they are hidden, and once it detaches they are shown
 * again. Both cases go through the fragment's static setOtherItemsVisible, which receives the
 * toolbar menu and the stored menu item.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

class BeneficiaryToolbarAttachListener implements View.OnAttachStateChangeListener {

    final NewCashTransferBeneficiaryFragment fragment;
    final MenuItem menuItem;

    BeneficiaryToolbarAttachListener(NewCashTransferBeneficiaryFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Toolbar toolbar = fragment.toolbar;
        // The toolbar is read from the fragment at each event and may be null, in which case
        // nothing changes.
        if (toolbar != null) {
            NewCashTransferBeneficiaryFragment.setOtherItemsVisible(fragment, toolbar.getMenu(), menuItem, false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            NewCashTransferBeneficiaryFragment.setOtherItemsVisible(fragment, toolbar.getMenu(), menuItem, true);
        }
    }
}
