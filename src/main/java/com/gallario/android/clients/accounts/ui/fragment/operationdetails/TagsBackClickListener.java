/*
 * Toolbar back action for the tags screen: it only triggers back navigation, without writing the
 * edited tags to the operation.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.view.View;

class TagsBackClickListener implements View.OnClickListener {
    final OperationDetailsTagsFragment tagsFragment;

    TagsBackClickListener(OperationDetailsTagsFragment fragment) {
        tagsFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (tagsFragment.getActivity() != null) {
            tagsFragment.getActivity().onBackPressed();
        }
    }
}
