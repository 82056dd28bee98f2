/*
 * Shows a summary of the cash transfer held in the shared CashTransferForm and lets the user jump
 * back to edit any row, or confirm. onCreateView binds the views, wires each row to the screen
 * that edits it, and fills the account, amount and label texts from the form's debit account,
 * credit account and transfer data. It then picks which scheduling and instant-payment rows to
 * show from the process mode and the stored scheduling type; the instant-payment switch writes 0
 * when checked and 1 when not. prepareFields, stored by the transition screen, supplies the
 * instant-payment description, error text and disabled state. Confirm asks the prepareInformation
 * question in a dialog, and accepting it opens the confirm-transition screen.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.CreditAccount;
import com.gallario.android.clients.cashtransfers.model.CreditContactAccount;
import com.gallario.android.clients.cashtransfers.model.DebitAccount;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityDelayedFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.periodicity.NewCashTransferPeriodicityPermanentFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.tracking.AtInternetTracker;

/**
 * This fragment shows a sum up of the process to allow the user to confirm or modify a field
 *     In this fragment, the user can tap one of the rows to be redirected to the matching fragment
 *     Emitter leads to NewCashTransferEmitterFragment ;
 *     Beneficiary leads to NewCashTransferBeneficiaryFragment ;
 *     Amount leads to NewCashTransferAmountFragment ;
 *     Label leads to NewCashTransferLabelFragment ;
 *     Scheduling leads to NewCashTransferPeriodicityFragment ;
 *     Periodicity leads to NewCashTransferPeriodicityPermanentFragment ;
 *     Scheduling date leads to NewCashTransferPeriodicityPermanentFragment or NewCashTransferPeriodicityDelayedFragment
 *
 *  Once the user confirms, a message is shown, then NewCashTransferConfirmTransitionFragment
 */
public class NewCashTransferSumUpFragment extends BaseNewCashTransferFragment {

    /**
     * Disabled while the confirmation dialog is open and re-enabled by either of the dialog's
     * buttons.
     */
    BaseButtonAction confirmButton;

    ImageView headerBackground;
    ImageView arrowImage;
    /**
     * Block holding the instant-payment switch and its texts; it is made visible only for non-P2P
     * transfers with scheduling type 0.
     */
    View instantPaymentContainer;
    BaseTextView instantPaymentLabel;
    BaseTextView instantPaymentDetails;
    BaseTextView instantPaymentErrors;
    /**
     * Checked means instant payment: its listener writes scheduling type 0 when checked and 1 when
     * unchecked.
     */
    Switch instantPaymentSwitch;

    Toolbar toolbar;

    View emitterView;

    View beneficiaryView;

    View dataRow;

    View labelView;

    View schedulingView;

    /**
     * Made visible only for permanent transfers (type 3).
     */
    View periodicityView;

    /**
     * Made visible only for delayed transfers (type 2).
     */
    View schedulingDateView;

    // Account from
    BaseTextView emitterNameText;
    BaseTextView emitterAmountText;
    BaseTextView emitterIbanText;

    // Account to
    BaseTextView beneficiaryNameText;
    BaseTextView beneficiaryIbanText;

    // Amount
    BaseTextView amountText;

    // Label
    BaseTextView labelText;


    // Scheduling
    BaseTextView schedulingText;
    BaseTextView schedulingDateText;
    BaseTextView periodicityText;

    /**
     * Captured when the fragment is constructed, and every method here except onConfirmClicked
     * reads the form through this reference.
     */
    private CashTransferForm transferForm = CashTransferForm.getInstance();

