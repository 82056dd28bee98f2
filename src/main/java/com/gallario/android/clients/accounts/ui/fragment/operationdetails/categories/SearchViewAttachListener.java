/*
 * Hides every other toolbar menu item while the search view is attached to the window, and shows
 * them again when it detaches. It reads the fragment's toolbar at callback time rather than
 * holding a menu, so it acts on the currently inflated menu. Both callbacks skip the work while
 * the fragment has no toolbar.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

import android.view.MenuItem;
import android.view.View;

class SearchViewAttachListener implements View.OnAttachStateChangeListener {
    final OperationDetailsCategoryFragment fragment;
    final MenuItem item;

    SearchViewAttachListener(OperationDetailsCategoryFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (fragment.toolbar != null) {
            OperationDetailsCategoryFragment.setOtherItemsVisible(fragment, fragment.toolbar.getMenu(), item, false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (fragment.toolbar != null) {
            OperationDetailsCategoryFragment.setOtherItemsVisible(fragment, fragment.toolbar.getMenu(), item, true);
        }
    }
}
