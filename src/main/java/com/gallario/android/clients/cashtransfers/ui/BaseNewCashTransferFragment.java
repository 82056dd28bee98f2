/*
 * Extends the cash transfer base with an end-of-flow dialog and exit helpers for the new transfer
 * screens. showCashTransferMessage joins a title and error items into one HTML-separated message,
 * then offers a choice between starting a new transfer and returning to the dashboard. Both
 * choices, like exitCashTransfer, call clearCashTransferState first and navigate afterwards.
 */
package com.gallario.android.clients.cashtransfers.ui;

import android.os.Bundle;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferInitializationFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.model.error.ErrorItem;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.SelectableMarker;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.utilities.DialogCallback;

import java.util.List;

/**
 * Base fragment for new cash transfer.
 */
public abstract class BaseNewCashTransferFragment extends BaseCashTransferFragment implements SelectableMarker {

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    protected void showCashTransferMessage(String title, List<ErrorItem> messages) {
        // With title "Error" and items "A" and "B", the loop builds "Error<br><br>A<br><br>B". A
        // null list leaves the title unchanged, and title must be non-null whenever items exist,
        // because concat is called on it.
        if(messages != null){
            for(ErrorItem error: messages)
            {
                title = title.concat("<br><br>").concat(error.message);
            }
        }

        showErrorDialog(title, getString(R.string.cashtransfer_main_new_new_cashtrasnfer), getString(R.string.cashtransfer_main_new_back_account), new DialogCallback() {
            @Override
            public void onPositive() {
                // State is cleared before a fresh NewCashTransferInitializationFragment is shown
                // with an empty Bundle.
                clearCashTransferState();
                ((CustomerActivity) requireActivity())
                        .showFragment(new NewCashTransferInitializationFragment(), new Bundle(), false);
            }

            @Override
            public void onNegative() {
                clearCashTransferState();
                final CustomerActivity activity = (CustomerActivity)requireActivity();
                activity.openFeatureById("customer.dashboard_home");
            }
        }, false, (BaseActivity) getActivity());
    }

    public void exitCashTransfer()
    {
        // Uses getActivity rather than requireActivity, so on a detached fragment nothing happens,
        // not even the clearing of state.
        final CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null) {
            clearCashTransferState();
            activity.openFeatureById("customer.accounts_cashtransfer_exit");
        }
    }

    /**
     * Shows the fragment with null arguments. requireActivity means the fragment must be attached.
     */
    protected void openFragment(final BaseFragment fragment) {
        ((BaseActivity)requireActivity()).showFragment(fragment, null, false);
    }

    protected void clearCashTransferState()
    {
        // Calls AppComponents.setEventBus with the remote config and null. Both dialog choices and
        // exitCashTransfer run this before they navigate away.
        AppComponents.setEventBus(BaseApplication.getRemoteConfig(), null);
    }
}
