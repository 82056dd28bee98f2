/*
 * Lists the beneficiaries a new cash transfer can go to, lets the user search that list, and
 * records a chosen or typed-in recipient in the shared CashTransferForm singleton. In peer-to-peer
 * mode the list comes from the device contacts and needs the READ_CONTACTS permission. Otherwise
 * it comes from the prepared credit accounts, kept only where the debit account allows them as a
 * destination. onCreateView wires the toolbar and search view, and onStart builds a fresh adapter
 * and fills it. The search callbacks, the permission result and the prepare event all rebuild the
 * list through buildAccountGroups. saveRecipient checks a manual entry and moves on to the amount
 * step.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Action;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEvent;
import com.gallario.android.clients.cashtransfers.model.AllowedDestination;
import com.gallario.android.clients.cashtransfers.model.CreditAccount;
import com.gallario.android.clients.cashtransfers.model.CreditAccountsGroup;
import com.gallario.android.clients.cashtransfers.model.CreditContactAccount;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.NewRecipientNavFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.contacts.ContactsRepository;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfer.adapter.BeneficiaryAccountsAdapter;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.utilities.DialogCallback;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCashTransferBeneficiaryFragment extends BaseNewCashTransferFragment implements BeneficiaryAccountsAdapter.BeneficiaryListener, SearchView.OnQueryTextListener {

    /**
     * Request code for the contacts permission; onRequestPermissionsResult reacts only to this
     * code.
     */
    private static final int REQUEST_CONTACT = 4558;

    Toolbar toolbar;
    RecyclerView recycler;
    ConstraintLayout contentLayout;
    BaseTextView emptyLabel;
    BaseTextView titleView;

    /**
     * Replaced by a new instance on every onStart, so the search and event callbacks always feed
     * the adapter that is currently attached.
     */
    BeneficiaryAccountsAdapter adapter;
    /**
     * Created once and kept across view recreations, so each new search view receives the same
     * listener object.
     */
    private View.OnAttachStateChangeListener attachStateListener;

    // Shows or hides every menu item except the given one
    static void setOtherItemsVisible(NewCashTransferBeneficiaryFragment fragment, Menu menu, MenuItem item, boolean visible) {
        // Compares menu items by identity, so only the exact item passed in keeps its visibility.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            if (other != item) {
                other.setVisible(visible);
            }
        }
    }

    @Override
    public boolean isLoginRequired() {
        // Besides reporting that login is required, each call clears the chosen credit account and
        // shows the emitter step.
        CashTransferForm.getInstance().creditAccount = null;
        NewCashTransferEmitterFragment fragment = new NewCashTransferEmitterFragment();
        ((BaseActivity) requireActivity()).showFragment(fragment, null, false);
        return true;
    }

    /**
     * Returns one group per section and also sets the empty label: it is shown only when there is
     * exactly one group and that group has no accounts.
     */
    private List<CreditAccountsGroup> buildAccountGroups() {
        emptyLabel.setVisibility(View.GONE);
        List<CreditAccountsGroup> groups = new ArrayList<>();
        // Peer-to-peer mode is read from the form's process on every call, so the branch follows
        // the current form state.
        if (isPeerToPeer()) {
            String currentLetter = "";
            // Without the permission this only asks for it and returns an empty list, which keeps
            // the empty label hidden. The list is filled later from onRequestPermissionsResult.
            if (getActivity() != null && getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACT);
            } else {
                Context context = getContext();
                // The form's phone pattern is passed to the contacts lookup with every '/'
                // removed.
                String beginningPhone = CashTransferForm
                        .getInstance()
                        .prepareFields
                        .getCreditPhoneNumber()
                        .getPattern();
                beginningPhone = beginningPhone.replace("/", "");
                List<CreditContactAccount> contacts = ContactsRepository.Companion.getContactAccounts(context, beginningPhone);
                // This starting group has no label and stays empty, because the first contact
                // always differs from the initial empty letter. Contacts "Alice", "Anna", "Bob"
                // give [unlabelled empty, A{Alice, Anna}, B{Bob}].
                CreditAccountsGroup actualGroup = new CreditAccountsGroup();
                for (CreditAccount credit : contacts) {
                    // Contacts are grouped only while consecutive names share a first letter,
                    // compared without case. The sections therefore follow the order the
                    // repository returns. A contact with an empty name makes substring throw.
                    String firstLetter = credit.getName().substring(0, 1);
                    if (!firstLetter.equalsIgnoreCase(currentLetter)) {
                        currentLetter = firstLetter;
                        // Closes the group being filled before starting one for the new letter.
                        groups.add(actualGroup);
                        actualGroup = new CreditAccountsGroup();
                        actualGroup.setLabel(currentLetter);
                    }
                    actualGroup.getAccounts().add(credit);
                }
                // Adds the last group that was being filled. With no contacts at all, the result
                // is the single empty starting group, which makes the empty label show.
                groups.add(actualGroup);
            }
        } else if (CashTransferForm.getInstance().prepareInformation != null && CashTransferForm.getInstance().prepareInformation.getCreditAccounts() != null) {
            // Every server group is kept with its label, even when none of its accounts pass the
            // filter.
            for (CreditAccountsGroup group : CashTransferForm.getInstance().prepareInformation.getCreditAccounts()) {
                CreditAccountsGroup filter = new CreditAccountsGroup();
                filter.setLabel(group.getLabel());
                groups.add(filter);
                for (CreditAccount account : group.getAccounts()) {
                    // When the debit account or its allowed destinations are missing, every group
                    // stays empty.
                    if (CashTransferForm.getInstance().debitAccount != null && CashTransferForm.getInstance().debitAccount.getAllowedDestinations() != null) {
                        for (AllowedDestination destination : CashTransferForm.getInstance().debitAccount.getAllowedDestinations()) {
                            // Account keys are matched without case. An account that matches two
                            // destinations is added twice.
                            if (account.getAccountKey().equalsIgnoreCase(destination.getAccountKey())) {
                                filter.getAccounts().add(account);
                            }
                        }
                    }
                }
            }
        }
        if (groups.size() == 1 && groups.get(0).getAccounts().isEmpty()) {
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            emptyLabel.setVisibility(View.GONE);
        }
        return groups;
    }

    /**
     * Compares the form's process with the P2P mode value, ignoring case.
     */
    private boolean isPeerToPeer() {
        return CashTransferForm.getInstance().getProcess().equalsIgnoreCase(CashTransferForm.TransferMode.P2P.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter on each start drops any search filter that was left in the previous one.
        adapter = new BeneficiaryAccountsAdapter(requireContext(), this);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        // The divider decoration is added only once to the same RecyclerView.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new ItemDividerDecoration(getContext()));
        }
        // Assumes the form's debitAccount and prepareInformation are set; both are dereferenced
        // here without a null check. The header shows when the debit account may add recipients or
        // when the mode is peer-to-peer.
        boolean showHeader = CashTransferForm.getInstance().debitAccount.hasAllowedActionFlag("ADD_RECIPIENT") || isPeerToPeer();
        adapter.setShowHeader(showHeader);
        // The add-recipient link is set only when prepareInformation offers that action.
        Action recipientAction = CashTransferForm.getInstance().prepareInformation.getActionWithId("ADD_RECIPIENT");
        if (recipientAction != null) {
            adapter.setActionLink(recipientAction.getActionLink());
        }
        // The built list is copied before it is handed to the adapter.
        adapter.setAccountGroups(new ArrayList<>(buildAccountGroups()));
        adapter.notifyDataSetChanged();
        if (isPeerToPeer()) {
            titleView.setText(R.string.cashtransfer_title_p2p);
            emptyLabel.setText(R.string.cashtransfer_p2p_empty_account);
        } else {
            titleView.setText(R.string.cashtransfer_title_new_beneficiary);
            emptyLabel.setText(R.string.cashtransfer_empty_account);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here so that onStart, which runs after this method, can use them.
        View root = inflater.inflate(R.layout.fragment_cashtransfer_beneficiary, container, false);
        toolbar = root.findViewById(R.id.toolbar);
        recycler = root.findViewById(R.id.beneficiaryRecycler);
        contentLayout = root.findViewById(R.id.layoutContainer);
        emptyLabel = root.findViewById(R.id.emptyListLabel);
        // The title view is looked up through an id from the tooltip library's R class.
        titleView = root.findViewById(com.tooltip.R.id.title);
        // Clearing the menu first stops the search menu from being added twice when the view is
        // created again.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_ct_search);
        final MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
        final MenuItem closeItem = toolbar.getMenu().findItem(R.id.action_close);
        if (searchItem != null) {
            // The search view is kept expanded and its magnifier icon removed, so it looks like a
            // plain text field.
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setIconifiedByDefault(false);
            ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
            searchIcon.setImageDrawable(null);
            // Reuses the listener from an earlier view when one exists.
            if (attachStateListener == null) {
                attachStateListener = new BeneficiaryToolbarAttachListener(this, searchItem);
            }
            searchView.addOnAttachStateChangeListener(attachStateListener);
            searchView.setOnQueryTextListener(this);
        }
        if (closeItem != null) {
            closeItem.setOnMenuItemClickListener(new BeneficiaryMenuItemClickListener(this));
        }
        toolbar.setNavigationOnClickListener(new BeneficiaryClickListener(this));
        return root;
    }

    /**
     * Shows only the accounts that match the query. It first collects the non-matching accounts
     * for each group, then removes them. The result is always false.
     */
    private boolean filterAccounts(String query) {
        // filterGroups lines up index by index with groups, one filtered group per source group.
        ArrayList<CreditAccountsGroup> filterGroups = new ArrayList<>();
        ArrayList<CreditAccountsGroup> groups = new ArrayList<>(buildAccountGroups());
        for (CreditAccountsGroup group : groups) {
            CreditAccountsGroup filteredGroup = new CreditAccountsGroup();
            for (CreditAccount account : group.getAccounts()) {
                // Contacts match on name (ignoring case), or on the phone number as stored or with
                // spaces removed. For example, query "0612" matches "06 12 34 56 78" through the
                // spaceless form. The phone checks are case-sensitive.
                if (account instanceof CreditContactAccount) {
                    CreditContactAccount thisAccount = (CreditContactAccount) account;
                    String spacelessQuery = thisAccount.getPhoneNumber().replace(" ", "");
                    // if does not contains
                    if (!thisAccount.getName().toLowerCase().contains(query.toLowerCase()) &&
                            !thisAccount.getPhoneNumber().contains(query) && !spacelessQuery.contains(query)) {
                        filteredGroup.getAccounts().add(account);
                    }
                } else {
                    // Other accounts match on name or IBAN, both ignoring case.
                    if (!account.getName().toLowerCase().contains(query.toLowerCase()) && !account.getIban().toLowerCase().contains(query.toLowerCase())) {
                        filteredGroup.getAccounts().add(account);
                    }
                }
            }
            // A group is added even when it is empty, which keeps the indexes aligned for the
            // removal below.
            filterGroups.add(filteredGroup);
        }
        // on soustrait les deux liste pour afficher le résultat
        ArrayList<CreditAccountsGroup> resultGroups = new ArrayList<>(groups);
        // resultGroups holds the same group objects as groups, so removing accounts here also
        // filters the list that is passed to the adapter below. Groups with no match stay as empty
        // groups.
        for (int i = 0; i < filterGroups.size(); i++) {
            resultGroups.get(i).getAccounts().removeAll(filterGroups.get(i).getAccounts());
        }
        // Because the group objects are shared, groups now holds only the matching accounts.
        adapter.setAccountGroups(groups);
        adapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Does nothing while the fragment is detached. The flag chooses the invalid-number message
     * over the empty-name message.
     */
    void showErrorDialog(boolean isNumberError) {
        if (getActivity() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            if (isNumberError) {
                dialogBuilder.setMessage(R.string.dialog_p2p_invalid_phone_number);
            } else {
                dialogBuilder.setMessage(R.string.dialog_p2p_name_Empty);
            }
            dialogBuilder.create().show();
        }
    }

    /**
     * Builds a contact recipient from the two fields and, when the entry is valid, moves the form
     * to step "2" and opens the amount screen.
     */
    public void saveRecipient(EditText number, EditText name, DialogInterface dialog, int which) {
        String mobileNumber = number.getText().toString();
        CreditAccount account = new CreditContactAccount();
        // An empty name shows the error and stops here.
        if (name.getText().toString().isEmpty()) {
            showErrorDialog(false);
            return;
        } else {
            account.setName(name.getText().toString());
        }
        // An empty name returns before this point without dismissing the input dialog.
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers are parsed with France as the default region, formatted in international
            // form, then stripped of spaces. For example, "06 12 34 56 78" becomes "+33 6 12 34 56
            // 78" and then "+33612345678".
            mobileNumber = phoneUtil.format(phoneUtil.parse(mobileNumber, "FR"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            mobileNumber = mobileNumber.replace(" ", "");
            account.setPhoneNumber(mobileNumber);
            // Only numbers that match one of these French mobile prefixes are accepted; any other
            // valid number gets the number error.
            if (Pattern.matches("(\\+33(6|7)|06|07|0033).*", mobileNumber)) {
                // The form is filled only after both checks pass, so a rejected entry leaves the
                // form as it was.
                CashTransferForm.getInstance().transferData.setCreditPhoneNumber(mobileNumber);
                CashTransferForm.getInstance().transferData.setCreditName(name.getText().toString());
                CashTransferForm.getInstance().creditAccount = account;
                CashTransferForm.getInstance().transferData.setStep("2");
                dialog.dismiss();
                openFragment(new NewCashTransferAmountFragment());
            } else {
                // The input dialog is dismissed before the error dialog opens.
                dialog.dismiss();
                showErrorDialog(true);
            }
        } catch (NumberParseException e) {
            // A number that cannot be parsed is treated like a rejected one: the input dialog
            // closes and the number error shows.
            e.printStackTrace();
            dialog.dismiss();
            showErrorDialog(true);
        }
    }

    /**
     * Does nothing while no activity is attached.
     */
    public void openRecipientNav() {
        if ((BaseActivity) getActivity() != null) {
            runOnActivity(BaseCashTransferFragment::trackStep);
            // The recipient screen receives the current process as its selected key and the
            // transfer reference as its argument.
            RecipientState.getInstance().selectedKey = CashTransferForm.getInstance().getProcess();
            Bundle arguments = new Bundle();
            arguments.putString("cashTransferResourceId", CashTransferForm.getInstance().reference);
            Fragment recipientNavFragment = new NewRecipientNavFragment();
            recipientNavFragment.setArguments(arguments);
            ((BaseActivity) requireActivity()).showFragment(recipientNavFragment, null, false);
        }
    }

    // ***************************************** EVENT BUS **********************************************

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCashTransferPrepareEvent(CashTransferPrepareEvent event) {
        if (!event.success) {
            adapter.setAccountGroups(new ArrayList<>(buildAccountGroups()));
            adapter.notifyDataSetChanged();
        } else {
            showErrorDialog(event.getMessage(), getString(R.string.cashtransfer_main_new_back_cashtransfer), null, new DialogCallback() {
                @Override
                public void onPositive() {
                    requireActivity().onBackPressed();
                }

                @Override
                public void onNegative() {

                }
            }, true, (BaseActivity) getActivity());
        }
    }

    // ***************************************** SearchView.OnQueryTextListener ****************************************************

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Search does nothing unless the debit account's destinations and the prepared credit
        // accounts are both present. This holds in peer-to-peer mode as well.
        if (CashTransferForm.getInstance().debitAccount == null || CashTransferForm.getInstance().debitAccount.getAllowedDestinations() == null ||
                CashTransferForm.getInstance().prepareInformation == null || CashTransferForm.getInstance().prepareInformation.getCreditAccounts() == null) {
            return false;
        }
        // A null or blank query restores the full list.
        if (query == null || query.trim().isEmpty()) {
            adapter.setAccountGroups(new ArrayList<>(buildAccountGroups()));
            adapter.notifyDataSetChanged();
        } else {
            // Only submitted queries are tracked; typed changes are not.
            BaseApplication.getDeviceInfo().trackSearch(query, "customer.accounts_cashtransfer", new Bundle());
            filterAccounts(query);
        }
        // Returning false leaves the search view's own submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (CashTransferForm.getInstance().debitAccount == null || CashTransferForm.getInstance().debitAccount.getAllowedDestinations() == null ||
                CashTransferForm.getInstance().prepareInformation == null || CashTransferForm.getInstance().prepareInformation.getCreditAccounts() == null) {
            return false;
        }
        // Blank text restores the full list, and any other text filters it on each change.
        if (newText == null || newText.trim().isEmpty()) {
            adapter.setAccountGroups(new ArrayList<>(buildAccountGroups()));
            adapter.notifyDataSetChanged();
        } else {
            filterAccounts(newText);
        }
        // Returning false lets the search view handle the text change in its default way.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass call above.
        if (requestCode == REQUEST_CONTACT) {
            // Access counts as allowed only when every result is granted. An empty results array
            // leaves the flag true.
            boolean allowed = true;
            for (int perm : grantResults) {
                if (perm != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                }
            }
            // With access granted, the rebuild reads the contacts.
            if (allowed) {
                adapter.setAccountGroups(new ArrayList<>(buildAccountGroups()));
                adapter.notifyDataSetChanged();
            } else {
                // When access is refused, a blocking message offers to open the app settings or to
                // leave the transfer.
                if (getActivity() != null && getContext() != null) {
                    Message message = new Message();
                    message.setBody(getContext().getString(R.string.cashtransfer_peer_to_peer_disagree_contact_access));
                    message.setVisualTheme("secondary");
                    ArrayList<String> messages = new ArrayList<>();
                    messages.add("BLOCKING");
                    message.setFlags(messages);
                    // A LinkedHashMap keeps the two buttons in the order they are added.
                    LinkedHashMap<String, View.OnClickListener> buttons = new LinkedHashMap<>();
                    // Opens this app's details page in the system settings, and ignores any
                    // failure to start it.
                    buttons.put("Ouvrir les réglages", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                getContext().startActivity(intent);
                            } catch (Exception e) {

                            }
                        }
                    });
                    // Leaves the cash transfer flow altogether.
                    buttons.put("Retour au menu", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitCashTransfer();
                        }
                    });
                    ((BaseActivity) getActivity()).showMessageDialogWithActions(message, buttons, "customer.accounts_cashtransfer_new");
                }
            }
        }
    }

    /**
     * The same feature path labels the blocking dialog above and the error messages.
     */
    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_new";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
