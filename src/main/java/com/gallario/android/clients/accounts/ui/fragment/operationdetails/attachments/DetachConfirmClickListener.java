/*
 * Confirm-dialog listener created by onDetachResult. When the fragment has an activity, it calls
 * sendOperationLabel with the id and nature id of the operation selected in AccountsState, then
 * pops the back stack; otherwise it does nothing.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.view.View;

import com.gallario.android.clients.accountstate.AccountsState;

class DetachConfirmClickListener implements View.OnClickListener {

    final OperationDetailsAttachmentsFragment fragment;

    DetachConfirmClickListener(OperationDetailsAttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.sendOperationLabel(AccountsState.getInstance().selectedOperation.getId(),
                    AccountsState.getInstance().selectedOperation.getNatureId());
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
