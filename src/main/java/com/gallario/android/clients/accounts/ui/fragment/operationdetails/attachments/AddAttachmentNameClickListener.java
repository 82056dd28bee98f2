/*
 * Click listener that calls closeScreen on its OperationDetailsAddAttachmentNameFragment, but only
 * while that fragment is attached to an activity; otherwise the click does nothing.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.view.View;

class AddAttachmentNameClickListener implements View.OnClickListener {

    final OperationDetailsAddAttachmentNameFragment fragment;

    AddAttachmentNameClickListener(OperationDetailsAddAttachmentNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.closeScreen();
        }
    }
}
