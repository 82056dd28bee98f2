/*
 * Toolbar back action for the split screen: it sets the shared AccountsState.accountSplit to null,
 * then triggers the activity's back navigation, so the next visit starts a new split.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.view.View;

import com.gallario.android.clients.accountstate.AccountsState;

class SplitBackClickListener implements View.OnClickListener {
    final OperationDetailsSplitFragment splitFragment;

    SplitBackClickListener(OperationDetailsSplitFragment fragment) {
        splitFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (splitFragment.getActivity() != null) {
            // The split is cleared only when an activity exists; otherwise the click does nothing.
            AccountsState.getInstance().accountSplit = null;
            splitFragment.getActivity().onBackPressed();
        }
    }
}
