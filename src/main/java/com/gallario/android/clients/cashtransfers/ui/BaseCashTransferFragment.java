/*
 * Provides cash transfer screens with static helpers that forward requests to CashTransferApi,
 * OperationApi and ActionLinkDispatcher, plus instance wrappers that run those same calls through
 * runOnActivity. Most requests carry a fixed feature path string, while the dispatch helpers and
 * the details request pass on the caller's path. Three EventBus handlers on the main thread react
 * to check, confirm and prepare events, and subclasses may override them, as the history editor
 * does. The CashTransferForm singleton supplies the reference, step and data for trackStep and
 * receives the reference back from the check handler. showErrorDialog is the shared dialog entry
 * used by the prepare handler and by subclasses.
 */
package com.gallario.android.clients.cashtransfers.ui;

import android.widget.Toast;

import com.gallario.android.clients.R;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
import com.gallario.android.clients.cashtransfers.event.CashTransferCheckEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferConfirmEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEvent;
import com.gallario.android.clients.cashtransfers.model.CashTransferData;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.navigation.request.ActionLinkDispatcher;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.utilities.DialogCallback;
import com.gallario.android.clients.utilities.DialogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Base fragment for cash transfer.
 */
public abstract class BaseCashTransferFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the reference, step and transferData from the CashTransferForm singleton, so the
     * form's transferData must be set before calling. Its reference is the one
     * onCashTransferCheckEvent stores.
     */
    public static void trackStep()
    {
        CashTransferApi.checkCashTransfer(CashTransferForm.getInstance().reference,
                CashTransferForm.getInstance().transferData.getStep(), CashTransferForm.getInstance().transferData, "customer.accounts_cashtransfer");
    }

    /**
     * Requests an edit preparation for the given debit and credit account ids.
     * DetailsCashTransferEditor calls it with the ids taken from the loaded transfer details.
     */
    public static void requestPrepareEdit(String debitId, String creditId)
    {
        CashTransferApi.prepareCashTransferEdit(debitId, creditId, true, "customer.accounts_cashtransfer");
    }

    /**
     * Dispatches with a null payload. dispatchLinkWithObject is the same call carrying a JSON
     * body.
     */
    static void dispatchLink(ActionLink actionLink, RequestSource requestSource, String requestFeaturePath)
    {
        ActionLinkDispatcher.dispatch(actionLink, null, requestSource, requestFeaturePath);
    }

    static void dispatchLinkWithObject(ActionLink actionLink, JSONObject toSend, RequestSource requestSource, String requestFeaturePath)
    {
        ActionLinkDispatcher.dispatch(actionLink, toSend, requestSource, requestFeaturePath);
    }

    /**
     * Sends a delete request for a one-time transfer and tags it with the one-time history details
     * feature path. oldFeatureId is forwarded separately as its own argument.
     */
    static public void deleteOneTimeCashTransfer(String transferId, String transferData, String oldFeatureId) {
        CashTransferApi.deleteCashTransfer(transferId, transferData, oldFeatureId, "customer.accounts_cashtransfer_history_details_one_time");
    }

    static public void trackCashTransferPage()
    {
        // Fetches the accounts summary through OperationApi under the general cash transfer
        // feature path.
        OperationApi.fetchAccountsSummary("customer.accounts_cashtransfer");
    }

    public static void runOneTimeTransfers(String reference)
    {
        CashTransferApi.getOneTimeCashTransfers(reference, "customer.accounts_cashtransfer");
    }

    public static void runStandingOrdersList(String reference)
    {
        // Same as runOneTimeTransfers, except that it requests the permanent transfer list for the
        // reference.
        CashTransferApi.getPermanentCashTransfers(reference, "customer.accounts_cashtransfer");
    }

    public static void trackExternalAccounts()
    {
        CashTransferApi.getRecipients("customer.accounts_cashtransfer_external_accounts");
    }

    /**
     * Submit the transfer.
     *
     * @param dataToPrepare Transfer to submit.
     */
    protected void submitTransfer(final CashTransferData dataToPrepare) {
        // Unlike trackStep, the reference sent here is the transfer's own dataId. The step is
        // whatever the caller set on the data beforehand, for example "5" in
        // DetailsCashTransferEditor.
        runOnActivity(() -> CashTransferApi.checkCashTransfer(dataToPrepare.getDataId(), dataToPrepare.getStep(), dataToPrepare, "customer.accounts_cashtransfer"));
    }

    public void runDispatch(final ActionLink actionLink, RequestSource requestSource, String requestFeaturePath)
    {
        runOnActivity(() -> dispatchLink(actionLink, requestSource, requestFeaturePath));
    }

    public void runDispatchWithObject(final ActionLink actionLink, final JSONObject toSend, RequestSource requestSource, String requestFeaturePath)
    {
        // The requestSource argument is forwarded to the dispatch with the payload.
        runOnActivity(() -> dispatchLinkWithObject(actionLink, toSend, requestSource, requestFeaturePath));
    }

    public void runOneTimeDetails(final String transferId, final String transferData, final String oldFeatureId) {
        // Runs deleteOneTimeCashTransfer, so calling it sends a delete request for the transfer
        // identified by transferId.
        runOnActivity(() -> deleteOneTimeCashTransfer(transferId, transferData, oldFeatureId));
    }

    /**
     * Show an error to the user with a dialog that can offer up to 2 buttons.
     *
     * @param errorMessage        Error to show.
     * @param positiveButtonLabel Positive choice label displayed within the button.
     * @param negativeButtonLabel Negative choice label displayed within the button.
     * @param callback            Called when a button is clicked.
     */
    protected void showErrorDialog(final String errorMessage,
                                   final String positiveButtonLabel,
                                   final String negativeButtonLabel,
                                   final DialogCallback callback,
                                   final boolean backKeyDisabled,
                                   final BaseActivity activity) {
        // The title is always error_default_title, and the subclass's getFeaturePath() is
        // forwarded. backKeyDisabled and activity, which the javadoc leaves out, go straight to
        // DialogHelper.
        DialogHelper.showErrorDialog(activity, getFeaturePath(), getString(R.string.error_default_title), errorMessage,
                positiveButtonLabel, negativeButtonLabel, callback, backKeyDisabled);
    }


    public void runStandingOrderDetails(final String transferId, final String transferData, final String oldFeatureId) {
        // Fetches transfer details, using the caller's oldFeatureId as the feature path.
        // DetailsCashTransferEditor passes transferId and accountKey from its arguments as the
        // first two values.
        runOnActivity(() -> CashTransferApi.getCashTransferDetails(transferId, transferData, oldFeatureId));
    }

    public void openExternalAccountsAsync() {
        // Calls openExternalAccounts with a null id, and that method wraps its own request in
        // runOnActivity again.
        runOnActivity(() -> openExternalAccounts(null));
    }

    public void openExternalAccounts(String externalAccountId) {
        // externalAccountId is passed to prepareRecipient as given, possibly null.
        runOnActivity(() -> CashTransferApi.prepareRecipient(externalAccountId, "customer.accounts_cashtransfer_external_accounts"));

    }

    /**
     * Event received when cashtransfer details are checked
     *
     * @param  event Event thrown when cashtransfer details are checked at the end
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferCheckEvent(CashTransferCheckEvent event) {
        // The whole condition holds exactly when event.checked is false: the last clause requires
        // it, and then !event.checked makes the first clause true whatever the checks list holds.
        if(((event.checks != null && event.checks.size() == 0) || !event.checked) && event.checked == false)
        {
            // event.prepare must be non-null here. Its dataId becomes the form reference that
            // trackStep later sends.
            CashTransferForm.getInstance().reference = event.prepare.getDataId();
        }
    }

    /**
     * Event confirming cashtransfer, showing its message
     *
     * @param  event Event thrown when cashtransfer details are confirmed at the end
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferConfirmEvent(CashTransferConfirmEvent event) {
        // The toast shows only on a positive confirmation. event.getMessage() may be shown as is,
        // including null.
        if(event.confirmed == true) {
            Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Event thrown when prepare for cashtransfer goes wrong
     *
     * @param  event Event thrown when cashtransfer is prepared
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferPrepareEvent(final CashTransferPrepareEvent event) {

        // Precondition
        if (!event.success) {
            // Nothing is shown when success is false. The dialog below runs only for prepare
            // events whose success is true.
            return;
        }

        String message = getString(R.string.error_default);
        // Falls back to error_default for a null or empty message, since equalsIgnoreCase with ""
        // matches only the empty string.
        if(event.getMessage() != null && !event.getMessage().equalsIgnoreCase("")) {
            message = event.getMessage();
        }

        // Shows one retry-labelled button with a null negative label and the back key disabled.
        showErrorDialog(message, getString(R.string.error_return_retry), null, new DialogCallback() {
            @Override
            public void onPositive() {
                final ActionLink actionLink = new ActionLink();
                actionLink.setFeatureId("customer.accounts_cashtransfer_exit");
                // requireActivity throws if the fragment is detached, and the cast requires the
                // host to be a CustomerActivity.
                final CustomerActivity activity = (CustomerActivity) requireActivity();
                activity.openActionLink(actionLink, getFeaturePath());
            }

            @Override
            public void onNegative() {

            }
        }, true, (BaseActivity) getActivity());
    }
}
