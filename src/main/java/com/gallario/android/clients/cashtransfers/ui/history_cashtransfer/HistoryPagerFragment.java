/*
 * Shows a selected debit account's transfer history in a ViewPager with tabs, including a
 * standing-order tab at index 1. A loading layout stays up until both history lists report back.
 * onCreateView copies the transfer debit accounts into CashTransferState and picks the account
 * from the "accountKey" argument, or else the first account. It also picks the starting tab from
 * "type". On each resume, and in loadAccountTransfers, both list requests are sent for the current
 * accountKey and the two loaded flags are reset. Each history event sets its flag, and the pager
 * is shown once both are set.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.cashtransfers.event.PermanentCashTransferEvent;
import com.gallario.android.clients.cashtransfers.event.PonctualCashTransferEvent;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.cashtransfer.adapter.OneTimeTransfersAdapter;
import com.gallario.android.clients.cashtransfer.adapter.PermanentTransfersAdapter;
import com.gallario.android.clients.cashtransfer.history.adapter.HistoryPagerAdapter;
import com.gallario.android.clients.cashtransfers.viewholders.AccountSpinnerViewHolder;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryPagerFragment extends BaseCashTransferFragment implements AccountSpinnerViewHolder.PageListener, PermanentTransfersAdapter.PermanentListener,
        OneTimeTransfersAdapter.OneTimeListener {

    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    ConstraintLayout loadingLayout;
    /**
     * The key of the account whose lists are requested. It starts empty and is set in onCreateView
     * or loadAccountTransfers, and onResume reuses it.
     */
    private String accountKey = "";
    HistoryPagerAdapter pagerAdapter;
    /**
     * Each flag is set by its history event and reset by showLoadingState. The pager becomes
     * visible only when both are true.
     */
    private boolean ponctualLoaded = false, permanentLoaded = false;




    /* ******************** fragment lifecycle ******************** */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponents.setNavigator(BaseApplication.getRemoteConfig(), null);
        // The adapter is built once per fragment instance in onCreate, before onCreateView
        // attaches it to the pager. This fragment registers itself as the history callback and
        // both list callbacks.
        pagerAdapter = new HistoryPagerAdapter(getContext(), getChildFragmentManager());
        pagerAdapter.setHistoryCallback(this);
        pagerAdapter.setCallbacks(this, this);
    }
    /**
     * Stores the account key at pos so later resumes reload the same account, then requests both
     * lists through runOnActivity and switches to the loading state.
     */
    public void loadAccountTransfers(int pos) {
        if (CashTransferState.getInstance().accounts.get(pos) != null) {
            String accountKey = CashTransferState.getInstance().accounts.get(pos).getAccountKey();
            this.accountKey = accountKey;
            runOnActivity(() -> runOneTimeTransfers(accountKey));
            // The same key is read again for the standing-order request; both lambdas capture
            // effectively final locals.
            String permanentAccountKey = CashTransferState.getInstance().accounts.get(pos).getAccountKey();
            runOnActivity(() -> runStandingOrdersList(permanentAccountKey));
            showLoadingState();
        }
    }
    public void showContentIfLoaded() {
        // Both flags must be true, so the first list to return keeps the loading layout up until
        // the second one arrives.
        if (isAdded() && isResumed() && permanentLoaded && ponctualLoaded) {
            loadingLayout.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    public void refreshTabs() {
        if (isAdded() && isResumed()) {
            Runnable runnable = () -> {
                // Rebuilds the pages and reapplies the tab font. Posted to the UI thread, and only
                // while the fragment is added and resumed.
                pagerAdapter.notifyDataSetChanged();
                androidx.core.content.util.AppUtils.setTabsFont(getContext(), tabLayout);
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }
    }

    public void showLoadingState() {
        // Flags are reset only while the fragment is added and resumed. Calls made at other times
        // leave them as they are.
        if (isAdded() && isResumed()) {
            permanentLoaded = false;
            ponctualLoaded = false;
            loadingLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_cashtransfer_tracking_list, container, false);

        // init views


        toolbar = layout.findViewById(R.id.toolbar);
        viewPager = layout.findViewById(R.id.tracking_pager);
        tabLayout = layout.findViewById(R.id.tracking_tabs);
        loadingLayout = layout.findViewById(R.id.loadingLayout);

        // init pager & tabs

        viewPager.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's pages, so the adapter must be set on the pager
        // first.
        tabLayout.setupWithViewPager(viewPager);

        // handle tab layout style
        androidx.core.content.util.AppUtils.setTabsFont(getContext(), tabLayout);

        // The shared account list is replaced with the transfer debit accounts on every view
        // creation. loadAccountTransfers indexes into this list.
        CashTransferState.getInstance().accounts = AccountsState.getInstance().getTransferDebitAccounts();
        // The first account is the default and selectedPosition is set to 0. With no accounts,
        // accountKey keeps its previous value.
        if (AccountsState.getInstance().getTransferDebitAccounts().size() > 0) {
            accountKey = AccountsState.getInstance().getTransferDebitAccounts().get(0).getAccountKey();
            AccountSpinnerViewHolder.selectedPosition = 0;
        }

        if (getArguments() != null && getArguments().containsKey("accountKey")) {
            accountKey = getArguments().getString("accountKey");

            // Scans every account and keeps the last index whose key matches the argument. Without
            // a match, selectedPosition keeps the value set above.
            for (int i = 0; i < AccountsState.getInstance().getTransferDebitAccounts().size(); i++) {
                if (AccountsState.getInstance().getTransferDebitAccounts().get(i).getAccountKey().equals(accountKey)) {
                    AccountSpinnerViewHolder.selectedPosition = i;
                }
            }
        }

        if (getArguments() != null && getArguments().containsKey("type")) {
            // A "type" of "permanent" opens page 1 and any other value opens page 0, both without
            // animation.
            if (getArguments().getString("type").equals("permanent"))
                viewPager.setCurrentItem(1, false);
            else   viewPager.setCurrentItem(0, false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        return layout;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermanentCashTransfersHistoryEvent(PermanentCashTransferEvent event) {
        // When event.success is false, the event's response is stored with false and the tabs are
        // refreshed.
        if (!event.success) {
            CashTransferState.getInstance().updatePermanentResponse(event.response, false);
            refreshTabs();
        }
        // The flag is set whatever the outcome, so the loading layout is never left up by this
        // list.
        permanentLoaded = true;
        showContentIfLoaded();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPonctualCashTransferHistoryEvent(PonctualCashTransferEvent event) {
        if (!event.success) {
            CashTransferState.getInstance().updatePunctualResponse(event.response, false);
            refreshTabs();
        }
        ponctualLoaded = true;
        showContentIfLoaded();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both lists are reloaded on every resume, but only when the shared account list is
        // non-empty.
        if (isAdded() && isResumed() && CashTransferState.getInstance().accounts != null && CashTransferState.getInstance().accounts.size() > 0) {
            // The field is copied into locals so the lambdas capture fixed values.
            String accountKey = this.accountKey;
            runOnActivity(() -> runOneTimeTransfers(accountKey));
            String permanentAccountKey = this.accountKey;
            runOnActivity(() -> runStandingOrdersList(permanentAccountKey));
            showLoadingState();
        }
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        // This path is the one passed to runDispatch by the standing-order list page.
        return "customer.accounts_cashtransfer_history_one_time";
    }
}
