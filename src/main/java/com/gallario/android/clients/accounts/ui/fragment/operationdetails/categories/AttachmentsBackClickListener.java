/*
 * Click handler given to the attachments category screen's error prompt: it triggers the host
 * activity's back press, and does nothing when the fragment has no activity.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

import android.view.View;

class AttachmentsBackClickListener implements View.OnClickListener {
    final OperationDetailsCategoryAttachmentsFragment fragment;

    AttachmentsBackClickListener(OperationDetailsCategoryAttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
