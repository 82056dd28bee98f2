/*
 * Edits an existing scheduled cash transfer's label, amount and periodic end date. onCreateView
 * reads transferId and accountKey from the arguments and requests the transfer details. The
 * details handler stores them and asks for an edit preparation with their debit and credit ids,
 * and the prepare-edit handler then fills the form and copies the details into transferData.
 * Validate sets step "5" and submits transferData, the check handler sends the confirmation, and
 * the confirm handler opens the one-time history or shows a dialog. The details field is shared by
 * these handlers, so details must arrive before the prepare-edit event for the form to be filled.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
import com.gallario.android.clients.cashtransfers.event.CashTransferCheckEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferConfirmEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferDetailsEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEditEvent;
import com.gallario.android.clients.cashtransfers.model.CashTransferData;
import com.gallario.android.clients.cashtransfers.model.CashTransferDetails;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferInitializationFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.model.error.ErrorItem;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.utilities.DialogCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the base check and confirm handlers, so the base versions do not run for this
 * fragment; for example, CashTransferForm.reference is not set here.
 */
public class DetailsCashTransferEditor extends BaseCashTransferFragment {

    Toolbar toolbar;

    BaseTextInputEditText labelInput;
    BaseTextInputEditText amountInput;
    BaseTextInputEditText endDateInput;
    BaseButtonAction validateButton;
    ConstraintLayout loadingLayout;
    View endDateLayout;

    /**
     * Set by the details event and read by fillEditForm. It stays null if the details request
     * fails or has not yet answered.
     */
    private CashTransferDetails details;

    /**
     * Payload sent by submitTransfer and trackEdit. Its dataId comes from the prepare-edit event,
     * and its other fields come from details.
     */
    CashTransferData transferData = new CashTransferData();

