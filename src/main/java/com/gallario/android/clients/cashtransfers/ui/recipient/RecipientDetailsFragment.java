/*
 * Shows one saved transfer recipient for editing and deletion, with its data held in the shared
 * RecipientState singleton. onCreateView clears recipientDetails, binds the views and resolves the
 * account, either directly or after reloading the category list from the "accountKey" argument.
 * onStart requests the prepare data and the details form. Three main-thread EventBus handlers
 * store what arrives (prepareData, recipientDetails, categories) and each calls populateForm
 * again, so it may run several times in any order. Save and delete both open the same add-form
 * feature, differing only in the "Mode" value in the bundle.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.AddRecipientPrepareEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientDetailsFormEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientListEvent;
import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;
import com.gallario.android.clients.cashtransfers.model.RecipientDetailsFields;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.BaseRecipientFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseEditTextIban;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipientDetailsFragment extends BaseRecipientFragment {

    Toolbar toolbar;

    BaseTextView titleView;

    BaseTextInputEditText labelInput;

    BaseTextInputEditText firstNameInput;

    BaseTextInputEditText lastNameInput;

    BaseTextInputEditText bankInput;

    BaseTextInputEditText beneficiaryIdentityInput;

    BaseEditTextIban ibanInput;

    TextInputLayout labelLayout;

    TextInputLayout firstNameLayout;

    TextInputLayout lastNameLayout;

    TextInputLayout ibanLayout;

    TextInputLayout bankLayout;

    TextInputLayout beneficiaryIdentityLayout;

    BaseButtonAction saveButton;

    LinearLayout deleteButton;

    /**
     * Holds the dynamically built field views. populateForm empties it before rebuilding, so
     * repeated events do not stack duplicate fields.
     */
    LinearLayout formContainer;

    /**
     * Taken from the "accountKey" argument. It lets populateForm and onStart look up or fetch the
     * account while the shared recipientAccount is still null.
     */
    private String currentAccountKey = null;
    /**
     * Set only by a successful details-form event. Together with a non-null prepareData, it gates
     * the hint block in populateForm's fixed-field branch.
     */
    private boolean formLoaded = false;

    /**
     * Kept per instance, so it starts null in every new fragment, which makes onCreateView and
     * onStart request it.
     */
    public AddRecipientPrepare prepareData = null;

    // region --- Private ---
    private void showDeleteDialog(View v) {
        // Nothing is deleted here. Confirming only opens the add-form feature with Mode REMOVE,
        // and the cancel button has no listener, so it just dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.recipient_account_details_dialogue_title))
                .setMessage(R.string.recipient_account_details_dialogue_details)
                .setPositiveButton(R.string.recipient_account_details_dialogue_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The host must be a CustomerActivity or this cast throws
                        // ClassCastException. A null activity (fragment detached) skips
                        // navigation.
                        BaseActivity activity = (CustomerActivity) getActivity();
                        if (activity != null) {
                            Bundle params = new Bundle();
                            params.putString("Mode", "REMOVE");
                            activity.openFeatureWithBundle("customer.accounts_cashtransfer_external_accounts_add_form", params);
                        }
                    }
                })
                .setNegativeButton(R.string.recipient_account_details_dialogue_cancel, null)
                .show();
    }

    private void saveRecipient(View v) {
        // The edited label goes into the shared recipientAccount, not the bundle, which carries
        // only Mode PUT. This write happens even when the activity turns out to be null, and it
        // requires recipientAccount to be non-null.
        RecipientState.getInstance().recipientAccount.setLabel(labelInput.getText().toString());
        BaseActivity activity = (CustomerActivity) getActivity();
        if (activity == null) return;
        Bundle params = new Bundle();
        params.putString("Mode", "PUT");
        activity.openFeatureWithBundle("customer.accounts_cashtransfer_external_accounts_add_form", params);
    }

    private void onLabelFocusChange(View view, boolean hasFocus) {
        // The hasFocus flag is not read, so both gaining and losing focus set the window to start
        // with the keyboard hidden and to resize. Nothing happens unless the fragment is added and
        // resumed.
        if (isAdded() && isResumed()) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    static boolean isLabelChanged(final RecipientDetailsFragment self, BaseTextInputEditText labelInput) {
        // True only for a non-empty label that differs from the stored one. With a stored "Rent",
        // the input "Rent" or "" gives false and "Rent 2" gives true. A null stored label with any
        // non-empty input gives true. recipientAccount must be non-null once the input has text.
        return labelInput != null &&
                labelInput.getText() != null &&
                labelInput.getText().toString().length() > 0 &&
                !labelInput.getText().toString().equals(RecipientState.getInstance().recipientAccount.getLabel());
    }

    private void populateForm() {
        // Chooses the layout. A details form with at least one field is rendered dynamically. A
        // null or empty form falls to the fixed inputs filled from recipientAccount.
        if (RecipientState.getInstance().recipientDetails != null && RecipientState.getInstance().recipientDetails.getRecipientDetailsFields().size() > 0) {
            // The overlay is hidden as soon as a non-empty form is known, even if the account
            // cannot be resolved below.
            LoadingOverlay.hide();
            // The account is looked up again on every call while only a key is known, so a later
            // categories event can still fill it in.
            if (RecipientState.getInstance().recipientAccount == null && currentAccountKey != null) {
                RecipientState.getInstance().recipientAccount = RecipientState.getInstance().findAccount(currentAccountKey);
            }

            // getContext() is null once the fragment is detached, and then nothing is rendered.
            if (RecipientState.getInstance().recipientAccount != null && getContext() != null) {
                final RecipientDetailsFragment self = this;
                if (RecipientState.getInstance().recipientDetails == null) {
                    return;
                }

                formContainer.removeAllViews();
                // Builds one view per field, in the order the form lists them. Three fields with
                // one disabled give three views, and only the two enabled ones get the focus and
                // text listeners.
                for (RecipientDetailsFields field : RecipientState.getInstance().recipientDetails.getRecipientDetailsFields()) {
                    TextFieldLayoutView fragment = new TextFieldLayoutView(getContext());
                    if (field.getLabel() != null) {
                        fragment.layoutEditText.setHint(field.getLabel());
                    }
                    if (field.getDefaultValue() != null) {
                        fragment.inputEditText.setText(field.getDefaultValue());
                    }
                    // Receives the inverse of the field's disabled flag.
                    fragment.inputEditText.setDisabledKeyboard(!field.getDisabled());
                    if (!field.getDisabled()) {
                        fragment.inputEditText.setOnFocusChangeListener((view, hasFocus) -> self.onLabelFocusChange(view, hasFocus));
                        fragment.inputEditText.addTextChangedListener(new LabelTextWatcher(this, field, fragment));
                    }
                    formContainer.addView(fragment);
                }
            }
        } else {
            // Same late lookup as in the dynamic branch.
            if (RecipientState.getInstance().recipientAccount == null && currentAccountKey != null) {
                RecipientState.getInstance().recipientAccount = RecipientState.getInstance().findAccount(currentAccountKey);
            }

            // The inputs are refilled on every call, but hints wait for both prepareData and
            // formLoaded, that is, for both the prepare and the details-form events to have
            // succeeded.
            if (RecipientState.getInstance().recipientAccount != null) {
                labelInput.setText(RecipientState.getInstance().recipientAccount.getLabel());
                bankInput.setText(RecipientState.getInstance().recipientAccount.getBank());
                ibanInput.setText(RecipientState.getInstance().recipientAccount.getIban());
                // The beneficiary identity field is always hidden

                    beneficiaryIdentityLayout.setVisibility(View.GONE);


                firstNameInput.setText(RecipientState.getInstance().recipientAccount.getHolderFirstName());
                lastNameInput.setText(RecipientState.getInstance().recipientAccount.getHolderLastName());


                if (prepareData != null && formLoaded) {
                    // In this branch the loading overlay stays up until both events have arrived.
                    LoadingOverlay.hide();

                    // Each hint prefers the server text and falls back to a local string.
                    // Beneficiary identity has no fallback, and its layout is hidden above anyway.
                    if (prepareData.getInformations().getLabel() != null) {
                        labelLayout.setHint((prepareData.getInformations().getLabel()));
                    } else {
                        labelLayout.setHint(getString(R.string.recipient_account_details_form_hint_label));
                    }
                    if (prepareData.getInformations().getBeneficiaryIdentity() != null) {
                        beneficiaryIdentityLayout.setHint((prepareData.getInformations().getBeneficiaryIdentity()));
                    }
                    if (prepareData.getInformations().getBeneficiaryFirstname() != null) {
                        firstNameLayout.setHint((prepareData.getInformations().getBeneficiaryFirstname()));
                    } else {
                        firstNameLayout.setHint(getString(R.string.recipient_account_details_form_hint_firstname));
                    }
                    if (prepareData.getInformations().getBeneficiaryLastname() != null) {
                        lastNameLayout.setHint((prepareData.getInformations().getBeneficiaryLastname()));
                    } else {
                        lastNameLayout.setHint(getString(R.string.recipient_account_details_form_hint_lastname));
                    }
                    if (prepareData.getInformations().getBank() != null) {
                        bankLayout.setHint((prepareData.getInformations().getBank()));
                    } else {
                        bankLayout.setHint(getString(R.string.recipient_account_details_form_hint_banque));
                    }
                    if (prepareData.getInformations().getIban() != null) {
                        ibanLayout.setHint((prepareData.getInformations().getIban()));
                    } else {
                        ibanLayout.setHint(getString(R.string.recipient_account_details_form_hint_iban));
                    }
                }

            }
        }
    }

    /**
     * Success stores the prepare payload on this instance and re-renders. Failure shows an error
     * dialog tagged with this screen's feature path, but only while an activity is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecipientPrepareEvent(AddRecipientPrepareEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (!event.isFailed()) {
            prepareData = event.prepare;
            populateForm();
        } else {
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default),
                        event.getMessage(),
                        null,
                        "customer.accounts_cashtransfer_external_accounts_edit",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        }

    }


    // endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null out any previous data to refresh it
        RecipientState.getInstance().recipientDetails = null;

        // Every view reference is bound before the listeners and the populateForm call below
        // dereference them.
        View view = inflater.inflate(R.layout.fragment_cashtransfer_recipient_details, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.title);
        labelInput = view.findViewById(R.id.labelInputEditText);
        firstNameInput = view.findViewById(R.id.firstNameInputEditText);
        lastNameInput = view.findViewById(R.id.lastNameInputEditText);
        bankInput = view.findViewById(R.id.bankInputEditText);
        ibanInput = view.findViewById(R.id.ibanInputEditText);
        beneficiaryIdentityInput = view.findViewById(R.id.beneficiaryIdentityEditText);
        labelLayout = view.findViewById(R.id.labelLayout);
        firstNameLayout = view.findViewById(R.id.firstNameLayout);
        lastNameLayout = view.findViewById(R.id.lastNameLayout);
        ibanLayout = view.findViewById(R.id.ibanLayout);
        bankLayout = view.findViewById(R.id.bankLayout);
        beneficiaryIdentityLayout = view.findViewById(R.id.beneficiaryIdentityLayout);
        saveButton = view.findViewById(R.id.saveButton);
        deleteButton = view.findViewById(R.id.deleteButton);
        formContainer = view.findViewById(R.id.scrollForm);

        saveButton.setOnClickListener((button) -> {
            saveRecipient(button);
        });

        deleteButton.setOnClickListener((button) -> {
            showDeleteDialog(button);
        });

        labelInput.setOnFocusChangeListener((button, check) -> {
            onLabelFocusChange(button, check);
        });


        // Label edits are watched by DetailsTextWatcher with this fragment, while the dynamic
        // fields use LabelTextWatcher.
        labelInput.addTextChangedListener(new DetailsTextWatcher(this));

        // The non-label fixed inputs are all given false through their keyboard setters; the IBAN
        // input goes through setEnabledKeyboard instead.
        firstNameInput.setDisabledKeyboard(false);
        lastNameInput.setDisabledKeyboard(false);
        bankInput.setDisabledKeyboard(false);
        ibanInput.setEnabledKeyboard(false);
        beneficiaryIdentityInput.setDisabledKeyboard(false);

        // An account already in shared state is rendered at once. Otherwise the screen needs the
        // "accountKey" argument and shows an error dialog without it.
        if (RecipientState.getInstance().recipientAccount == null) {
            if (getArguments() != null && getArguments().containsKey("accountKey")) {
                currentAccountKey = getArguments().getString("accountKey");

                // An empty but non-null category list triggers a fresh fetch. A null list falls
                // through to findAccount, whose result is stored in the shared state.
                if (RecipientState.getInstance().categories != null && RecipientState.getInstance().categories.size() == 0) {
                    // The overlay covers the category reload. onGetRecipientEvent then stores the
                    // list and calls populateForm, which resolves currentAccountKey.
                    LoadingOverlay.show();
                    runOnActivity(BaseCashTransferFragment::trackExternalAccounts);
                } else {
                    RecipientState.getInstance().recipientAccount = RecipientState.getInstance().findAccount(currentAccountKey);
                }

                // prepareData is null on a fresh instance, so this request normally fires. onStart
                // runs the same check again.
                if (prepareData == null) {
                    LoadingOverlay.show();
                    openExternalAccountsAsync();
                }
            } else {

                showErrorDialog();

            }
        } else {
            // recipientDetails was nulled at the top of this method, so only the fixed-field
            // branch can run on this call.
            populateForm();
        }

        return view;
    }

    /**
     * Stores the form in shared state and sets formLoaded. That both picks populateForm's branch
     * and unlocks the hints.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecipientDetailsFormEvent(RecipientDetailsFormEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (!event.isFailed()) {
            RecipientState.getInstance().recipientDetails = event.details;
            formLoaded = true;
            populateForm();
        } else {
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default),
                        event.getMessage(),
                        null,
                        "customer.accounts_cashtransfer_external_accounts_edit",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        }

    }

    /**
     * Replacing the shared categories lets the findAccount lookups in populateForm succeed when
     * only a key was given.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecipientEvent(RecipientListEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (!event.isFailed()) {
            RecipientState.getInstance().categories = event.recipients;
            populateForm();
        } else {
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default),
                        event.getMessage(),
                        null,
                        "customer.accounts_cashtransfer_external_accounts_edit",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        }
    }

    @Override
    public void onStart() {
        // onCreateView runs before this and nulls recipientDetails, so a fresh view normally
        // triggers a new details fetch here.
        super.onStart();

        if (prepareData == null) {
            LoadingOverlay.show();
            openExternalAccountsAsync();
        }

        // The fetch result arrives as a RecipientDetailsFormEvent, which fills recipientDetails
        // and re-renders.
        if (RecipientState.getInstance().recipientDetails == null) {
            LoadingOverlay.show();
            runOnActivity(() -> {
                // Falls back to the "accountKey" argument when recipientAccount is still null,
                // which is the case when only an accountKey was passed and the categories have
                // not loaded yet.
                CashTransferApi.getRecipientDetails(
                        RecipientState.getInstance().recipientAccount != null
                                ? RecipientState.getInstance().recipientAccount.getAccountKey()
                                : currentAccountKey,
                        "customer.accounts_cashtransfer_external_accounts"
                );
            });
        }
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        // The same path is passed to each error dialog above.
        return "customer.accounts_cashtransfer_external_accounts_edit";
    }


    @Override
    public String getTitle2() {
        return null;
    }
}
