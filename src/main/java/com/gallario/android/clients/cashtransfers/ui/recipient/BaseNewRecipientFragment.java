/*
 * Shared base for the recipient-creation screens: it hides the activity's action bar while the
 * fragment is resumed and shows it again on stop. It also sends navigation through CashTransferApi
 * calls that each carry a feature path string.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;

public abstract class BaseNewRecipientFragment extends BaseFragment {



    /**
     * Shows bottom navigation only when the activity and its support action bar are present.
     * Returns true in every case.
     */
    @Override
    public boolean isLoginRequired() {
        CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null) {
            if (activity.getSupportActionBar() != null) {
                activity.showBottomNavigation();
            }
        }
        return true;
    }

    public void goToExternalAccounts() {
        goToExternalAccountsDeferred(null);
    }

    /**
     * The data argument is not passed on, so navigation always runs with a null resource id,
     * through runOnActivity from BaseFragment.
     */
    public void goToExternalAccountsDeferred(String data) {
        runOnActivity(() -> navigateToExternalAccounts(null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStop: the bar is hidden on each resume and restored on stop.
        CustomerActivity cls = (CustomerActivity) this.getActivity();
        if (cls != null) {
            if (cls.getSupportActionBar() != null) {
                cls.getSupportActionBar().hide();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CustomerActivity customerActivity = (CustomerActivity) this.getActivity();
        if (customerActivity != null) {
            if (customerActivity.getSupportActionBar() != null) {
                customerActivity.getSupportActionBar().show();
            }
        }
    }

    static void navigateToDashboard() {
        // Prepares an immediate-mode cash transfer aimed at the dashboard feature path.
        CashTransferApi.prepareCashTransfer(CashTransferForm.TransferMode.IMMEDIATE.getValue(), "customer.dashboard_home");
    }

    static void navigateToExternalAccounts(String cashTransferResourceId) {
        CashTransferApi.prepareRecipient(cashTransferResourceId, "customer.accounts_cashtransfer_external_accounts");
    }
}
