/*
 * Lists the debit accounts a new cash transfer can be sent from and moves the shared form to the
 * next step once one is chosen. All state lives in the CashTransferForm singleton:
 * prepareInformation supplies the accounts, and this code writes creditAccount, debitAccount,
 * allowedDestination and transferData. Both onStart and the prepare event refresh the list first
 * and then run preselectAccounts, which can call selectDebitAccount at once and leave this screen.
 * The toolbar SearchView narrows the list by a case-insensitive match on name or IBAN, within the
 * accounts allowed for the current credit account. Choosing an account opens the beneficiary step
 * when no destination is known, or the amount step when a credit account is already set.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.CashTransferPrepareEvent;
import com.gallario.android.clients.cashtransfers.model.DebitAccount;
import com.gallario.android.clients.cashtransfers.model.SelectedAccount;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfer.adapter.EmitterAccountsAdapter;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messages.ui.MessagesDialogFragment;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.utilities.DialogCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCashTransferEmitterFragment extends BaseNewCashTransferFragment
        implements EmitterAccountsAdapter.EmitterListener, SearchView.OnQueryTextListener
{
    /**
     * Created once per fragment instance and reused, so each SearchView built by a later
     * onCreateView gets the same listener object.
     */
    private View.OnAttachStateChangeListener mAttachStateListener;

    // parameters
    private String destinationKey = null;

    // views
    RecyclerView emitterList;
    Toolbar       toolbar;
    ConstraintLayout loadingLayout;

    // adapter
    EmitterAccountsAdapter adapter;

    // shows or hides every menu item except the given one
    static void setOtherItemsVisible(NewCashTransferEmitterFragment fragment, Menu menu, MenuItem menuItem, boolean visible)
    {
        // Compares by reference, so only the exact MenuItem instance passed in keeps its
        // visibility.
        for (int i = 0; i < menu.size(); i++)
        {
            MenuItem item = menu.getItem(i);
            if (item != menuItem)
            {
                item.setVisible(visible);
            }
        }
    }

    /**
     * Resolves the "debitAccountKey" and "creditAccountKey" arguments through prepareInformation
     * and writes the results onto the form. Returns early without touching the form when
     * prepareInformation or the arguments are null.
     */
    private void preselectAccounts()
    {
        if (CashTransferForm.getInstance().prepareInformation == null)
        {
            return;
        }
        Bundle   args = getArguments();
        if (args == null)
        {
            return;
        }

        String fromPreselectedAcc = args.getString("debitAccountKey", null);
        String toPreselectedAcc = args.getString("creditAccountKey", null);

        // Both form fields are overwritten with the lookup results every time this runs.
        CashTransferForm.getInstance().creditAccount = CashTransferForm.getInstance().prepareInformation.getCreditAccount(toPreselectedAcc);
        CashTransferForm.getInstance().debitAccount = CashTransferForm.getInstance().prepareInformation.getDebitAccount(fromPreselectedAcc);
        // When both accounts resolve but the debit account does not accept the credit key as a
        // destination, only the credit account is dropped and the debit account is kept.
        if (CashTransferForm.getInstance().debitAccount != null && CashTransferForm.getInstance().creditAccount != null)
        {
            if (!CashTransferForm.getInstance().debitAccount.accountKeyIsDestination(CashTransferForm.getInstance().creditAccount.getAccountKey())) {
                CashTransferForm.getInstance().creditAccount = null;
            }
        }
        // Derived after the compatibility check, so a rejected credit account leaves
        // destinationKey null and the flow goes to the beneficiary step.
        destinationKey = CashTransferForm.getInstance().creditAccount != null ? CashTransferForm.getInstance().creditAccount.getAccountKey() : null;
        if (CashTransferForm.getInstance().creditAccount == null && CashTransferForm.getInstance().debitAccount == null)
        {
            return;
        }
        else
        {
            // With only a credit account known, an account is picked automatically only when
            // exactly one debit account exists. With two or more, the user picks from the list
            // that refreshDebitAccounts has already built.
            if (CashTransferForm.getInstance().creditAccount != null && CashTransferForm.getInstance().debitAccount == null)
            {
                if (CashTransferForm.getInstance().prepareInformation.getDebitAccounts().size() == 1) {
                    selectDebitAccount(CashTransferForm.getInstance().prepareInformation.getDebitAccounts().get(0), 0);
                }
            }
            else if (CashTransferForm.getInstance().debitAccount != null)
            {
                // A known debit account is selected directly, which navigates away from this
                // screen immediately.
                selectDebitAccount(CashTransferForm.getInstance().debitAccount, 0);
            }
        }
    }

    /**
     * A null key returns the list that prepareInformation gives, unfiltered. Otherwise it builds a
     * new list of the debit accounts that have an allowed destination for the key, and the list is
     * empty when the key does not resolve to a credit account. prepareInformation must be
     * non-null, and every caller checks this first.
     */
    private List<DebitAccount> getDebitAccountsFor(String creditetAccountKey)
    {
        if (creditetAccountKey == null)
        {
            return CashTransferForm.getInstance().prepareInformation.getDebitAccounts();
        }

        List<DebitAccount> debitAccounts = new ArrayList<>();

        if (CashTransferForm.getInstance().prepareInformation.getCreditAccount(creditetAccountKey) != null)
        {
            if (CashTransferForm.getInstance().prepareInformation != null && CashTransferForm.getInstance().prepareInformation.getDebitAccounts() != null)
            {
                for (DebitAccount debitAccount : CashTransferForm.getInstance().prepareInformation.getDebitAccounts())
                {
                    // For example, with account A allowing key K and account B not allowing it,
                    // key K yields [A].
                    if (debitAccount.getAllowedDestination(creditetAccountKey) != null)
                    {
                        debitAccounts.add(debitAccount);
                    }
                }
            }
        }

        return debitAccounts;
    }

    /**
     * Resets the adapter to the full list for the current credit account. It runs on start, after
     * a prepare event and when the search text becomes blank.
     */
    private void refreshDebitAccounts()
    {
        if (CashTransferForm.getInstance().prepareInformation == null)
        {
            return;
        }

        String creditetAccountKey = CashTransferForm.getInstance().creditAccount != null ? CashTransferForm.getInstance().creditAccount.getAccountKey() : null;
        adapter.setDebitAccounts(requireContext(), getDebitAccountsFor(creditetAccountKey));
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts from the same credit-restricted list as refreshDebitAccounts, so a search never shows
     * accounts outside the destination rule. For example, the keyword "fr76" keeps an account
     * whose IBAN starts with "FR76". Returns false so the SearchView keeps its default handling.
     */
    private boolean filterAccounts(String keyword)
    {
        final List<DebitAccount> debitAccountsToRemove = new ArrayList<>();

        List<DebitAccount> debitAccounts = getDebitAccountsFor(CashTransferForm.getInstance().creditAccount != null ? CashTransferForm.getInstance().creditAccount.getAccountKey() : null);
        for (DebitAccount debitAccount : debitAccounts)
        {
            if (!debitAccount.getName().toLowerCase().contains(keyword.toLowerCase())
                    && !debitAccount.getIban().toLowerCase().contains(keyword.toLowerCase()))
            {
                debitAccountsToRemove.add(debitAccount);
            }
        }

        // Filters a copy, because with no credit key the source is the list taken straight from
        // prepareInformation, and removeAll on it would shrink the shared data.
        List<DebitAccount> debitAccountsFiltered = new ArrayList<>(debitAccounts);
        debitAccountsFiltered.removeAll(debitAccountsToRemove);

        adapter.setDebitAccounts(requireContext(), debitAccountsFiltered);
        adapter.notifyDataSetChanged();

        return false;
    }

    /**
     * Leaves the whole cash transfer flow before returning true.
     */
    @Override
    public boolean isLoginRequired()
    {
        exitCashTransfer();
        return true;
    }

    /**
     * Called from the adapter through EmitterListener and from preselectAccounts. Does nothing
     * when the activity is gone or transferData is null. Otherwise it records the debit account in
     * transferData and on the form, then opens the next screen.
     */
    public void selectDebitAccount(final DebitAccount selectedAccount, int selectedPosition)
    {
        if ((BaseActivity)getActivity() == null)
        {
            return;
        }
        if (CashTransferForm.getInstance().transferData == null)
        {
            return;
        }

        SelectedAccount selected    = new SelectedAccount(selectedAccount);
        CashTransferForm.getInstance().transferData.setDebitAccount(selected);
        CashTransferForm.getInstance().transferData.setDebit(selectedAccount.getAccountKey());
        CashTransferForm.getInstance().debitAccount = selectedAccount;

        Fragment fragment;
        if (destinationKey == null)
        {
            // next step beneficiary
            CashTransferForm.getInstance().transferData.setStep("1");
            fragment = new NewCashTransferBeneficiaryFragment();
            ((BaseActivity)requireActivity()).showFragment(fragment, null, false);
        }
        else
        {
            // credit account already set, next step amount
            CashTransferForm.getInstance().transferData.setStep("2");
            // destinationKey is taken from creditAccount in preselectAccounts, so a credit account
            // is expected to be set on this branch.
            SelectedAccount credit = new SelectedAccount(CashTransferForm.getInstance().creditAccount);
            CashTransferForm.getInstance().transferData.setCreditAccount(credit);
            CashTransferForm.getInstance().transferData.setCredit(CashTransferForm.getInstance().creditAccount.getAccountKey());
            // Stored on the form for later steps; the label screen reads its default transfer
            // label.
            CashTransferForm.getInstance().allowedDestination = CashTransferForm.getInstance().debitAccount.getAllowedDestination(destinationKey);

            fragment = new NewCashTransferAmountFragment();
            ((BaseActivity)requireActivity()).showFragment(fragment, null, false);
        }
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCashTransferPrepareEvent(CashTransferPrepareEvent cashTransferPrepareEvent)
    {
        Log.e("NewCashTransferEmitterFragment", "onCashTransferPrepareEvent");
        if (!cashTransferPrepareEvent.success)
        {
            refreshDebitAccounts();
            preselectAccounts();
            // Only the first message is shown. The dialog can be dismissed only when that message
            // has no actions.
            if (cashTransferPrepareEvent.prepare.getInformations().getCashTransferMessages() != null && !cashTransferPrepareEvent.prepare.getInformations().getCashTransferMessages().isEmpty()) {
                // display dialog messages cashtransfer
                final Message message = cashTransferPrepareEvent.prepare.getInformations().getCashTransferMessages().get(0);
                MessagesDialogFragment dialog = MessagesDialogFragment.newInstance("customer.accounts_cashtransfer_step");
                dialog.setMessage(message);
                dialog.setBlocking(true);
                dialog.setCancelable(!(message.getActions().size() > 0));
                dialog.show(getActivity().getSupportFragmentManager(), "MessagesDialogFragment");
            }
        }
        else
        {
            // Error dialog whose positive button goes back one screen.
            showErrorDialog(
                    cashTransferPrepareEvent.getMessage(),
                    getString(R.string.cashtransfer_main_new_back_cashtransfer),
                    null,
                    new DialogCallback()
                    {
                        @Override
                        public void onPositive()
                        {
                            requireActivity().onBackPressed();
                        }

                        @Override
                        public void onNegative()
                        {
                        }
                    },
                    true,
                    (BaseActivity)getActivity());
        }

        // The loading overlay is hidden only while the fragment is added and resumed; otherwise it
        // stays as it is.
        if (isAdded() && isResumed())
        {
            Runnable runnable = () -> { loadingLayout.setVisibility(View.INVISIBLE); };
            Activity activity = getActivity();
            if (activity != null)
            {
                activity.runOnUiThread(runnable);
            }
        }
    }

    /**
     * The menu is cleared before inflating, so building the view again does not add the search and
     * close items twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_cashtransfer_emitter, container, false);

        emitterList = view.findViewById(R.id.emitterRecycler);
        toolbar = view.findViewById(R.id.toolbar);
        loadingLayout = view.findViewById(R.id.loading_layout);

        // view search
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_ct_search);
        final MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
        final MenuItem closeItem = toolbar.getMenu().findItem(R.id.action_close);
        if (searchItem != null)
        {
            SearchView searchView = (SearchView)searchItem.getActionView();
            // Keeps the search field expanded instead of collapsing it to an icon.
            searchView.setIconifiedByDefault(false);

            // disable default icons
            ImageView v = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            v.setImageDrawable(null);

            // disable focus by default
            searchView.clearFocus();

            // add attach state listener on search view
            if (mAttachStateListener == null)
            {
                mAttachStateListener = new EmitterToolbarAttachListener(this, searchItem);
            }
            searchView.addOnAttachStateChangeListener(mAttachStateListener);

            // This fragment receives both the change and the submit callbacks.
            searchView.setOnQueryTextListener(this);
        }
        if (closeItem != null)
        {
            closeItem.setOnMenuItemClickListener(new EmitterMenuItemClickListener(this));
        }

        return view;
    }

    /**
     * Input is ignored when there are no debit accounts. A query of only spaces counts as blank
     * and restores the full list. Always returns false.
     */
    @Override
    public boolean onQueryTextChange(String query)
    {
        if (CashTransferForm.getInstance().prepareInformation != null
                && CashTransferForm.getInstance().prepareInformation.getDebitAccounts() != null
                && !CashTransferForm.getInstance().prepareInformation.getDebitAccounts().isEmpty())
        {
            if (query != null && !query.trim().isEmpty()) {
                return filterAccounts(query);
            } else {
                refreshDebitAccounts();
            }
        }

        return false;
    }

    /**
     * Behaves like onQueryTextChange, and also reports each non-blank submitted query to device
     * tracking before filtering.
     */
    @Override
    public boolean onQueryTextSubmit(String query)
    {
        if (CashTransferForm.getInstance().prepareInformation != null
                && CashTransferForm.getInstance().prepareInformation.getDebitAccounts() != null
                && !CashTransferForm.getInstance().prepareInformation.getDebitAccounts().isEmpty())
        {
            if (query != null && !query.trim().isEmpty())
            {
                // track
                BaseApplication.getDeviceInfo().trackSearch(query, "customer.accounts_cashtransfer", new Bundle());

                return filterAccounts(query);
            }
            else
            {
                refreshDebitAccounts();
            }
        }

        return false;
    }

    /**
     * The adapter is set up on every start, so the recycler is always rebuilt with a new adapter;
     * the divider is added once per view. The preselection runs after the list refresh, so a jump to the next step
     * happens only after this screen's data is filled.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        // init recycler
        emitterList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EmitterAccountsAdapter(requireContext(), this);
        emitterList.setAdapter(adapter);
        if (emitterList.getItemDecorationCount() == 0)
        {
            emitterList.addItemDecoration(new ItemDividerDecoration(getContext()));
        }

        // The first prepare message is shown again on every start while prepareInformation still
        // holds it.
        if (CashTransferForm.getInstance().prepareInformation != null && CashTransferForm.getInstance().prepareInformation.getCashTransferMessages() != null && !CashTransferForm.getInstance().prepareInformation.getCashTransferMessages().isEmpty())
        {
            // display dialog messages cashtransfer
            final Message message = CashTransferForm.getInstance().prepareInformation.getCashTransferMessages().get(0);
            MessagesDialogFragment dialog = MessagesDialogFragment.newInstance("customer.accounts_cashtransfer_step");
            dialog.setMessage(message);
            dialog.setBlocking(true);
            dialog.setCancelable(!(message.getActions().size() > 0));
            dialog.show(getActivity().getSupportFragmentManager(), "MessagesDialogFragment");
        }

        refreshDebitAccounts();
        preselectAccounts();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * The same key names the messages dialog on this screen.
     */
    @Override
    public String getFeaturePath()
    {
        return "customer.accounts_cashtransfer_step";
    }

    @Override
    public String getTitle2()
    {
        return null;
    }
}
