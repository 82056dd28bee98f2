/*
 * Calls sendOperationLabel on the details fragment with the id and nature id of the operation
 * selected in AccountsState, then closes the screen. The label call runs whether or not an
 * activity is attached; only closeScreen waits on one.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.view.View;

import com.gallario.android.clients.accountstate.AccountsState;

class DetailsActionClickListener implements View.OnClickListener {

    final OperationDetailsAttachmentDetailsFragment fragment;

    DetailsActionClickListener(OperationDetailsAttachmentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendOperationLabel(AccountsState.getInstance().selectedOperation.getId(),
                AccountsState.getInstance().selectedOperation.getNatureId());

        if (fragment.getActivity() != null) {
            fragment.closeScreen();
        }
    }
}
