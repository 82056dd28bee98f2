/*
 * Listener for the confirm dialog opened by RenameAttachmentClickListener.onRenameResult; it
 * closes that listener's name fragment through closeScreen when an activity is attached.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.view.View;

class RenameDialogClickListener implements View.OnClickListener {

    final RenameAttachmentClickListener handler;

    RenameDialogClickListener(RenameAttachmentClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (handler.fragment.getActivity() != null) {
            handler.fragment.closeScreen();
        }
    }
}
