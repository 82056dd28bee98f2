/*
 * Hides the host activity's action bar while a recipient screen is resumed and shows it again on
 * stop. Either step is skipped when the fragment is detached or the activity has no support action
 * bar.
 */
package com.gallario.android.clients.cashtransfers.ui;

import com.gallario.android.clients.core.CustomerActivity;

/**
 * Base fragment for recipients.
 */
public abstract class BaseRecipientFragment extends BaseCashTransferFragment {

    @Override
    public void onResume() {
        super.onResume();
        final CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }
}
