/*
 * Sends this view's click back through the activity's back handling.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.View;

class IncomingBackClickListener implements View.OnClickListener {
    final IncomingOperationsFragment fragment;

    IncomingBackClickListener(IncomingOperationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When the fragment has no activity, being detached, the click is ignored.
        if (fragment.getActivity() != null)
            fragment.getActivity().onBackPressed();
    }
}
