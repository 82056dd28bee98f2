/*
 * Toolbar navigation handler for the attachments category screen: it pops the top entry of the
 * activity's support fragment back stack, and skips the pop when the fragment has no activity.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

import android.view.View;

class AttachmentsNavigateUpListener implements View.OnClickListener {
    final OperationDetailsCategoryAttachmentsFragment fragment;

    AttachmentsNavigateUpListener(OperationDetailsCategoryAttachmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
