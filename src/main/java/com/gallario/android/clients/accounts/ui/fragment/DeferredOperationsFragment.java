/*
 * Shows the deferred card operations of one account's attached card. onViewCreated finds the card
 * from the "accountKey" and "creditCardKey" arguments, shows a shimmer and asks OperationApi for
 * the operations. onDeferredOperationEvent later merges the response into the tab list of an
 * activity-scoped DeferredTabsViewModel, and the DeferredPagerAdapter pages read that list. The
 * header shows the first returned balance, and the toolbar menu is rebuilt from action links plus
 * an item that toggles selection mode. Confirming a selection flips the mark of every operation in
 * AccountsState.filteredOperations and then empties that list.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.deferred.pager.DeferredPagerAdapter;
import com.gallario.android.clients.accounts.events.DeferredOperationsEvent;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AccountBalance;
import com.gallario.android.clients.accounts.model.AttachedProducts;
import com.gallario.android.clients.accounts.model.DeferredOperationBalance;
import com.gallario.android.clients.accounts.model.DeferredOperationsTab;
import com.gallario.android.clients.accounts.model.DeferredTab;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.ui.viewmodel.DeferredTabsViewModel;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeferredOperationsFragment extends BaseFragment {

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    BaseTextView amountView;
    BaseTextView synthesisLabel;
    BaseTextView synthesisCbLabel;
    ViewPager viewPager;
    TabLayout tabLayout;
    LottieAnimationView loaderView;
    LinearLayout synthesisLayout;
    ShimmerFrameLayout shimmerView;

    private DeferredPagerAdapter pagerAdapter;

    /**
     * Resting vertical translations of the amount view and the pager, read from the inflated
     * layout in onCreateView before any collapsing offset applies.
     */
    float headerTranslationY;
    float pagerTranslationY;
    /**
     * Created once per fragment instance and reused, so a recreated view registers the same
     * listener object on its new app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Card found in onViewCreated; showBalance and trackOperationAction read it, so they rely on
     * that lookup having succeeded.
     */
    public AttachedProducts attachedProducts;
    /**
     * True while the pages are in selection mode; flipped by the last list-menu item and by the
     * first edit-mode item.
     */
    boolean editMode = false;

    DeferredTabsViewModel viewModel;
    private TabLayout.OnTabSelectedListener tabSelectedListener = null;

    /**
     * Links from the latest successful response; buildListMenu uses them only when the
     * auto-balance setting is on, and the list is empty until a response arrives.
     */
    private List<ActionLink> actionLinks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operations_deferred, container, false);

        toolbar = view.findViewById(R.id.actionToolbar);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        amountView = view.findViewById(R.id.headerAmountTextView);
        synthesisLabel = view.findViewById(R.id.headerSynthesisLabel);
        synthesisCbLabel = view.findViewById(R.id.headerSynthesisCBLabel);
        viewPager = view.findViewById(R.id.viewFlipper);
        tabLayout = view.findViewById(R.id.tabLayout);
        loaderView = view.findViewById(R.id.loaderView);
        synthesisLayout = view.findViewById(R.id.headerSynthesisLayout);
        shimmerView = view.findViewById(R.id.shimmerViewContainer);

        // Scoped to the activity, so DeferredOperationsPageFragment gets the same instance and
        // reads the tabs merged here; resetting to an empty list makes each new view rebuild its
        // tabs from the next response.
        viewModel = new ViewModelProvider(requireActivity()).get(DeferredTabsViewModel.class);
        viewModel.setDeferredTabs(new ArrayList<>());

        // Captured before the listener is added, so the first offset callback scales from the
        // layout values.
        headerTranslationY = amountView.getTranslationY();
        pagerTranslationY = viewPager.getTranslationY();
        if (offsetListener == null) {
            offsetListener = new DeferredAppBarOffsetListener(this);
        }
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        // Back button click override
        toolbar.setNavigationOnClickListener(new DeferredBackClickListener(this));
        pagerAdapter = new DeferredPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Initial header text until a response arrives; showBalance later overwrites this label
        // with the formatted date title.
        if (AccountsState.getInstance().accountDetails != null && AccountsState.getInstance().accountDetails.getAccount() != null) {
            AccountBalance balance = AccountsState.getInstance().accountDetails.getAccount().getBalanceWithId("pendingMovementsWithCreditCards");
            if (balance != null) {
                synthesisLabel.setText(balance.getLabel());
            }
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeferredOperationEvent(DeferredOperationsEvent event) {
        // Runs before the failure check, so the shimmer started in onViewCreated stops and the
        // pager reappears whatever the outcome.
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        // A failed request only shows the retry error; tabs, menu and header stay as they were.
        if (event.isFailed()) {
            ((BaseActivity) requireActivity())
                    .showErrorWithRetry(getString(R.string.error_default), event.getMessage(), null, "customer.accounts_bank_deferred_card_movements", null, null);
        } else if (event.response != null) {
            // Records whether the response tab matches a tab the view model already holds.
            boolean b;
            if (event.response.getBalances() != null && event.response.getBalances().size() > 0) {
                showBalance(event.response.getBalances().get(0));
            }
            for (int i = 0; i < event.response.getDeferredOperationsTabs().size(); i++) {
                DeferredOperationsTab tab = event.response.getDeferredOperationsTabs().get(i);
                b = false;
                for (DeferredTab deferredTab : viewModel.getDeferredTabs()) {
                    // Tabs are matched on both action label and feature id, each compared
                    // case-insensitively, so labels differing only in letter case count as the
                    // same tab.
                    if (tab.getAction().getLabel().equalsIgnoreCase(deferredTab.getActionLink().getLabel()) && tab.getAction().getFeatureId().equalsIgnoreCase(deferredTab.getActionLink().getFeatureId())) {
                        b = true;
                        break;
                    }
                }
                if (b) {
                    // The response carries one operation list, and it goes only to a tab flagged
                    // active; known inactive tabs keep what they had.
                    if (tab.isActive()) {
                        List<Operation> tabOperationlist = event.response.getOperations();
                        // A null or empty balance list leaves the known tab's balance as it is.
                        DeferredOperationBalance deferredOperationBalance = (event.response.getBalances() != null && event.response.getBalances().size() > 0) ? event.response.getBalances().get(0) : null;
                        List<DeferredTab> deferredTabs = viewModel.getDeferredTabs();
                        // Every view-model tab with the same label and feature id is updated, not
                        // just the first match.
                        for (DeferredTab tabs : deferredTabs) {
                            if (tab.getAction().getLabel().equalsIgnoreCase(tabs.getActionLink().getLabel()) && tab.getAction().getFeatureId().equalsIgnoreCase(tabs.getActionLink().getFeatureId())) {
                                tabs.setOperations(tabOperationlist);
                                if (deferredOperationBalance != null) {
                                    tabs.setBalance(deferredOperationBalance);
                                }
                            }
                        }
                    }
                } else if (event.response.getBalances() != null && event.response.getBalances().size() > 0) {
                    // A new tab is only added when the response has at least one balance, so with
                    // none, unknown tabs are skipped for this event; an inactive new tab starts
                    // without operations or balance.
                    DeferredTab deferredTab = new DeferredTab(tab.isActive(), tab.getAction());
                    if (tab.isActive()) {
                        List<Operation> tabOperationlist = event.response.getOperations();
                        DeferredOperationBalance deferredOperationBalance = event.response.getBalances().get(0);
                        deferredTab.setOperations(tabOperationlist);
                        deferredTab.setBalance(deferredOperationBalance);
                    }
                    viewModel.getDeferredTabs().add(deferredTab);
                }
            }
            // The adapter receives the view model's own list, then the tab strip is rebuilt from
            // the pager's pages.
            pagerAdapter.setTabs(viewModel.getDeferredTabs());
            tabLayout.setupWithViewPager(viewPager);
            androidx.core.content.util.AppUtils.setTabsFont(getContext(), tabLayout);
            if (tabSelectedListener == null) {
                tabSelectedListener = new DeferredTabListener(this);
            }
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

            pagerAdapter.notifyDataSetChanged();

            // Moves the pager to each active index in turn, so with several active tabs the last
            // wins; for example active flags at positions 0 and 2 end on page 2.
            for (int i = 0; i < event.response.getDeferredOperationsTabs().size(); i++) {
                if (event.response.getDeferredOperationsTabs().get(i).isActive()) {
                    pagerAdapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(i, true);
                }
            }
            loaderView.setVisibility(View.GONE);
            // Stored before buildListMenu so the rebuilt menu can use these links.
            actionLinks = event.response.getActionLinks();
            buildListMenu();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both keys are required; a missing key, unknown account or unknown card each end in the
        // error dialog with no request sent.
        if (getArguments() != null && getArguments().containsKey("accountKey") && getArguments().containsKey("creditCardKey")) {
            Account account = AccountsState.getInstance().findAccountByKey(getArguments().getString("accountKey", ""));
            if (account == null) {
                showErrorDialog();
            } else {
                attachedProducts = account.getAttachedProducts(getArguments().getString("creditCardKey", ""));
                if (attachedProducts == null) {
                    showErrorDialog();
                } else {
                    // The pager stays hidden behind the shimmer until onDeferredOperationEvent
                    // restores it.
                    viewPager.setVisibility(View.GONE);
                    shimmerView.setVisibility(View.VISIBLE);
                    shimmerView.startShimmer();
                    if (attachedProducts != null && attachedProducts.getAccountKey() != null) {
                        String accountKey = attachedProducts.getAccountKey();
                        // The first request carries no operation type; trackOperationAction sends
                        // later requests with one.
                        runOnActivity(() -> DeferredOperationsFragment.trackPage(accountKey));
                    } else {
                        ((BaseActivity) requireActivity())
                                .showErrorWithRetry(getString(R.string.error_default_title), getString(R.string.error_default), null, "customer.accounts_bank_deferred_card_movements", null, (v) -> {
                                    getActivity().onBackPressed();
                                });
                    }
                    // Built now from whichever link source is active, and built again once the
                    // response supplies its links.
                    buildListMenu();
                }
            }
        } else {
            showErrorDialog();
        }
    }

    /**
     * Starts the initial fetch for the account key with a null operation type under the movements
     * feature path.
     */
    static void trackPage(final String accountKey) {
        OperationApi.fetchDeferredOperations(accountKey, null, "customer.accounts_bank_movements");
    }

    /**
     * Requests the deferred operations of the attached card for the given operation type.
     *
     * @param operationType operation type
     */
    public void trackOperationAction(final String operationType) {
        // Requires attachedProducts, which only onViewCreated sets.
        final String accountKey = attachedProducts.getAccountKey();
        runOnActivity(() -> OperationApi.fetchDeferredOperations(accountKey, operationType, "customer.accounts_bank_movements"));
    }

    /**
     * Rebuilds the toolbar menu from scratch: the menu resource, then the kept action links, then
     * the selection toggle. Does nothing while the fragment has no context.
     */
    void buildListMenu() {
        if (getContext() != null) {
            toolbar.getMenu()
                    .clear();
            toolbar.inflateMenu(R.menu.menu_operation_list);
            List<ActionLink> actionLinks;
            // With the setting on, links come from the last response; otherwise they come from the
            // account details.
            if (BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
                actionLinks = this.actionLinks;
            } else {
                actionLinks = AccountsState.getInstance().accountDetails.getActions();
            }
            if (actionLinks != null) {
                int i = 0;
                for (ActionLink actionLink : actionLinks) {
                    // Links whose label contains "mouvement" are left out, and ids advance only
                    // for kept links; three links with the middle one skipped get ids 0 and 1.
                    if (!actionLink.getLabel().contains("mouvement")) {
                        toolbar.getMenu().add(0, i, i, actionLink.getLabel()).setOnMenuItemClickListener(menuItem -> onActionLinkClick(actionLink, menuItem));
                        i++;
                    }
                }
            }
            // Uses the current menu size as id and order, so it lands after the inflated items and
            // the added links.
            toolbar.getMenu().add(0, toolbar.getMenu().size(), toolbar.getMenu().size(), getString(R.string.operation_list_menu_point_operation)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    editMode = !editMode;
                    toggleEditMode();
                    return false;
                }
            });
        }
    }

    /**
     * Opens the link through the host activity; returning false leaves the click unconsumed by
     * this listener.
     */
    public boolean onActionLinkClick(ActionLink actionLink, MenuItem menuItem) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).openActionLink(actionLink, "customer.accounts_bank_deferred_card_movements");
        }
        return false;
    }

    /**
     * Applies editMode to the toolbar and to every page the adapter holds; a page whose adapter or
     * recycler view is not yet created is skipped and keeps its state.
     */
    void toggleEditMode() {
        DeferredOperationsPageFragment fragment;
        List<DeferredOperationsPageFragment> fragments = pagerAdapter.getFragments();
        if (editMode) {
            toolbar.getMenu()
                    .clear();
            toolbar.inflateMenu(R.menu.menu_operation_editmode);
            for (Iterator<DeferredOperationsPageFragment> it = fragments.iterator(); it.hasNext(); ) {
                fragment = it.next();
                if (!(fragment == null || fragment.operationRecyclerAdapter == null || fragment.operationsRecyclerView == null)) {
                    fragment.operationRecyclerAdapter.setSelectionEnabled(true);
                    fragment.selectionMode = editMode;
                }
            }
            // The first edit-mode item confirms: it flips editMode back, applies the selection to
            // the filtered operations, then calls this method again, which takes the else branch
            // and restores the list menu.
            toolbar.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    editMode = !editMode;
                    toggleOperationSelection(DeferredOperationsFragment.this);
                    toggleEditMode();
                    return false;
                }
            });
        } else {
            Iterator<DeferredOperationsPageFragment> it = fragments.iterator();
            while (it.hasNext()) {
                fragment = it.next();
                if (!(fragment == null || fragment.operationRecyclerAdapter == null || fragment.operationsRecyclerView == null)) {
                    fragment.operationRecyclerAdapter.setSelectionEnabled(false);
                    // Clearing the recycled view pool means rows are created anew rather than
                    // reused from selection mode.
                    fragment.operationsRecyclerView.getRecycledViewPool().clear();
                    fragment.operationRecyclerAdapter.notifyDataSetChanged();
                    fragment.selectionMode = editMode;
                }
            }
            buildListMenu();
        }
    }

    /**
     * Flips the CHECKED flag of each operation in AccountsState.filteredOperations and reports
     * each change with its new state. It then sends one mark event with the count and empties the
     * list, so a second call has nothing to act on. For example, three filtered operations with
     * one already checked give one unmark, two marks and a count of "3".
     */
    static void toggleOperationSelection(final DeferredOperationsFragment fragment) {
        for (final Operation operation : AccountsState.getInstance().filteredOperations) {
            if (operation.getFlags().contains("CHECKED")) {
                operation.getFlags().remove("CHECKED");
                final String accountKey = operation.getAccountKey();
                final String operationKey = operation.getId();
                fragment.runOnActivity(() -> fragment.trackOperationSelection(accountKey, operationKey, false, "multiple"));
            } else {
                operation.getFlags().add("CHECKED");
                final String accountKey = operation.getAccountKey();
                final String operationKey = operation.getId();
                fragment.runOnActivity(() -> fragment.trackOperationSelection(accountKey, operationKey, true, "multiple"));
            }
        }

        if (AccountsState.getInstance().filteredOperations.size() > 0) {
            OperationApi.trackOperationsMark("customer.accounts_bank_deferred_card_movements", Integer.toString(AccountsState.getInstance().filteredOperations.size()));
        }

        AccountsState.getInstance().filteredOperations.clear();
    }

    public void trackOperationSelection(String accountKey, String operationId, boolean selected, String selectionType) {
        OperationApi.markOperation(accountKey, operationId, selected, selectionType, "customer.accounts_bank_deferred_card_movements");
    }

    /**
     * Colour and amount are only set when the balance has a date list. The negative colour is
     * applied first and replaced only for amounts above zero, so an amount of exactly 0 keeps the
     * negative colour.
     */
    public void showBalance(DeferredOperationBalance balance) {
        if (balance.getDates() != null) {
            // Set main amount
            amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.balanceNegativeColor));
            amountView.setText(androidx.core.content.util.AppUtils.formatValue(balance.getAmount()));
            amountView.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(balance.getCurrency()));
            if (balance.getAmount() > 0.0) {
                amountView.setTextColor(getContext().getColor(R.color.balancePositiveColor));
            }
        }
        // Set date label
        if (balance.getDates() != null && balance.getDates().size() > 0) {
            // The first date's text is cut from its first "+" up to, but not including, its last
            // character, and that piece is removed. The rest is parsed with the pattern and
            // reformatted as day and month name.
            final String initialDate = balance.getDates().get(0).getDate();
            String timeZone = initialDate.substring(initialDate.indexOf("+"), initialDate.length() - 1);
            String rawDate = balance.getDates().get(0).getDate().replace(timeZone, "");
            String date = androidx.core.content.util.AppUtils.reformatDate(rawDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM");
            // A leading zero on the day is dropped, so 05 becomes 5.
            if (date.startsWith("0")) {
                date = date.substring(1);
            }
            synthesisLabel.setText(String.format(getString(R.string.operation_deferred_title), date));
            // Requires attachedProducts from onViewCreated.
            synthesisCbLabel.setText(attachedProducts.getLabel());
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        // The same path is sent with this class's fetch errors, menu links and mark events.
        return "customer.accounts_bank_deferred_card_movements";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
