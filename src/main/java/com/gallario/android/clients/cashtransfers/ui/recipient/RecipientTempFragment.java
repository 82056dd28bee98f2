/*
 * Shows a transition layout while it starts one recipient request chosen by the "Mode" argument,
 * then handles the resulting bus events on the main thread. Adding runs in two steps: the check
 * event stores a Recipient in the RecipientState singleton and calls confirmRecipient. The confirm
 * event either loads the returned transfer form and opens the amount screen or shows a result
 * dialog. Updates and removals reload the recipients list and show the response in a dialog. Every
 * failed event shows an error dialog that leads back to an add form or to the dashboard. Requests
 * read their input from RecipientState.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.AddRecipientCheckEvent;
import com.gallario.android.clients.cashtransfers.event.AddRecipientConfirmEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientDetailsEvent;
import com.gallario.android.clients.cashtransfers.event.RemoveRecipientEvent;
import com.gallario.android.clients.cashtransfers.model.CashTransferFormState;
import com.gallario.android.clients.cashtransfers.model.CreditAccount;
import com.gallario.android.clients.cashtransfers.model.DebitAccount;
import com.gallario.android.clients.cashtransfers.model.Recipient;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferAmountFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.SelectableMarker;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.navigation.event.CustomerTabsClosingEvent;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.messaging.MessageCallback;
import com.gallario.android.clients.utilities.DialogCallback;
import com.gallario.android.clients.utilities.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipientTempFragment extends BaseNewRecipientFragment implements SelectableMarker {

    /**
     * Argument key that selects the operation; its value is compared ignoring case against ADD,
     * PUT and REMOVE, and a missing value counts as ADD.
     */
    static final String MODE_BUNDLE_KEY = "Mode";

    /**
     * dataId read from the fragment arguments
     */
    private String recipientDataId = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // framework.
        return inflater.inflate(R.layout.ui_transition_view, container, false);
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments the fragment follows the add flow, checking the prepared recipient
        // data just as mode ADD does.
        if (bundle == null) {
            runOnActivity(() -> CashTransferApi.checkRecipient(RecipientState.getInstance().prepareData, getFeaturePath()));
        } else {
            recipientDataId = bundle.getString("dataId");
            String operation = bundle.getString(MODE_BUNDLE_KEY, "ADD");

            // A mode other than ADD, PUT or REMOVE sends no request.
            if (operation.equalsIgnoreCase("ADD")) {
                runOnActivity(() -> CashTransferApi.checkRecipient(RecipientState.getInstance().prepareData, getFeaturePath()));
            } else if (operation.equalsIgnoreCase("PUT")) {
                // Sends the key, bank, label and holder flag of the account currently held in
                // RecipientState, under the external accounts edit path rather than this
                // fragment's own feature path.
                runOnActivity(() -> CashTransferApi.updateRecipientDetails(RecipientState.getInstance().recipientAccount.getAccountKey(),
                        RecipientState.getInstance().recipientAccount.getBank(), RecipientState.getInstance().recipientAccount.getLabel(),
                        RecipientState.getInstance().recipientAccount.getIsHolder(), "customer.accounts_cashtransfer_external_accounts_edit"));
            } else if (operation.equalsIgnoreCase("REMOVE")) {
                // Removal passes the whole held account under the same edit path as the update.
                runOnActivity(() -> CashTransferApi.removeRecipient(RecipientState.getInstance().recipientAccount, "customer.accounts_cashtransfer_external_accounts_edit"));
            }
        }
    }

    /**
     * First result of adding: the check response either requires the user to read additional
     * messages first or goes straight to confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckRecipientEvent(AddRecipientCheckEvent event) {
        if (event.isFailed()) {
            showError(event.getMessage());
        } else {
            if (event.recipient.getAdditionalMessages() != null && !event.recipient.getAdditionalMessages().isEmpty()) {
                // Without an attached activity the messages are not shown, and confirmation is not
                // sent.
                if (getActivity() != null) {
                    // Confirmation is deferred to this callback, so it runs only when the message
                    // queue invokes it.
                    MessageCallback callback = () -> saveRecipientFromCheck(event);
                    ((BaseActivity) requireActivity()).showMessageQueue(event.recipient.getAdditionalMessages(), callback, getFeaturePath());
                }
            } else {
                runOnActivity(() -> {
                    // The older form builds the recipient from bank, BIC and beneficiary names and
                    // uses the IBAN as its label. The new form keeps the returned beneficiary
                    // identity and label instead.
                    if(!RecipientState.getInstance().prepareData.isNewForm()) {
                        RecipientState.getInstance().recipient = new Recipient()
                                .setBank(event.recipient.getBank())
                                .setBic(event.recipient.getBic())
                                .setFirstName(event.recipient.getBeneficiaryFirstname())
                                .setLastName(event.recipient.getBeneficiaryLastname())
                                .setIban(event.recipient.getIban())
                                .setLabel(event.recipient.getIban())
                                .setOwned(event.recipient.getIsOwned())
                                .setType(event.recipient.getType());
                    } else {
                        RecipientState.getInstance().recipient = new Recipient()
                                .setBeneficiaryIdentity(event.recipient.getBeneficiaryIdentity())
                                .setIban(event.recipient.getIban())
                                .setLabel(event.recipient.getLabel())
                                .setOwned(event.recipient.getIsOwned())
                                .setType(event.recipient.getType());
                    }
                    // The recipient is stored in RecipientState before the confirm request starts,
                    // so that state already holds the checked data.
                    CashTransferApi.confirmRecipient(event.recipient, getFeaturePath());
                });
            }
        }
    }

    /**
     * Performs the same storing and confirmation as the no-message branch of
     * onCheckRecipientEvent, preceded by a tracking event. It is reached only through the
     * message-queue callback.
     */
    private void saveRecipientFromCheck(AddRecipientCheckEvent event) {
        AtInternetTracker.trackAtInternetEvent("customer.accounts_cashtransfer_external_accounts_add_classic", "recipient_outside_france");
        runOnActivity(() -> {
            if(!RecipientState.getInstance().prepareData.isNewForm()) {
                RecipientState.getInstance().recipient = new Recipient()
                        .setBank(event.recipient.getBank())
                        .setBic(event.recipient.getBic())
                        .setFirstName(event.recipient.getBeneficiaryFirstname())
                        .setLastName(event.recipient.getBeneficiaryLastname())
                        .setIban(event.recipient.getIban())
                        .setLabel(event.recipient.getIban())
                        .setOwned(event.recipient.getIsOwned())
                        .setType(event.recipient.getType());
            } else {
                RecipientState.getInstance().recipient = new Recipient()
                        .setBeneficiaryIdentity(event.recipient.getBeneficiaryIdentity())
                        .setIban(event.recipient.getIban())
                        .setLabel(event.recipient.getLabel())
                        .setOwned(event.recipient.getIsOwned())
                        .setType(event.recipient.getType());
            }
            CashTransferApi.confirmRecipient(event.recipient, getFeaturePath());
        });

    }

    /**
     * When the customer tabs close, the fragment navigates to the transfer summary feature through
     * an action link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerTabsClosingEvent(CustomerTabsClosingEvent event) {
        ActionLink link = new ActionLink();
        link.setFeatureId("customer.accounts_cashtransfer_summary");
        ((BaseActivity) requireActivity()).openActionLink(link, getFeaturePath());
    }

    /**
     * On success, asks for a recipients-list reload through runOnActivity and immediately shows
     * the response's title, message and actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipientDetailsEvent(RecipientDetailsEvent event) {
        if (event.isFailed()) {
            showError(event.getMessage());
        } else {
            runOnActivity(() -> CashTransferApi.getRecipients("customer.accounts_cashtransfer_external_accounts"));
            showResultDialog(event.recipient.getInformations().getTitle(), event.recipient.getInformations().getMessage(), event.recipient.getActions());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecipientConfirmEvent(AddRecipientConfirmEvent event) {
        if (event.isFailed()) {
            showError(event.getMessage());
        } else {
            runOnActivity(() -> CashTransferApi.getRecipients("customer.accounts_cashtransfer_external_accounts"));
            // Clears the selected key, so no earlier selection remains after a recipient is added.
            RecipientState.getInstance().selectedKey = null;
            CashTransferFormState state = event.response.getCashTransferFormState();
            // The form branch needs data, fields and informations all present. Otherwise the
            // response's own informations and actions are shown.
            if (state != null && state.getData() != null && state.getFields() != null && state.getInformations() != null) {
                CashTransferFormState formState = event.response.getCashTransferFormState();
                if (formState.getData() != null && formState.getFields() != null && formState.getInformations() != null) {
                    // Loads the returned form into the CashTransferForm singleton and looks up the
                    // debit and credit accounts by the keys in the form data. It then resolves the
                    // destination allowed from that debit account to that credit account before
                    // opening the amount screen without adding to the back stack flag.
                    CashTransferForm form = CashTransferForm.getInstance();
                    form.prepareInformation = formState.getInformations();
                    form.prepareFields = formState.getFields();
                    form.transferData = formState.getData();
                    DebitAccount debitAccount = form.prepareInformation.getDebitAccount(formState.getData().getDebit());
                    CreditAccount creditAccount = form.prepareInformation.getCreditAccount(formState.getData().getCredit());

                    form.debitAccount = debitAccount;
                    form.creditAccount = creditAccount;
                    form.allowedDestination = debitAccount.getAllowedDestination(creditAccount.getAccountKey());
                    ((BaseActivity) requireActivity()).showFragment(new NewCashTransferAmountFragment(), new Bundle(), false);
                } else {
                    showResultDialog(getString(R.string.new_recipient_title), getString(R.string.new_recipient_success),
                            new ArrayList<>());
                }
            } else {
                showResultDialog(event.response.getInformations().getTitle(), event.response.getInformations().getMessage(), event.response.getActions());
            }
        }
    }

    /**
     * After removal, reloads the recipient list. If a key is still selected, the held account and
     * prepared data are re-read for that key; otherwise the app goes to the dashboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveRecipientEvent(RemoveRecipientEvent event) {
        if (event.isFailed()) {
            showError(event.getMessage());
        } else {
            runOnActivity(() -> CashTransferApi.getRecipients("customer.accounts_cashtransfer_external_accounts"));
            if(RecipientState.getInstance().selectedKey!=null) {
                // Copying the key into a local makes the lambda use the value read now, even if
                // selectedKey changes before it runs.
                String key = RecipientState.getInstance().selectedKey;
                runOnActivity(() -> {
                    RecipientState.getInstance().recipientAccount = RecipientState.getInstance().findAccount(key);
                    RecipientState.getInstance().prepareData = RecipientState.getInstance().preparesMap.get(key);
                });
            }
            else
                runOnActivity(BaseNewRecipientFragment::navigateToDashboard);
            // The result dialog is shown in both branches, after the follow-up work has been
            // requested.
            showResultDialog(event.response.getInformations().getTitle(), event.response.getInformations().getMessage(),
                    event.response.getActions());
        }
    }

    @Override
    public String getFeaturePath() {
        // The check and confirm requests, the message queue, dialogs and action links all use this
        // path. The update, remove, list and tracking calls pass their own strings instead.
        return "customer.accounts_cashtransfer_external_accounts_add_form";
    }

    /**
     * Shows a list dialog with the given actions and the confirm raw resource. The fragment must
     * be attached to a CustomerActivity, or requireActivity and the cast fail.
     */
    private void showResultDialog(String title, String message, List<ActionLink> actions) {
        ((CustomerActivity) requireActivity()).showListDialog(title, message, getFeaturePath(), actions, null, R.raw.confirm);
    }

    /**
     * Shared by every failed event: the positive button reopens an add form, and the negative
     * button opens the dashboard home.
     */
    private void showError(String message) {
        DialogHelper.showSimpleErrorDialog((AppCompatActivity) requireActivity(), getFeaturePath(), getString(R.string.error_default_title),
                message, getString(R.string.new_recipient_back_to_form),
                getString(R.string.error_back_account), new DialogCallback() {
                    @Override
                    public void onPositive() {
                        ActionLink link = new ActionLink();
                        // The prepared data's owned flag picks the form: owned recipients go to
                        // add_other, all others to add_classic.
                        if (RecipientState.getInstance().prepareData.getData().isOwned()) {
                            link.setFeatureId("customer.accounts_cashtransfer_external_accounts_add_other");
                        } else {
                            link.setFeatureId("customer.accounts_cashtransfer_external_accounts_add_classic");
                        }
                        ((CustomerActivity) requireActivity()).openActionLink(link, getFeaturePath());
                    }

                    @Override
                    public void onNegative() {
                        ActionLink link = new ActionLink();
                        link.setFeatureId("customer.dashboard_home");
                        ((CustomerActivity) requireActivity()).openActionLink(link, getFeaturePath());
                    }
                });
    }
}
