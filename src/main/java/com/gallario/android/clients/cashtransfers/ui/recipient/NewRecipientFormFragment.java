/*
 * Form screen for a new transfer recipient, with two layouts chosen by RecipientState's
 * prepareData.isNewForm(). One layout asks for a label, an identity and an IBAN; the other asks
 * for a label, first and last names, an IBAN and a bank. The post*Update helpers and updateLabel
 * write a field's text into the shared RecipientState prepare data, and updateSubmitState then
 * re-checks the visible fields to enable submit. onCreateView wires the views and prefills them
 * from that state. onResume then adjusts the title and names by the 'args-new-recipient-type'
 * argument and caches the arguments that onCreateView reads.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.AddRecipientPrepare;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferBeneficiaryFragment;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseEditTextIban;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.profile.model.ProfileHolder;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.transfer.RecipientState;
import com.google.android.material.textfield.TextInputLayout;

public class NewRecipientFormFragment extends BaseNewRecipientFragment {

    /**
     * Set only in onResume, which runs after onCreateView. On first creation onCreateView
     * therefore sees null here and skips its title lookup; when the view is recreated it sees the
     * previous arguments.
     */
    private Bundle arguments;

    Switch saveSwitch;
    BaseTextInputEditText bankInput;
    BaseEditTextIban ibanInput;
    BaseTextInputEditText identityInput;
    BaseTextInputEditText firstNameInput;
    BaseTextInputEditText lastNameInput;
    BaseTextInputEditText labelInput;
    BaseButtonAction submitButton;
    BaseTextView title;
    Toolbar toolbar;

    TextInputLayout identityLayout;
    TextInputLayout labelLayout;
    TextInputLayout firstNameLayout;
    TextInputLayout lastNameLayout;
    TextInputLayout ibanLayout;
    TextInputLayout bankLayout;

    /**
     * Submit handler: opens the add-form feature with Mode set to ADD. No field is validated here
     * beyond the enabled state that updateSubmitState maintains.
     */
    private void openAddForm(View view) {
        CustomerActivity cls = (CustomerActivity) requireActivity();
        Bundle bundle = new Bundle();
        bundle.putString("Mode", "ADD");
        cls.openFeatureWithBundle("customer.accounts_cashtransfer_external_accounts_add_form", bundle);
    }

    /**
     * Copies the identity text into the shared prepare data and re-evaluates the submit button, on
     * the UI thread because it touches views. When the fragment has no activity, the update is
     * dropped.
     */
    static void postIdentityUpdate(NewRecipientFormFragment newRecipientFormFragment) {
        Runnable runnable = () -> {
            RecipientState.getInstance().prepareData.getData().setBeneficiaryIdentity(newRecipientFormFragment.identityInput.getText().toString());
            newRecipientFormFragment.updateSubmitState();
        };
        Activity activity = newRecipientFormFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    /**
     * Same UI-thread pattern as postIdentityUpdate, delegating to updateLabel, which stores the
     * label and refreshes the button.
     */
    static void postLabelUpdate(NewRecipientFormFragment newRecipientFormFragment) {
        Runnable runnable = () -> newRecipientFormFragment.updateLabel();
        Activity activity = newRecipientFormFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    /**
     * First-name counterpart of postIdentityUpdate; the later post*Update helpers differ only in
     * the field they read and the setter they call.
     */
    static void postFirstNameUpdate(NewRecipientFormFragment newRecipientFormFragment) {
        Runnable runnable = () -> {
            RecipientState.getInstance().prepareData.getData().setBeneficiaryFirstname(newRecipientFormFragment.firstNameInput.getText().toString());
            newRecipientFormFragment.updateSubmitState();
        };
        Activity activity = newRecipientFormFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    static void postLastNameUpdate(NewRecipientFormFragment newRecipientFormFragment) {
        Runnable runnable = () -> {
            RecipientState.getInstance().prepareData.getData().setBeneficiaryLastname(newRecipientFormFragment.lastNameInput.getText().toString());
            newRecipientFormFragment.updateSubmitState();
        };
        Activity activity = newRecipientFormFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    static void postBankUpdate(NewRecipientFormFragment newRecipientFormFragment) {
        Runnable runnable = () -> {
            RecipientState.getInstance().prepareData.getData().setBank(newRecipientFormFragment.bankInput.getText().toString());
            newRecipientFormFragment.updateSubmitState();
        };
        Activity activity = newRecipientFormFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    /**
     * The IBAN text is stored exactly as the field shows it, with no normalisation here.
     */
    static void postIbanUpdate(NewRecipientFormFragment newRecipientFormFragment) {
        Runnable runnable = () -> {
            RecipientState.getInstance().prepareData.getData().setIban(newRecipientFormFragment.ibanInput.getText().toString());
            newRecipientFormFragment.updateSubmitState();
        };
        Activity activity = newRecipientFormFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }

    }

    /**
     * Re-checks the submit state both on gaining and on losing focus. It then sets the window's
     * soft-input mode to the raw flag value 18 on every change.
     */
    private void onFieldFocusChanged(View view, boolean hasFocus) {
        updateSubmitState();
        requireActivity().getWindow().setSoftInputMode(18);
    }

    /**
     * True only for a non-null field with non-null text of at least one character; whitespace
     * counts, so a single space passes.
     */
    private boolean isIbanFilled(BaseEditTextIban baseEditTextIban) {
        return baseEditTextIban != null && baseEditTextIban.getText() != null && baseEditTextIban.getText().toString().length() > 0;
    }

    private boolean isFieldFilled(BaseTextInputEditText baseTextInputEditText) {
        return (baseTextInputEditText == null || baseTextInputEditText.getText() == null || baseTextInputEditText.getText().toString().length() <= 0) ? false : true;
    }

    /**
     * Inclusive range with a fixed lower bound of 3. With max 35, 'ab' (2) fails, 'abc' (3) and a
     * 35-character text pass, and 36 characters fail. A null field or null text also fails.
     */
    private boolean isLengthInRange(BaseTextInputEditText baseTextInputEditText, int max) {
        return (baseTextInputEditText == null || baseTextInputEditText.getText() == null || baseTextInputEditText.getText().toString().length() < 3 || baseTextInputEditText.getText().toString().length() > max) ? false : true;
    }

    private void updateSubmitState() {
        // The new form checks only the fields it shows: label and identity must each be 3 to 35
        // characters, and the IBAN must be non-empty. The other form needs label, first name, last
        // name, IBAN and bank all non-empty, with no length limits, and ignores the identity field
        // it hides.
        if (RecipientState.getInstance().prepareData.isNewForm()) {
            this.submitButton.setEnabled(isLengthInRange(labelInput, 35) && isLengthInRange(identityInput, 35) && isIbanFilled(ibanInput));
        } else {
            this.submitButton.setEnabled(isFieldFilled(labelInput) && isFieldFilled(firstNameInput) && isFieldFilled(lastNameInput) && isIbanFilled(ibanInput) && isFieldFilled(bankInput));
        }
    }

    /**
     * Only records the choice. The switch is visible only when RecipientState.hasPendingChanges is
     * set, as decided in onCreateView.
     */
    private void onSaveBeneficiaryChanged(CompoundButton compoundButton, boolean isChecked) {
        RecipientState.getInstance().prepareData.getData().setSaveBeneficiary(isChecked);
    }

    /**
     * Does not call the base version, so bottom navigation is not shown from here. When
     * selectedKey matches the immediate or scheduled mode value, ignoring case, it clears the key,
     * shows NewCashTransferBeneficiaryFragment and returns false. Any other key, or none, shows
     * RecipientListFragment and returns true.
     */
    @Override
    public boolean isLoginRequired() {
        CustomerActivity customerActivity = (CustomerActivity) getActivity();
        if (customerActivity == null) {
            return true;
        }
        if (RecipientState.getInstance().selectedKey == null || !(RecipientState.getInstance().selectedKey.equalsIgnoreCase(CashTransferForm.TransferMode.IMMEDIATE.getValue()) || RecipientState.getInstance().selectedKey.equalsIgnoreCase(CashTransferForm.TransferMode.SCHEDULED.getValue()))) {
            customerActivity.showFragment(new RecipientListFragment(), (Bundle) null, false);
            return true;
        }
        // Cleared before navigating, so a later call falls through to the recipient list.
        RecipientState.getInstance().selectedKey = null;
        customerActivity.showFragment(new NewCashTransferBeneficiaryFragment(), new Bundle(), false);
        return false;
    }

    /**
     * Label counterpart of the post*Update helpers, called by postLabelUpdate on the UI thread.
     */
    public void updateLabel() {
        RecipientState.getInstance().prepareData.getData().setLabel(labelInput.getText().toString());
        updateSubmitState();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_cashtransfer_recipient_form, viewGroup, false);
        this.toolbar = inflate.findViewById(R.id.toolbar);
        // The title id comes from the tooltip library's R class rather than the app's own.
        this.title = inflate.findViewById(com.tooltip.R.id.title);
        this.identityInput = inflate.findViewById(R.id.beneficiaryIdentityEditText);
        this.labelInput = inflate.findViewById(R.id.labelInputEditText);
        this.firstNameInput = inflate.findViewById(R.id.firstNameInputEditText);
        this.lastNameInput = inflate.findViewById(R.id.lastNameInputEditText);
        this.bankInput = inflate.findViewById(R.id.bankInputEditText);
        this.ibanInput = inflate.findViewById(R.id.ibanInputEditText);
        this.identityLayout = inflate.findViewById(R.id.beneficiaryIdentityLayout);
        this.labelLayout = inflate.findViewById(R.id.labelLayout);
        this.firstNameLayout = inflate.findViewById(R.id.firstNameLayout);
        this.lastNameLayout = inflate.findViewById(R.id.lastNameLayout);
        this.ibanLayout = inflate.findViewById(R.id.ibanLayout);
        this.bankLayout = inflate.findViewById(R.id.bankLayout);
        this.submitButton = inflate.findViewById(R.id.submitButton);
        this.saveSwitch = inflate.findViewById(R.id.saveRecipientSwitch);
        // Focus changes on any of the six inputs re-run updateSubmitState, so the button is
        // re-evaluated even when no text changed.
        this.identityInput.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        this.bankInput.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        this.labelInput.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        this.firstNameInput.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        this.lastNameInput.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        this.ibanInput.setOnFocusChangeListener((view, hasFocus) -> onFieldFocusChanged(view, hasFocus));
        this.saveSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onSaveBeneficiaryChanged(compoundButton, isChecked));
        this.submitButton.setOnClickListener(view -> openAddForm(view));
        // Each input gets its own watcher instance, each holding this fragment.
        this.identityInput.addTextChangedListener(new MirrorTextWatcher(this));
        this.labelInput.addTextChangedListener(new LabelTextWatcher(this));
        this.firstNameInput.addTextChangedListener(new FirstNameTextWatcher(this));
        this.lastNameInput.addTextChangedListener(new LastNameTextWatcher(this));
        this.bankInput.addTextChangedListener(new BankTextWatcher(this));
        this.ibanInput.addTextChangedListener(new IbanTextWatcher(this));
        // Everything from here to the toolbar setup needs prepare data. Without it the fields keep
        // the visibility and hints from the layout and no text is prefilled.
        AddRecipientPrepare prepareData = RecipientState.getInstance().prepareData;
        if (prepareData != null) {
            // The 1-based 'args-new-recipient-type' picks an entry in getIsOwned(), so type 1
            // reads index 0 and type 2 index 1. Null arguments, informations or list, a missing
            // key, or a null entry skip this, leaving the title as inflated.
            if (!(this.arguments == null || RecipientState.getInstance().prepareData.getInformations() == null || RecipientState.getInstance().prepareData.getInformations().getIsOwned() == null || !this.arguments.containsKey("args-new-recipient-type") || RecipientState.getInstance().prepareData.getInformations().getIsOwned().get(this.arguments.getInt("args-new-recipient-type") - 1) == null)) {
                this.title.setText(RecipientState.getInstance().prepareData.getInformations().getIsOwned().get(this.arguments.getInt("args-new-recipient-type") - 1).getTitle());
            }
            // Both the input and its layout are hidden. updateSubmitState splits the fields the
            // same way, so a hidden field never blocks submit.
            if (prepareData.isNewForm()) {
                this.firstNameInput.setVisibility(View.GONE);
                this.firstNameLayout.setVisibility(View.GONE);
                this.lastNameInput.setVisibility(View.GONE);
                this.lastNameLayout.setVisibility(View.GONE);
                this.bankInput.setVisibility(View.GONE);
                this.bankLayout.setVisibility(View.GONE);
            } else {
                this.identityInput.setVisibility(View.GONE);
                this.identityLayout.setVisibility(View.GONE);
            }
            // The label first: the identity field's mirror copies the identity into a label still equal to it.
            if (prepareData.getData().getLabel() != null) {
                // Each setText here fires the text watchers added above, just as typing would.
                this.labelInput.setText(prepareData.getData().getLabel());
            }
            if (prepareData.getData().getBeneficiaryIdentity() != null) {
                this.identityInput.setText(prepareData.getData().getBeneficiaryIdentity());
            }
            if (prepareData.getData().getBeneficiaryFirstname() != null) {
                this.firstNameInput.setText(prepareData.getData().getBeneficiaryFirstname());
            }
            if (prepareData.getData().getBeneficiaryLastname() != null) {
                this.lastNameInput.setText(prepareData.getData().getBeneficiaryLastname());
            }
            if (prepareData.getData().getIban() != null) {
                this.ibanInput.setText(prepareData.getData().getIban());
            }
            if (prepareData.getData().getBank() != null) {
                this.bankInput.setText(prepareData.getData().getBank());
            }
            // Each hint prefers the text from prepare data's informations and otherwise falls back
            // to a string resource.
            if (prepareData.getInformations().getBeneficiaryIdentity() != null) {
                this.identityLayout.setHint(prepareData.getInformations().getBeneficiaryIdentity());
            } else {
                this.identityLayout.setHint(getString(R.string.recipient_account_details_form_hint_identity));
            }
            if (prepareData.getInformations().getLabel() != null) {
                this.labelLayout.setHint(prepareData.getInformations().getLabel());
            } else {
                this.labelLayout.setHint(getString(R.string.recipient_account_details_form_hint_label));
            }
            if (prepareData.getInformations().getBeneficiaryFirstname() != null) {
                this.firstNameLayout.setHint(prepareData.getInformations().getBeneficiaryFirstname());
            } else {
                this.firstNameInput.setHint(getString(R.string.recipient_account_details_form_hint_firstname));
            }
            if (prepareData.getInformations().getBeneficiaryLastname() != null) {
                this.lastNameLayout.setHint(prepareData.getInformations().getBeneficiaryLastname());
            } else {
                this.lastNameLayout.setHint(getString(R.string.recipient_account_details_form_hint_lastname));
            }
            if (prepareData.getInformations().getBank() != null) {
                this.bankLayout.setHint(prepareData.getInformations().getBank());
            } else {
                this.bankLayout.setHint(getString(R.string.recipient_account_details_form_hint_banque));
            }
            if (prepareData.getInformations().getIban() != null) {
                this.ibanLayout.setHint(prepareData.getInformations().getIban());
            } else {
                this.ibanLayout.setHint(getString(R.string.recipient_account_details_form_hint_iban));
            }
            // NewRecipientNavFragment sets hasPendingChanges to true when a cash-transfer check
            // event arrives, and to false when it resumes without a resource id. Only while it is
            // true is the save choice offered, restored from the prepare data.
            if (RecipientState.getInstance().hasPendingChanges) {
                this.saveSwitch.setVisibility(View.VISIBLE);
                this.saveSwitch.setChecked(prepareData.getData().isSaveBeneficiary());
            } else {
                this.saveSwitch.setVisibility(View.GONE);
            }
        }
        // The navigation icon and the close item both act as the back button. The menu is cleared
        // first so the close menu replaces whatever the toolbar already held.
        this.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        this.toolbar.getMenu().clear();
        this.toolbar.inflateMenu(R.menu.menu_close);
        MenuItem findItem = this.toolbar.getMenu().findItem(R.id.action_close);
        if (findItem != null) {
            findItem.setOnMenuItemClickListener(menuItem -> {
                requireActivity().onBackPressed();
                // Returning false leaves the click unconsumed after back has been triggered.
                return false;
            });
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume and cached for onCreateView. getInt yields 0 for a missing key,
        // which matches neither branch, so such a resume changes no fields.
        arguments = getArguments();
        int i = arguments.getInt("args-new-recipient-type");
        // Type 1: the title comes from the first getIsOwned() entry, identity is cleared on each
        // resume, and the names are restored from prepare data or emptied.
        if (i == 1) {
            this.title.setText(RecipientState.getInstance().prepareData.getInformations().getIsOwned().get(0).getTitle());
            this.identityInput.setText("");
            if (RecipientState.getInstance().prepareData.getData().getBeneficiaryFirstname() != null) {
                this.firstNameInput.setText(RecipientState.getInstance().prepareData.getData().getBeneficiaryFirstname());
            } else {
                this.firstNameInput.setText("");
            }
            if (RecipientState.getInstance().prepareData.getData().getBeneficiaryLastname() != null) {
                this.lastNameInput.setText(RecipientState.getInstance().prepareData.getData().getBeneficiaryLastname());
            } else {
                this.lastNameInput.setText("");
            }
        } else if (i == 2) {
            this.title.setText(RecipientState.getInstance().prepareData.getInformations().getIsOwned().get(1).getTitle());
            // Type 2: after the label, focus moves straight to the IBAN field.
            this.labelInput.setNextFocusDownId(R.id.ibanInputEditText);
            if (RecipientState.getInstance().prepareData.isNewForm()) {
                // For type 2 on a new form, identity is fixed to the profile's full name and
                // locked. The early return skips the name locking below. When the profile or a
                // name is missing, the field is left editable.
                if (ProfileHolder.getInstance().profile != null && ProfileHolder.getInstance().profile.firstName != null && ProfileHolder.getInstance().profile.lastName != null) {
                    this.identityInput.setText(ProfileHolder.getInstance().profile.firstName + " " + ProfileHolder.getInstance().profile.lastName);
                    this.identityInput.setEnabled(false);
                }
                return;
            }
            // Existing form, type 2: each profile name that is present is written in, and its
            // input and layout are disabled. A missing name stays editable and keeps its earlier
            // text.
            if (ProfileHolder.getInstance().profile != null) {
                if (ProfileHolder.getInstance().profile.firstName != null) {
                    this.firstNameInput.setEnabled(false);
                    this.firstNameLayout.setEnabled(false);
                    this.firstNameInput.setText(ProfileHolder.getInstance().profile.firstName);
                }
                if (ProfileHolder.getInstance().profile.lastName != null) {
                    this.lastNameInput.setEnabled(false);
                    this.lastNameLayout.setEnabled(false);
                    this.lastNameInput.setText(ProfileHolder.getInstance().profile.lastName);
                }
            }
        }
    }


    /**
     * Fixed path for this form, distinct from the '_add' path that NewRecipientNavFragment
     * returns.
     */
    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_external_accounts_add_other";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
