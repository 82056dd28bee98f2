/*
 * Toolbar navigation handler for the category picker: it forwards a click to the host activity's
 * back press, and ignores it when the fragment has no activity.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
    final OperationDetailsCategoryFragment fragment;

    CategoryBackClickListener(OperationDetailsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