    @NonNull
    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_step";
    }

    @Nullable
    @Override
    public String getTitle2() {
        return null;
    }

    /**
     * Serves as the toolbar navigation handler and returns to the screen before the summary for
     * the stored type: 0 or 1 go to the label step, 2 to the delayed-date screen and 3 to the
     * permanent screen. Any other value navigates nowhere but still returns true.
     */
    @Override
    public boolean isLoginRequired() {
        int schedulingType = transferForm.transferData.getSchedulingType();

        switch (schedulingType) {
            case 0:
            case 1: {
                // Outside P2P (compared ignoring case here), the type is reset to 0 before
                // leaving; P2P transfers keep their stored 0 or 1.
                if (!transferForm.getProcess().equalsIgnoreCase(CashTransferForm.TransferMode.P2P.getValue()))
                    transferForm.transferData.setSchedulingType(0);
                NewCashTransferLabelFragment newCashTransferLabelFragment = new NewCashTransferLabelFragment();
                ((BaseActivity) requireActivity()).showFragment(newCashTransferLabelFragment, null, false);
                break;
            }
            case 2: {
                NewCashTransferPeriodicityDelayedFragment newCashTransferPeriodicityDelayedFragment = new NewCashTransferPeriodicityDelayedFragment();
                ((BaseActivity) requireActivity()).showFragment(newCashTransferPeriodicityDelayedFragment, null, false);
                break;
            }
            case 3: {
                NewCashTransferPeriodicityPermanentFragment newCashTransferPeriodicityPermanentFragment = new NewCashTransferPeriodicityPermanentFragment();
                ((BaseActivity) requireActivity()).showFragment(newCashTransferPeriodicityPermanentFragment, null, false);
                break;
            }
        }

        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_cashtransfer_sumup, container, false);

        toolbar = root.findViewById(R.id.toolbar);

        emitterView = root.findViewById(R.id.emitter);

        beneficiaryView = root.findViewById(R.id.benificiary);

        dataRow = root.findViewById(R.id.dataRow);

        labelView = root.findViewById(R.id.label);

        schedulingView = root.findViewById(R.id.scheduling);

        periodicityView = root.findViewById(R.id.periodicity);

        schedulingDateView = root.findViewById(R.id.schedulingDate);

        // Account from
        emitterNameText = root.findViewById(R.id.emitterAccountName);
        emitterAmountText = root.findViewById(R.id.emitterAccountAmount);
        emitterIbanText = root.findViewById(R.id.emitterAccountIban);

        // Account to
        beneficiaryNameText = root.findViewById(R.id.beneficiaryAccountName);
        beneficiaryIbanText = root.findViewById(R.id.beneficiaryAccountIban);

        // Amount
        amountText = root.findViewById(R.id.amountData);

        // Label
        labelText = root.findViewById(R.id.labelData);

        // Scheduling
        schedulingText = root.findViewById(R.id.schedulingData);
        schedulingDateText = root.findViewById(R.id.schedulingDateData);
        periodicityText = root.findViewById(R.id.periodicityData);

        // Button Confirm
        confirmButton = root.findViewById(R.id.nextButton);

        //Background image
        headerBackground = root.findViewById(R.id.background2);
        arrowImage = root.findViewById(R.id.sumupArrow);

        // Instant payment
        instantPaymentContainer = root.findViewById(R.id.instantPaymentField);
        instantPaymentLabel = root.findViewById(R.id.instantPaymentLabelTextView);
        instantPaymentDetails = root.findViewById(R.id.instantPaymentDetailsTextView);
        instantPaymentErrors = root.findViewById(R.id.instantPaymentDetailsErrorsTextView);
        instantPaymentSwitch = root.findViewById(R.id.instantPaymentSwitch);

        confirmButton.setOnClickListener(this::onConfirmClicked);

        // Each row opens a fresh instance of the screen that edits it; the amount row listens on
        // its text view rather than on a container.
        emitterView.setOnClickListener(view -> openFragment(new NewCashTransferEmitterFragment()));
        beneficiaryView.setOnClickListener(view -> openFragment(new NewCashTransferBeneficiaryFragment()));
        amountText.setOnClickListener(view -> openFragment(new NewCashTransferAmountFragment()));
        labelView.setOnClickListener(view -> openFragment(new NewCashTransferLabelFragment()));
        periodicityView.setOnClickListener(view -> openFragment(new NewCashTransferPeriodicityPermanentFragment()));
        schedulingView.setOnClickListener(view -> openFragment(new NewCashTransferPeriodicityFragment()));
        // The date row reopens the screen that matches the stored type; for types other than 2 and
        // 3 the tap does nothing.
        schedulingDateView.setOnClickListener(view -> {
            switch (transferForm.transferData.getSchedulingType()) {
                case 2: {
                    openFragment(new NewCashTransferPeriodicityDelayedFragment());
                    break;
                }
                case 3: {
                    openFragment(new NewCashTransferPeriodicityPermanentFragment());
                    break;
                }
            }
        });

        // Toggling logs an enable or disable event under this screen's feature path and writes the
        // new type straight into the shared form, where later steps read it.
        instantPaymentSwitch.setOnCheckedChangeListener((button, checked) -> {
            AtInternetTracker.trackEvent(getFeaturePath(), checked ? "enable_instant_cashtransfer" : "disable_instant_cashtransfer");
            transferForm.transferData.setSchedulingType(checked ? 0 : 1);
        });

        //Set up close menu
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_close);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_close);
        if (item != null) {
            item.setOnMenuItemClickListener(menuItem -> {
                exitCashTransfer();
                return false;
            });
        }

        toolbar.setNavigationOnClickListener(view -> isLoginRequired());

        // Populate data
        CreditAccount toAccount = transferForm.creditAccount;
        DebitAccount fromAccount = transferForm.debitAccount;
        // String formatters
        String emitterAmount = AppUtils.formatValue(fromAccount.getBalance());
        String emitterCurrency = fromAccount.getCurrency();
        // The balance and the amount are shown as the formatted number followed by the appended
        // currency symbol, and the transfer amount also uses the emitter account's currency.
        String emitterAmountAndCurrency = emitterAmount;
        String amount = AppUtils.formatValue(transferForm.transferData.getAmount());

        emitterNameText.setText(fromAccount.getName());
        emitterIbanText.setText(AppUtils.formatIban(fromAccount.getIban()));

        emitterAmountText.setText(emitterAmountAndCurrency);
        emitterAmountText.append(AppUtils.getFormattedCurrencySymbol(emitterCurrency));

        // To info
        beneficiaryNameText.setText(toAccount.getName());
        // Contact beneficiaries are identified by phone number, which takes the IBAN text's place;
        // other accounts show a formatted IBAN.
        if (toAccount instanceof CreditContactAccount) {
            CreditContactAccount phoneContact = (CreditContactAccount) toAccount;
            beneficiaryIbanText.setText(phoneContact.getPhoneNumber());
        } else {
            beneficiaryIbanText.setText(AppUtils.formatIban(toAccount.getIban()));
        }

        // An internal credit account swaps in the alternative header drawable and reveals the
        // arrow image.
        if (transferForm.creditAccount.isInternal() && getContext() != null) {
            headerBackground.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_header_account_cashtransfer_sumup));
            arrowImage.setVisibility(View.VISIBLE);
        }

        amountText.setText(amount);
        amountText.append(AppUtils.getFormattedCurrencySymbol(emitterCurrency));

        labelText.setText(transferForm.transferData.getLabel());

        // details stays empty unless the scheduling-type field carries at least one message and a
        // description for option "0"; the type 0 branch below shows it as the instant-payment
        // text.
        String details = "";
        if (transferForm.prepareFields != null && transferForm.prepareFields.getSchedulingType() != null) {
            if (transferForm.prepareFields.getSchedulingType().getMessages() != null && transferForm.prepareFields.getSchedulingType().getMessages().size() > 0) {
                if (transferForm.prepareFields.getSchedulingType().getDescription("0") != null) {
                    details = transferForm.prepareFields.getSchedulingType().getDescription("0");
                }
                // A title error for option "0" is shown under the switch and made tappable to open
                // the full message through showInstantPaymentInfo; without one, the error text is
                // hidden.
                String described = transferForm.prepareFields.getSchedulingType().getTitleError("0");
                if (described != null) {
                    instantPaymentErrors.setText(described);
                    instantPaymentErrors.setVisibility(View.VISIBLE);
                    instantPaymentErrors.setOnClickListener(this::showInstantPaymentInfo);
                } else {
                    instantPaymentErrors.setVisibility(View.GONE);
                }
            }
        }

        // A disabled scheduling type greys out the instant-payment texts, unchecks the switch and
        // locks it. This runs before the type switch below, where type 0 then keeps the switch
        // unchecked and stores type 1.
        if (transferForm.prepareFields != null && transferForm.prepareFields.getSchedulingType() != null && transferForm.prepareFields.getSchedulingType().isDisabled()) {
            instantPaymentDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorDisabled));
            instantPaymentDetails.setEnabled(false);
            instantPaymentLabel.setTextColor(getContext().getColor(R.color.textColorDisabled));
            instantPaymentLabel.setEnabled(false);
            instantPaymentSwitch.setChecked(false);
            instantPaymentSwitch.setEnabled(false);
        }

        // P2P transfers (exact, case-sensitive match here) hide every scheduling row and the whole
        // instant-payment block, whatever type is stored.
        if (transferForm.getProcess().equals(CashTransferForm.TransferMode.P2P.getValue())) {
            hideSchedulingRows();
            instantPaymentContainer.setVisibility(View.GONE);
            instantPaymentSwitch.setVisibility(View.GONE);
            instantPaymentDetails.setVisibility(View.GONE);
        } else {
            // For other processes the stored type picks the rows: 2 shows the date row, 3 the
            // periodicity row and 0 the instant-payment block. Type 1 only hides the scheduling
            // rows, and any other value changes nothing.
            switch (transferForm.transferData.getSchedulingType()) {
                case 2: {
                    instantPaymentContainer.setVisibility(View.GONE);
                    schedulingText.setText(getString(R.string.cashtransfer_scheduling_delayed));
                    // The stored date is parsed as yyyy-MM-dd and shown as the day, the full month
                    // name and the year.
                    schedulingDateText.setText(AppUtils.formatDate(AppUtils.parseDate(transferForm.transferData.getScheduledDate(), "yyyy-MM-dd"), "dd MMMM yyyy"));
                    schedulingDateView.setVisibility(View.VISIBLE);
                    periodicityView.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    instantPaymentContainer.setVisibility(View.GONE);
                    schedulingText.setText(getString(R.string.cashtransfer_scheduling_periodic));
                    schedulingDateView.setVisibility(View.GONE);
                    periodicityView.setVisibility(View.VISIBLE);
                    int periodicityCode = -1;

                    // Periodicity codes "2" to "6" map to indices 0 to 4 and then to the weekly,
                    // monthly, trimestrial, semestrial and annual labels. For example, "4" gives
                    // index 2 and the trimestrial text. An unlisted code leaves the index at -1,
                    // so no label is set, but the " - " separator is still appended.
                    switch (transferForm.transferData.getPeriodicity()) {
                        case "2": {
                            periodicityCode = 0;
                            break;
                        }
                        case "3": {
                            periodicityCode = 1;
                            break;
                        }
                        case "4": {
                            periodicityCode = 2;
                            break;
                        }
                        case "5": {
                            periodicityCode = 3;
                            break;
                        }
                        case "6": {
                            periodicityCode = 4;
                            break;
                        }
                    }

                    switch (periodicityCode) {
                        case 0: {
                            periodicityText.setText(getString(R.string.cashtransfer_periodicity_permanent_weekly));
                            break;
                        }
                        case 1: {
                            periodicityText.setText(getString(R.string.cashtransfer_periodicity_permanent_monthly));
                            break;
                        }
                        case 2: {
                            periodicityText.setText(getString(R.string.cashtransfer_periodicity_permanent_trimestrial));
                            break;
                        }
                        case 3: {
                            periodicityText.setText(getString(R.string.cashtransfer_periodicity_permanent_semestrial));
                            break;
                        }
                        case 4: {
                            periodicityText.setText(getString(R.string.cashtransfer_periodicity_permanent_annual));
                            break;
                        }
                    }

                    periodicityText.append(" - ");

                    // With an end date, the start and end dates, both reformatted from yyyy-MM-dd,
                    // fill the two-date template; without one, only the start date fills the
                    // no-end template.
                    if (transferForm.transferData.getPeriodicEndDate() != null) {
                        if (transferForm.transferData.getPeriodicEndDate() != null) {
                            periodicityText.append(
                                    String.format(getString(R.string.cashtransfer_sumup_periodicity),
                                            AppUtils.reformatDate(transferForm.transferData.getPeriodicStartDate(),
                                                    "yyyy-MM-dd",
                                            "dd MMMM yyyy"),
                                            AppUtils.reformatDate(transferForm.transferData.getPeriodicEndDate(),
                                                    "yyyy-MM-dd",
                                            "dd MMMM yyyy")));
                        } else {
                            periodicityText.append(
                                    String.format(getString(R.string.cashtransfer_sumup_periodicity_no_end),
                                            AppUtils.formatDate(AppUtils.parseDate(transferForm.transferData.getPeriodicStartDate(),
                                                    "yyyy-MM-dd"), "dd MMMM yyyy")));
                        }
                    } else {
                        periodicityText.append(
                                String.format(getString(R.string.cashtransfer_sumup_periodicity_no_end),
                                        AppUtils.reformatDate(transferForm.transferData.getPeriodicStartDate(),
                                                "yyyy-MM-dd",
                                        "dd MMMM yyyy")));
                    }

                    break;
                }
                case 0: {
                    hideSchedulingRows();
                    String scheduledTransferInstantPaymentDetails = details.toString();
                    instantPaymentContainer.setVisibility(View.VISIBLE);
                    // When the switch is enabled, this fires the switch listener, which sets the
                    // type to 0 again and logs an enable event.
                    if (instantPaymentSwitch.isEnabled()) {
                        instantPaymentSwitch.setChecked(true);
                    } else {
                        transferForm.transferData.setSchedulingType(1);
                    }
                    // Shows the description taken from prepareFields, or empty text when none was
                    // found.
                    instantPaymentDetails.setText(scheduledTransferInstantPaymentDetails);
                    break;
                }
                // Type 1 hides the scheduling rows and leaves the instant-payment block's
                // visibility untouched.
                case 1: {
                    hideSchedulingRows();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return root;
    }

    /**
     * Called by the P2P, type 0 and type 1 paths, which have no scheduling, date or periodicity to
     * show.
     */
    private void hideSchedulingRows() {
        schedulingDateView.setVisibility(View.GONE);
        periodicityView.setVisibility(View.GONE);
        schedulingView.setVisibility(View.GONE);
    }

    /**
     * Opened from the error text: it logs the more-info event and shows the message error for
     * option "0" in a dialog whose single button only dismisses it. The listener is attached only
     * after prepareFields and its scheduling type were found non-null during view creation.
     */
    public void showInstantPaymentInfo(@NonNull final View root) {
        AtInternetTracker.trackEvent("customer.accounts_cashtransfer_step", "instant_disabled_more_info");
        new AlertDialog
                .Builder(getContext())
                .setMessage(transferForm.prepareFields.getSchedulingType().getMessageError("0"))
                .setPositiveButton(R.string.universe_message_button_understood, (dialog, which) -> {
                }).show();
    }

    /**
     * Handles the click on the next button
     * @param root    the view clicked
     */
    public void onConfirmClicked(@NonNull final View root) {
        // The confirmation question comes from prepareInformation, which the transition screen
        // fills from the prepare response.
        BaseActivity activity = (BaseActivity)requireActivity();
        String confirmationQuestion = CashTransferForm.getInstance().prepareInformation.getConfirmationQuestion();
        DialogInterface.OnClickListener positiveButtonClickListenercConfirmCashTransfer = (dialog, whichButton) -> {
            // Accepting moves on to the confirm-transition screen and re-enables the confirm
            // button.
            openFragment(new NewCashTransferConfirmTransitionFragment());
            confirmButton.setEnabled(true);
        };

        // Event on negative button
        DialogInterface.OnClickListener negativeButtonClickListenercConfirmCashTransfer = (dialog, whichButton) -> {
            dialog.cancel();
            confirmButton.setEnabled(true);
        };
        activity.showAlertDialog(getString(R.string.alert_dialog_default_title),
                confirmationQuestion, positiveButtonClickListenercConfirmCashTransfer,
                    negativeButtonClickListenercConfirmCashTransfer,false);
        // Disabling the button once the dialog is requested stops further taps from opening more
        // dialogs until one of the dialog's buttons enables it again.
        confirmButton.setEnabled(false);

    }

}
