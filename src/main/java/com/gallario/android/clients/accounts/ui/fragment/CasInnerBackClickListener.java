/*
 * Routes a click back through the activity's back handling.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.view.View;

class CasInnerBackClickListener implements View.OnClickListener {
    final CASOperationsFragment holder;

    CasInnerBackClickListener(CASOperationsFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // After detach there is no activity, so the click is ignored.
        if (holder.getActivity() != null)
            holder.getActivity().onBackPressed();
    }
}