    private void onValidateClicked ()
    {
        // The button stays disabled until the check handler's error branch or the confirm handler
        // re-enables it. showLoading is skipped when the fragment is not resumed, but the submit
        // still goes out with step "5".
        final Runnable runnable = () -> {
            showLoading();
            validateButton.setEnabled(false);
            transferData.setStep("5");
            submitTransfer(transferData);
        };

        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    private void showEndDatePicker() {

        final Runnable runnable = () -> {
            AppUtils.hideKeyboard(getContext());
            // The minimum selectable date is always tomorrow, computed as the current time plus
            // one day.
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, 1);
            // When an end date is set, the picker opens on that date parsed as yyyy-MM-dd, or on
            // today if parsing yields null. Without an end date it opens on tomorrow.
            if (transferData.getPeriodicEndDate() != null) {
                String end = transferData.getPeriodicEndDate();
                Calendar cal = Calendar.getInstance();
                Date tmp = AppUtils.parseDate(end, "yyyy-MM-dd");
                if (tmp != null) {
                    cal.setTime(tmp);
                } else {
                    cal.setTime(new GregorianCalendar().getTime());
                }

                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the
                // month is passed unchanged.
                showDatePicker(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), calendar.getTime().getTime());
            } else {
                showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.getTime().getTime());
            }
        };

        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public void showDatePicker(int year, int month, int day, long time) {
        // Does nothing unless the fragment is added and resumed, so a picker request from a
        // stopped screen is dropped.
        if (!isAdded() || !isResumed()) {
            return;
        }

        final Runnable runnable = () -> {
            final DatePickerDialog dateDialog = new DatePickerDialog(requireContext(), (datePicker, year1, monthOfYear, dayOfMonth) -> {
                // The field shows the long dd MMMM yyyy form, while transferData keeps yyyy-MM-dd,
                // the format that showEndDatePicker parses back.
                final String text = AppUtils.formatDate(year1, monthOfYear, dayOfMonth, "dd MMMM yyyy");
                final String sendText = AppUtils.formatDate(year1, monthOfYear, dayOfMonth, "yyyy-MM-dd");
                endDateInput.setText(text);
                transferData.setPeriodicEndDate(sendText);
            }, year, month, day);

            // time is the epoch milliseconds of tomorrow from showEndDatePicker, so today and
            // earlier days cannot be chosen.
            dateDialog.getDatePicker().setMinDate(time);

            dateDialog.show();
        };

        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Hide loading.
     */
    public void hideLoading() {

        if (!isAdded() || !isResumed()) {
            return;
        }

        // INVISIBLE hides the loading overlay but keeps its layout space.
        final Runnable runnable = () -> loadingLayout.setVisibility(View.INVISIBLE);

        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Confirm the edited transfer.
     *
     * @param transferData Transfer to confirm.
     */
    public void trackEdit(final CashTransferData transferData) {
        // Sends the confirm request using the dataId set in fillEditForm as the reference. It is
        // called from the check handler through runOnActivity.
        CashTransferApi.confirmCashTransfer(transferData.getDataId(), transferData, "customer.accounts_cashtransfer_edit");
    }

    /**
     * Event received when cashtransfer details are checked
     *
     * @param  event Event thrown when cashtransfer prescheduled details are checked at the end
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferCheckEvent(CashTransferCheckEvent event) {
        // On the first branch, the edit is confirmed only when checked is false. When checked is
        // true, the error dialog is shown even when the checks list is empty.
        if(!event.checked)  {
            if(!event.checked) {
                // The confirmation carries the same transferData just submitted, step "5"
                // included.
                runOnActivity(() -> trackEdit(transferData));
            }
        }
        else {
            // Loading is hidden and the button re-enabled, so the screen is usable again behind
            // the error dialog.
            hideLoading();
            final Runnable runnable = () -> validateButton.setEnabled(true);

            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
            // Each check message is appended after two HTML line breaks. A null event.getMessage()
            // throws once there is at least one check.
            String message = event.getMessage();

            // With message "Invalid" and one check "Too high", the dialog text becomes
            // "Invalid<br><br>Too high".
            if(event.checks != null) {
                for(ErrorItem error: event.checks)
                {
                    message = message.concat("<br><br>").concat(error.message);
                }
            }
            // Shows one back-labelled button with the back key disabled. Pressing it calls
            // onBackPressed when the fragment is attached.
            showErrorDialog(message, getString(R.string.cashtransfer_main_new_back_cashtransfer), null, new DialogCallback() {
                @Override
                public void onPositive() {
                    if(getActivity() != null)
                    {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onNegative() {

                }
            }, true, (BaseActivity) getActivity());
        }
    }

    /**
     * Event confirming cashtransfer, redirecting to the transfer history
     *
     * @param  event Event thrown when cashtransfer details are confirmed at the end
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferConfirmEvent(CashTransferConfirmEvent event) {
        // Loading is hidden and the button re-enabled on every confirm event, before either branch
        // runs.
        hideLoading();
        final Runnable runnable2 = () -> validateButton.setEnabled(true);

        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable2);
        }
        if (!event.confirmed) {
            // When confirmed is false, the transfer debit accounts are copied into
            // CashTransferState before the one-time history feature opens, with this screen's
            // feature path as the source.
            CashTransferState.getInstance().accounts = AccountsState.getInstance().getTransferDebitAccounts();
            ActionLink link = new ActionLink();
            link.setFeatureId("customer.accounts_cashtransfer_history_one_time");
            ((BaseActivity) requireActivity()).openActionLink(link, "customer.accounts_cashtransfer_edit");
        } else {
            // Otherwise the event message goes into a two-button dialog that offers a new transfer
            // or going back.
            showErrorDialog(event.getMessage(), getString(R.string.cashtransfer_main_new_new_cashtrasnfer), getString(R.string.cashtransfer_main_new_back_cashtransfer), new DialogCallback() {
                @Override
                public void onPositive() {
                    final CustomerActivity activity = (CustomerActivity) getActivity();
                    if (activity != null) {
                        // This is the same call BaseNewCashTransferFragment makes in
                        // clearCashTransferState, and it runs before the new transfer screen is
                        // shown.
                        AppComponents.setEventBus(BaseApplication.getRemoteConfig(), null);

                        activity.showFragment(new NewCashTransferInitializationFragment(), new Bundle(), false);
                    }
                }

                @Override
                public void onNegative() {
                    final BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }, false, (BaseActivity) getActivity());
        }
    }

    /**
     * Event thrown when there's the details of a cashtransfer
     *
     * @param  event Event thrown when there's the details of a cashtransfer
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferDetailsEvent(CashTransferDetailsEvent event) {
        if(!event.isFailed()) {
            // On success the details are kept for fillEditForm, and their debit and credit ids
            // start the edit preparation, so event.details must be non-null here.
            details = event.details;
            final String debitId = details.getDebit();
            final String creditId = details.getCredit();
            runOnActivity(()-> requestPrepareEdit(debitId, creditId));
        }
        else
        {
            ((BaseActivity) requireActivity())
                    .showErrorWithRetry(getString(R.string.error_default),
                            event.getMessage(),
                            null,
                            null,
                            null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry listener only goes back. It does not request the
                                    // details again.
                                    requireActivity().onBackPressed();
                                }
                            });
        }
    }

    /**
     * Event thrown when the edit of a cashtransfer is prepared
     *
     * @param  event Event thrown when the edit of a cashtransfer is prepared
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferPrepareEditEvent(CashTransferPrepareEditEvent event) {
        if(!event.success) {
            // fillEditForm runs only when success is false. When success is true, the event
            // message is shown in an error dialog instead.
            final Runnable loadDetailsRunnable = () -> fillEditForm(event);
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(loadDetailsRunnable);
            }
        }
        else {
            showErrorDialog(event.getMessage(), getString(R.string.cashtransfer_main_new_back_cashtransfer), null, new DialogCallback() {
                @Override
                public void onPositive() {
                    if(getActivity() != null)
                    {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onNegative() {

                }
            }, true, (BaseActivity) getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_cashtransfer_tracking_editor, container, false);

        toolbar = fragmentView.findViewById(R.id.toolbar);
        labelInput = fragmentView.findViewById(R.id.labelInputEditText);
        amountInput = fragmentView.findViewById(R.id.amountInputEditText);
        endDateInput  = fragmentView.findViewById(R.id.endDateInputEditText);
        validateButton = fragmentView.findViewById(R.id.validation);
        loadingLayout = fragmentView.findViewById(R.id.loadingLayout);
        endDateLayout = fragmentView.findViewById(R.id.endDateLayout);

        toolbar.setNavigationOnClickListener(v -> {
            if(getActivity() != null)
            {
                getActivity().onBackPressed();
            }
        });

        // The input and its surrounding layout both get the click and focus listeners, so either
        // clicking or gaining focus opens the picker.
        View.OnFocusChangeListener listener  = (view, hasFocus) -> {
            if (hasFocus) {
                showEndDatePicker();
            }
        };

        endDateInput.setOnClickListener(view -> showEndDatePicker());
        endDateInput.setOnFocusChangeListener(listener);

        endDateLayout.setOnClickListener(view -> showEndDatePicker());
        endDateLayout.setOnFocusChangeListener(listener);

        validateButton.setOnClickListener(view -> onValidateClicked());

        labelInput.addTextChangedListener(new LabelTextWatcher(this));
        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        // Both transferId and accountKey must be present. accountKey is sent as the second
        // argument of the details request, together with the standing order details feature path.
        if(this.getArguments() != null && this.getArguments().containsKey("transferId") && this.getArguments().containsKey("accountKey")) {
            // The tracker stays shown until fillEditForm hides it at its end.
            getTracker().show();
            runStandingOrderDetails(this.getArguments().getString("transferId"), this.getArguments().getString("accountKey"), "customer.accounts_cashtransfer_history_details_standing_order");
        }
        else
        {
            // Without both arguments no details are requested, and the parameterless
            // showErrorDialog runs instead.
            showErrorDialog();
        }
        return fragmentView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Shows the activity's action bar again when this screen stops, if the activity and its
        // bar both exist.
        final CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
    }

    public void fillEditForm(CashTransferPrepareEditEvent event) {

        // dataId is taken from the prepare event even when details is null, so trackEdit still has
        // a reference.
        transferData.setDataId(event.prepare.getDataId());

        if(details != null) {
            String label = details.getLabel();
            // Each view update is skipped unless the fragment is added and resumed, but
            // transferData below is filled either way. If this runs while the fragment is not
            // resumed, the payload and the screen can therefore differ.
            if (isAdded() && isResumed()) {
                final Runnable setLabel = () -> labelInput.setText(label);
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(setLabel);
                }
            }

            Double amount = details.getAmount();
            if (isAdded() && isResumed()) {
                final Runnable setAmount = () -> amountInput.setText(AppUtils.formatValue(amount));
                final Activity activityF = getActivity();
                if (activityF != null) {
                    activityF.runOnUiThread(setAmount);
                }
            }

            String periodic = details.getPeriodicEndDate();
            if (isAdded() && isResumed()) {
                // Converts the stored yyyy-MM-dd end date to the dd MMMM yyyy display form, which
                // matches what the date picker writes.
                final Runnable setPeriodic = () -> endDateInput.setText(AppUtils.reformatDate(periodic, "yyyy-MM-dd", "dd MMMM yyyy"));
                final Activity activityE = getActivity();
                if (activityE != null) {
                    activityE.runOnUiThread(setPeriodic);
                }
            }
        }

        if(details != null) {
            transferData.setAgency(details.getAgency());
            transferData.setReference(details.getReference());
            transferData.setAmount(details.getAmount());
            transferData.setDebit(details.getDebit());
            transferData.setCredit(details.getCredit());
            transferData.setLabel(details.getLabel());
            // The details label fills both the label and customLabel fields.
            transferData.setCustomLabel(details.getLabel());
            transferData.setPeriodicStartDate(details.getPeriodicStartDate());
            transferData.setPeriodicEndDate(details.getPeriodicEndDate());
            transferData.setPeriodicity(details.getPeriodicity());
            transferData.setSchedulingType(details.getSchedulingType());
        }
        // The tracker is hidden whether or not details was available.
        getTracker().hide();
    }

    /**
     * Show loading.
     */
    public void showLoading() {
        if (!isAdded() || !isResumed()) {
            return;
        }

        final Runnable runnable = () -> loadingLayout.setVisibility(View.VISIBLE);

        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public String getFeaturePath() {
        // This is also the feature path that the base showErrorDialog passes to DialogHelper.
        return "customer.accounts_cashtransfer_edit";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
