/*
 * Intermediate recipient screen that shows contentLayout on each resume. It then either sends the
 * user to the external-accounts feature or asks CashTransferApi to check the transfer held in the
 * CashTransferForm singleton. EventBus subscribers react on the main thread. A successful
 * add-recipient prepare event stores its data in RecipientState and swaps contentLayout for a
 * recycler list. A cash-transfer check event flags pending changes and navigates to external
 * accounts with the stored resource id. The adapter is rebuilt in onStart, which runs before
 * onResume.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.AddRecipientPrepareEvent;
import com.gallario.android.clients.cashtransfers.event.CashTransferCheckEvent;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferBeneficiaryFragment;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.transfer.CashTransferForm;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfer.request.CashTransferApi;
import com.gallario.android.clients.cashtransfer.adapter.RecipientEntriesAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRecipientNavFragment extends BaseNewRecipientFragment implements RecipientEntriesAdapter.RecipientListener {
    RecipientEntriesAdapter adapter;
    ConstraintLayout contentLayout;
    FrameLayout lastLine;
    RecyclerView recycler;
    BaseTextView title;
    Toolbar toolbar;
    /**
     * Updated in onResume only when arguments exist, and read when a check event arrives.
     */
    private String resourceId;

    /**
     * Same outcome as NewRecipientFormFragment.isLoginRequired, with the test inverted. A matching
     * immediate or scheduled key is cleared and NewCashTransferBeneficiaryFragment is shown
     * (false); otherwise RecipientListFragment is shown (true). The base version is not called.
     */
    @Override
    public boolean isLoginRequired() {
        CustomerActivity customerActivity = (CustomerActivity) getActivity();
        if (customerActivity == null) {
            return true;
        }
        if (RecipientState.getInstance().selectedKey != null && (RecipientState.getInstance().selectedKey.equalsIgnoreCase(CashTransferForm.TransferMode.IMMEDIATE.getValue()) || RecipientState.getInstance().selectedKey.equalsIgnoreCase(CashTransferForm.TransferMode.SCHEDULED.getValue()))) {
            RecipientState.getInstance().selectedKey = null;
            customerActivity.showFragment(new NewCashTransferBeneficiaryFragment(), new Bundle(), false);
            return false;
        }
        customerActivity.showFragment(new RecipientListFragment(), (Bundle) null, false);
        return true;
    }

    /**
     * The divider decoration is added only once to the same recycler.
     */
    public void populateRecycler() {
        // Does nothing until prepare data exists.
        if (RecipientState.getInstance().prepareData != null) {
            this.recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            this.recycler.setAdapter(this.adapter);
            if (this.recycler.getItemDecorationCount() == 0) {
                this.recycler.addItemDecoration(new ItemDividerDecoration(getContext()));
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecipientPrepareEvent(AddRecipientPrepareEvent addRecipientPrepareEvent) {
        // A failed event is ignored: prepare data is left unchanged and contentLayout stays
        // visible.
        if (!addRecipientPrepareEvent.isFailed()) {
            RecipientState.getInstance().prepareData = addRecipientPrepareEvent.prepare;
            // ThreadMode.MAIN already delivers on the main thread, where runOnUiThread runs the
            // block at once. Without an activity the view swap is skipped, but the prepare data
            // above is still stored.
            Runnable runnable = () -> {
                this.contentLayout.setVisibility(View.GONE);
                this.title.setVisibility(View.VISIBLE);
                this.lastLine.setVisibility(View.VISIBLE);
                this.recycler.setVisibility(View.VISIBLE);
                populateRecycler();
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashTransferCheckEvent(CashTransferCheckEvent cashTransferCheckEvent) {
        // Set before navigating, so the form fragment later shows its save switch. Every check
        // event triggers this, whatever it contains.
        RecipientState.getInstance().hasPendingChanges = true;
        // Copied to a local so the deferred lambda uses the id held when the event arrived.
        String resourceId = this.resourceId;
        runOnActivity(() -> BaseNewRecipientFragment.navigateToExternalAccounts(resourceId));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_cashtransfer_recipient_new_navigation, viewGroup, false);
        this.toolbar = inflate.findViewById(R.id.toolbar);
        this.recycler = inflate.findViewById(R.id.navigationRecycler);
        this.title = inflate.findViewById(com.tooltip.R.id.title);
        this.contentLayout = inflate.findViewById(R.id.contentLayout);
        this.lastLine = inflate.findViewById(R.id.lastLine);
        // Menu setup is repeated in onResume; clearing first keeps a single close item.
        Runnable runnable = () -> {
            this.toolbar.getMenu().clear();
            this.toolbar.inflateMenu(R.menu.menu_close);
            MenuItem findItem = this.toolbar.getMenu().findItem(R.id.action_close);
            if (findItem != null) {
                findItem.setOnMenuItemClickListener(new BackMenuItemListener(this));
            }
        };
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume: only contentLayout shows until a successful prepare event swaps
        // in the list.
        this.contentLayout.setVisibility(View.VISIBLE);
        this.lastLine.setVisibility(View.GONE);
        this.title.setVisibility(View.GONE);
        this.recycler.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        // With no arguments or no resource id, it goes straight to external accounts with a null
        // id and clears the pending-changes flag, which hides the form's save switch. Without
        // arguments, resourceId keeps its previous value.
        if (arguments == null) {
            runOnActivity(this::goToExternalAccounts);
            RecipientState.getInstance().hasPendingChanges = false;
        } else {
            String string = arguments.getString("cashTransferResourceId");
            this.resourceId = string;
            if (string == null) {
                runOnActivity(this::goToExternalAccounts);
                RecipientState.getInstance().hasPendingChanges = false;
            } else {
                // Otherwise checks the transfer held by CashTransferForm, passing its reference,
                // current step and data.
                runOnActivity(() -> CashTransferApi.checkCashTransfer(CashTransferForm.getInstance().reference, CashTransferForm.getInstance().transferData.getStep(), CashTransferForm.getInstance().transferData, "customer.accounts_cashtransfer"));
            }
        }
        Runnable runnable = () -> {
            this.toolbar.getMenu().clear();
            this.toolbar.inflateMenu(R.menu.menu_close);
            MenuItem findItem = this.toolbar.getMenu().findItem(R.id.action_close);
            if (findItem != null) {
                findItem.setOnMenuItemClickListener(new BackMenuItemListener(this));
            }
        };
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is created on each start, with this fragment as its listener. It exists
        // before onResume runs.
        this.adapter = new RecipientEntriesAdapter(requireContext(), this);
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_external_accounts_add";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
