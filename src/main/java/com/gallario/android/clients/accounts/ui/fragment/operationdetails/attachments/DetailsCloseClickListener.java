/*
 * Click listener for the attachment details fragment that pops the top entry of its activity's
 * support fragment back stack.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.view.View;

class DetailsCloseClickListener implements View.OnClickListener {

    final OperationDetailsAttachmentDetailsFragment fragment;

    DetailsCloseClickListener(OperationDetailsAttachmentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
