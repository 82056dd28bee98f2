/*
 * Shows one trading account: a header with label and number, the balance, a details component, and
 * a searchable positions list with cash and deferred debit tabs. Summary data arrives as sections
 * through the event handler, which indexes them by id in sectionsByKey, and every view update is
 * derived from that map together with debitType and viewType. buildDisplayedPositions must run
 * before showPositions, since it fills displayedPositions from the "positions" or "liquidations"
 * section. onResume either requests a fresh summary with the shimmer showing, shows an error, or
 * rebuilds the screen from sections already held. Most view-touching methods return early unless
 * the fragment is added and resumed.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.TradingAccountSummaryApi;
import com.gallario.android.clients.accounts.list.TradingPositionAdapter;
import com.gallario.android.clients.accounts.events.TradingAccountDetailsEvent;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.TradingAccountData;
import com.gallario.android.clients.accounts.model.TradingAccountPosition;
import com.gallario.android.clients.accounts.model.TradingAccountSection;
import com.gallario.android.clients.accounts.ui.TradingAccountDetails;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.layoutManager.WrapContentLayoutManager;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter built in showPositions and the search view set up in updateToolbarMenu both receive
 * this instance as their listener.
 */
public class TradingAccountDetailsFragment extends BaseFragment
        implements TradingPositionAdapter.OnPositionClickListener, SearchView.OnQueryTextListener {
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        // Falls back to an empty path when no feature id is set, so the summary request and opened
        // links never get null.
        String featurePath = getFeatureId();
        return featurePath == null ? "" : featurePath;
    }

    /**
     * Contains all composition part by key
     */
    private HashMap<String, TradingAccountSection> sectionsByKey = new HashMap<>();
    /**
     * Contains all displayed positions
     */
    private List<TradingAccountPosition> displayedPositions = new ArrayList<>();
    /**
     * Current debit type
     */
    private String debitType = "CASH";
    /**
     * Current view type
     */
    private String viewType = "INSTANT";
    /**
     * AppbarLayout offset change listener
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Initial translations of the balance and the account detail views
     */
    static float amountTranslationY, detailsTranslationY;
    float initialOffset = 0f;
    /**
     * App bar offset, read when the search view gets attached
     */
    float offset;

    Toolbar toolbar;

    AppBarLayout appBarLayout;
    LinearLayout headerSynthesisLayout;
    View titleView;
    View anchorView;
    CoordinatorLayout coordinatorLayout;
    RecyclerView positionsRecyclerView;
    ShimmerFrameLayout shimmerView;
    BaseTextView amountTextView;
    BaseTextView ibanTextView;
    BaseTextView leftHeaderTextView;
    BaseTextView rightHeaderTextView;
    BaseTextView viewLabelTextView;
    BaseTextView labelTextView;

    TradingAccountDetails accountDetailsView;
    TabLayout debitTabs;

    ConstraintLayout accountDetailLayout;
    ConstraintLayout noPositionLayout;
    ConstraintLayout positionsHeaders;

    SwipeRefreshLayout swipeRefresh;

    ImageButton switchViewButton;

    RoundedCollapsingToolbarLayout collapsingToolbar;

    /**
     * Read from the "accountKey" argument in onResume; it keys both the summary request and the
     * cached account used for the header.
     */
    private String accountKey;
    /**
     * Boolean to indicate if the deferred debit should be active (from the fragment arguments)
     */
    private boolean deferredDebit = false;
    /**
     * List of position displayed on last showPositions call
     */
    private List<TradingAccountPosition> lastPositions = new ArrayList<>();
    /**
     * Positions adapter
     */
    private TradingPositionAdapter positionsAdapter;
    /**
     * Position index requested to be scrolled
     */
    private int pendingScrollPosition = -1;
    /**
     * Positions layoutManager
     */
    WrapContentLayoutManager layoutManager;


    /**
     * Set the debitType to cashDebit or deferred Debit and rebuild the composite + bind + display
     */
    void onDebitTabChanged() {
        // Tab 0 means cash; a missing tab layout, a missing first tab, or any other selection
        // falls through to deferred.
        if (debitTabs != null && debitTabs.getTabAt(0) != null && debitTabs.getTabAt(0).isSelected()) {
            debitType = "CASH";
        } else {
            debitType = "DEFERRED";
        }
        // The displayed list is rebuilt for the new debit type before it is redrawn, and the
        // details component is rebound because it also receives debitType.
        buildDisplayedPositions();
        bindDetailsComponent();
        showPositions(displayedPositions);
    }

    /**
     * Set the amount TextView alpha
     */
    void setAmountAlpha(float alpha) {
        // Ignored unless added and resumed, so a detach callback arriving after the fragment left
        // the screen leaves its views alone.
        if (isAdded() && isResumed()) {
            amountTextView.setAlpha(alpha);
        }
    }

    /**
     * Show the displayed positions again
     */
    void refreshPositions() {
        showPositions(displayedPositions);
    }

    /**
     * Bind the account header (title & IBAN)
     */
    private void bindAccountHeader(Account account) {
        if (isAdded() && isResumed()) {
            // A null account leaves the previous label and number in place.
            if (account != null) {
                // Scaled pixels, so the label follows the user's font size setting.
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                labelTextView.setText(account.getLabel());
                ibanTextView.setText(account.getAccountNumber());
            }
        }
    }

    /**
     * Bind the toolbar and its menu
     */
    private void updateToolbarMenu() {
        if (!isAdded() || !isResumed()) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        if (toolbar != null) {
            // Each call re-inflates the menu and re-adds the action items, so clearing first stops
            // repeated calls from stacking duplicates.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.menu_operation_search_list);
            MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
            if (isAdded() && isResumed()
                    && searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                // The search field stays expanded and its magnifier icon is removed.
                searchView.setIconifiedByDefault(false);
                ImageView icon = searchView.findViewById(R.id.search_mag_icon);
                icon.setImageDrawable(null);
                searchView.clearFocus();
                // The attach listener fades the balance and restores the full list when the search
                // view leaves the window.
                searchView.addOnAttachStateChangeListener(new AttachStateListener(this));
                searchView.setOnQueryTextListener(this);
            }

            if (!isAdded() || !isResumed()) {
                return;
            }

            if (sectionsByKey != null && sectionsByKey.get("account") != null
                    && sectionsByKey.get("account").getActions() != null) {
                // Ids start at 0 and double as the menu order, so actions keep their section
                // order; labels containing "positions" are skipped and use no id, e.g. three
                // actions with the second skipped get ids 0 and 1.
                int id = 0;
                for (ActionLink actionLink : sectionsByKey.get("account").getActions()) {
                    if (actionLink.getLabel().contains("positions") || toolbar.getMenu() == null) {
                        continue;
                    }
                    toolbar.getMenu().add(0, id, id, actionLink.getLabel()).setOnMenuItemClickListener(
                            new ActionLinkMenuItemListener(this, actionLink));
                    id++;
                }
            }
        }
    }

    /**
     * Display the balance according to value with right currency label
     */
    private void showBalance(double balance) {
        if (isAdded() && isResumed()) {
            // The negative color is set first and replaced only for a strictly positive balance,
            // so 12.5 turns positive while 0.0 and -3 keep the negative color.
            amountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.balanceNegativeColor));
            amountTextView.setText(androidx.core.content.util.AppUtils.formatValue(balance));
            // The unit is always the euro sign, appended after the formatted value.
            amountTextView.append(androidx.core.content.util.AppUtils.getFormattedUnit("€"));
            if (balance > 0) {
                amountTextView.setTextColor(getContext().getColor(R.color.balancePositiveColor));
            }
        }
    }

    /**
     * Change the current view type and reload the queries
     */
    private void toggleViewType() {
        if (isAdded() && isResumed()) {
            // Any value other than INSTANT, compared case-insensitively, switches back to INSTANT.
            if (viewType.equalsIgnoreCase("INSTANT")) {
                viewType = "ACCOUNTING";
                viewLabelTextView.setText(R.string.accounts_trading_view_accounting);
            } else {
                viewType = "INSTANT";
                viewLabelTextView.setText(R.string.accounts_trading_view_instant);
            }
            // The old amount belongs to the other view type, so it is blanked until the event
            // handler fills it from total or balance.
            amountTextView.setText("");

            showLoading();
            requestAccountDetails();
        }
    }

    /**
     * Rebind the detailsComponent iff the account section is available
     */
    void bindDetailsComponent() {
        if (isAdded() && isResumed() && sectionsByKey.get("account") != null) {
            // The current debitType is passed along with the section, which is why a tab change
            // triggers this rebind.
            accountDetailsView.bindSection(debitType, sectionsByKey.get("account"));
        }
    }

    /**
     * Display the given positions:
     * the noPosition view if there is no position, the list if there is one at least
     */
    void showPositions(List<TradingAccountPosition> positions) {
        // A null list returns without touching any view, while an empty list shows the no-position
        // layout and hides the column headers.
        if (!isAdded() || !isResumed() || sectionsByKey == null || positions == null) {
            return;
        }
        if (positions.size() < 1) {
            noPositionLayout.setVisibility(View.VISIBLE);
            positionsHeaders.setVisibility(View.GONE);
        } else {
            noPositionLayout.setVisibility(View.GONE);
            positionsHeaders.setVisibility(View.VISIBLE);
        }
        if (sectionsByKey.get("positions") != null &&
                sectionsByKey.get("positions").getHeadings() != null) {
            // Headings are indexed by id so only "name" and "amount" label the two columns; a
            // missing heading keeps the column's previous text.
            HashMap<String, CompositionHeading> headings = new HashMap<>();
            for (CompositionHeading heading : sectionsByKey.get("positions").getHeadings()) {
                headings.put(heading.getId(), heading);
            }
            if (headings.get("name") != null) {
                leftHeaderTextView.setText(headings.get("name").getLabel());
            }
            if (headings.get("amount") != null) {
                rightHeaderTextView.setText(headings.get("amount").getLabel());
            }
        }
        // Records the list actually shown, which may be a search result rather than
        // displayedPositions; onResume attaches it again.
        lastPositions = positions;
        positionsAdapter = new TradingPositionAdapter(getContext(), positions, this);
        positionsRecyclerView.setAdapter(positionsAdapter);

        // pendingScrollPosition comes from openPositionDetails and is applied only once the new
        // adapter holds that index: index 5 with 5 items stays pending, with 6 items it scrolls
        // and resets to -1.
        if (positionsAdapter == null || pendingScrollPosition == -1 ||
                positionsAdapter.getItemCount() <= pendingScrollPosition) {
            return;
        }
        positionsRecyclerView.scrollToPosition(pendingScrollPosition);
        pendingScrollPosition = -1;

    }

    /**
     * Based on debitType, add position from the corresponding section to the displayed position
     */
    public void buildDisplayedPositions() {
        // A fresh list each time leaves earlier references such as lastPositions unchanged.
        displayedPositions = new ArrayList<>();
        // Cash takes the "positions" section and deferred the "liquidations" section; if the
        // matching section, its items or its headings are absent, the list stays empty.
        if (debitType.equalsIgnoreCase("CASH") && sectionsByKey.get("positions") != null &&
                sectionsByKey.get("positions").getPositions() != null &&
                sectionsByKey.get("positions").getHeadings() != null) {
            for (TradingAccountPosition tradingAccountPosition :
                    sectionsByKey.get("positions").getPositions()) {
                // Positions are tagged in place with the debit type and their section's headings,
                // so the objects held in sectionsByKey are changed too.
                tradingAccountPosition.setDebit(debitType);
                tradingAccountPosition.setHeadings(sectionsByKey.get("positions").getHeadings());
            }
            displayedPositions.addAll(sectionsByKey.get("positions").getPositions());
        } else if (debitType.equalsIgnoreCase("DEFERRED") &&
                sectionsByKey.get("liquidations") != null &&
                sectionsByKey.get("liquidations").getLiquidations() != null &&
                sectionsByKey.get("liquidations").getHeadings() != null) {
            for (TradingAccountPosition tradingAccountPosition :
                    sectionsByKey.get("liquidations").getLiquidations()) {
                tradingAccountPosition.setDebit(debitType);
                tradingAccountPosition.setHeadings(sectionsByKey.get("liquidations").getHeadings());
            }
            displayedPositions.addAll(sectionsByKey.get("liquidations").getLiquidations());
        }
    }

    /**
     * Setup various listeners
     */
    protected void setupViews() {
        if (isAdded() && isResumed()) {

            // Record initial translations
            if (amountTranslationY == 0f) {
                // Static fields, so the first non-zero values read are kept across fragment
                // instances; a value read as 0 is read again on the next call.
                amountTranslationY = amountTextView.getTranslationY();
            }
            if (detailsTranslationY == 0f) {
                detailsTranslationY = accountDetailLayout.getTranslationY();
            }

            // Add offset listener
            if (offsetListener == null) {
                // Created once, so later calls to setupViews pass the same instance to the app
                // bar.
                offsetListener = new TradingAppBarOffsetListener(this);
            }
            appBarLayout.addOnOffsetChangedListener(offsetListener);
        }

        // The debit tabs appear only when the deferredDebit argument is true; without them nothing
        // calls onDebitTabChanged and debitType stays CASH.
        if (isAdded() && isResumed() && deferredDebit) {
            debitTabs.addOnTabSelectedListener(new TabChangeListener(this));
            debitTabs.setVisibility(View.VISIBLE);
        }

        if (isAdded() && isResumed()) {
            // onResume creates layoutManager just before each path that calls setupViews, so it is
            // set here.
            positionsRecyclerView.setLayoutManager(layoutManager);
        }
        // Runs even when not resumed, since showLoading only posts to an attached activity.
        showLoading();

        if (getContext() != null) {
            swipeRefresh.setColorSchemeColors(
                    getContext().getResources().getColor(R.color.formTextColor),
                    getContext().getResources().getColor(R.color.errorBgColor));
        }

        swipeRefresh.setOnRefreshListener(new TradingRefreshListener(this));
    }

    public void requestAccountDetails() {
        // viewType selects the INSTANT or ACCOUNTING summary for accountKey.
        runOnActivity(
                () -> TradingAccountSummaryApi.fetchAccountSummary(this.accountKey, this.viewType, getFeaturePath()));
    }

    public void openPositionDetails(int position, TradingAccountPosition tradingAccountPosition) {
        if (tradingAccountPosition == null) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity == null) {
            return;
        }

        // Stored so that the next showPositions scrolls back to the clicked row once the list is
        // rebuilt.
        pendingScrollPosition = position;

        // The position is handed over through the shared AccountsState, where
        // TradingPositionDetailsFragment reads it when its view is created.
        AccountsState.getInstance().tradingPosition = tradingAccountPosition;
        baseActivity.openFeatureById("customer.accounts_trading_position_details");
    }

    public void openActionLink(TradingAccountPosition position, ActionLink actionLink) {
        // The position is only null-checked; the link opens under this screen's feature path.
        if (position == null || getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).openActionLink(actionLink, getFeaturePath());
    }

    /**
     * Running on Ui thread: runnable to start shimmer effect
     */
    protected void showLoading() {
        // Posted through runOnUiThread so it may be called from any thread; with no activity
        // attached the shimmer is not shown.
        Runnable runnable = () -> {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        };
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    //region fragment lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only views and the view-type button are bound here; data, the toolbar and listeners are
        // set up in onResume.
        View root = inflater.inflate(R.layout.fragment_trading_account_details, container, false);
        toolbar = root.findViewById(R.id.actionToolbar);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        headerSynthesisLayout = root.findViewById(R.id.headerSynthesisLayout);
        titleView = root.findViewById(com.tooltip.R.id.title);
        anchorView = root.findViewById(R.id.anchor);
        coordinatorLayout = root.findViewById(R.id.coordinatorLayout);
        positionsRecyclerView = root.findViewById(R.id.positionsRecyclerView);
        shimmerView = root.findViewById(R.id.shimmerViewContainer);
        amountTextView = root.findViewById(R.id.headerAmountTextView);
        ibanTextView = root.findViewById(R.id.headerSynthesisIban);
        leftHeaderTextView = root.findViewById(R.id.positionsHeaderLeft);
        rightHeaderTextView = root.findViewById(R.id.positionsHeaderRight);
        viewLabelTextView = root.findViewById(R.id.tradingViewLabel);
        labelTextView = root.findViewById(R.id.headerSynthesisLabel);
        accountDetailsView = root.findViewById(R.id.tradingAccountDetailsComponent);
        debitTabs = root.findViewById(R.id.debitTabs);
        accountDetailLayout = root.findViewById(R.id.accountDetail);
        noPositionLayout = root.findViewById(R.id.noPosition);
        positionsHeaders = root.findViewById(R.id.positionsHeaders);
        swipeRefresh = root.findViewById(R.id.swipeRefreshContent);
        switchViewButton = root.findViewById(R.id.switchPositionViewButton);
        collapsingToolbar = root.findViewById(R.id.mainCollapsing);

        switchViewButton.setOnClickListener(view -> {
            toggleViewType();
        });
        return root;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Null, blank, or trimmed queries shorter than 3 or longer than 500 characters restore the
        // full list and report the submit as unhandled; "ab" shows everything, "abc" filters.
        if (query == null || query.trim().isEmpty() || query.trim().length() < 3
                || query.trim().length() > 500) {
            showPositions(displayedPositions);
            return false;
        }
        List<TradingAccountPosition> searchPositions = new ArrayList<>();
        if (displayedPositions != null) {
            for (TradingAccountPosition position : displayedPositions) {
                // Case-insensitive substring match on label or ISIN, over displayedPositions only,
                // so a search covers just the current debit tab: "abc" matches the label "XABCY".
                if ((position.getLabel() != null
                        && position.getLabel().toLowerCase().contains(query.trim().toLowerCase()))
                        || (position.getIsin() != null
                        && position.getIsin().toLowerCase().contains(query.trim().toLowerCase()))) {
                    searchPositions.add(position);
                }
            }
        }
        // Goes through showPositions, so no match shows the no-position layout.
        showPositions(searchPositions);
        if (getContext() != null) {
            androidx.core.content.util.AppUtils.hideKeyboard(getContext());
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filtering happens only on submit; typing alone changes nothing.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null) {
                    return;
                }

                getActivity().onBackPressed();
            }
        });
        updateToolbarMenu();

        layoutManager = new WrapContentLayoutManager(getContext());
        // Fresh start, when arguments exist but no key is held yet, or no account data has
        // arrived: the key and deferred flag are read, a summary is requested and the views are
        // set up with the shimmer showing.
        if ((getArguments() != null && accountKey == null) ||
                sectionsByKey.get("account") == null ||
                sectionsByKey.get("account").getAccount() == null) {
            collapsingToolbar.setPercentRounded(100);
            // This branch can also be reached through a missing account section while the
            // arguments are null; the values already held are then kept.
            this.accountKey = getArguments() != null ? getArguments().getString("accountKey") : accountKey;
            // The request depends only on accountKey, viewType and the feature path, so it can go
            // out before deferredDebit is read.
            requestAccountDetails();
            deferredDebit = getArguments() != null ? getArguments().getBoolean("deferredDebit") : deferredDebit;
            bindAccountHeader(AccountsState.getInstance().findAccountByKey(accountKey));
            setupViews();
        } else if (accountKey == null) {
            // Show an error leading back to the dashboard
            View.OnClickListener cta = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).openFeatureById(
                                "customer.dashboard_home");
                    }
                }
            };
            // Reached only with null arguments, an account section held and no key; both buttons
            // of the error lead to the dashboard.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showErrorWithRetry(
                        getString(R.string.universe_message_title_error),
                        getString(R.string.error_default),
                        getString(R.string.error_back_account), getFeaturePath(), cta, cta);
            }
        } else {
            // Returning with data held: the screen is rebuilt from sectionsByKey without a new
            // request, and the shimmer started by setupViews is stopped.
            setupViews();
            Runnable runnable = () -> {
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
            bindAccountHeader(AccountsState.getInstance().findAccountByKey(accountKey));
            updateToolbarMenu();
            // The previous list is attached at once; showPositions at the end redraws from
            // displayedPositions when its guards pass.
            positionsAdapter = new TradingPositionAdapter(getContext(), lastPositions, this);
            positionsRecyclerView.setAdapter(positionsAdapter);

            // Selecting a tab that was not already selected also fires onDebitTabChanged if
            // setupViews registered the tab listener.
            if (debitType == "CASH") {
                debitTabs.getTabAt(0).select();
            } else {
                debitTabs.getTabAt(1).select();
            }
            // INSTANT shows the account total, ACCOUNTING its balance; the event handler makes the
            // same choice.
            if (viewType.equalsIgnoreCase("INSTANT")) {
                viewLabelTextView.setText(R.string.accounts_trading_view_instant);
                showBalance(sectionsByKey.get("account").getAccount().getTotal().getValue());
            } else {
                viewLabelTextView.setText(R.string.accounts_trading_view_accounting);
                showBalance(sectionsByKey.get("account").getAccount().getBalance().getValue());
            }
            buildDisplayedPositions();
            bindDetailsComponent();
            showPositions(displayedPositions);
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradingAccountDetailsEvent(TradingAccountDetailsEvent event) {
        // EventBus delivers this on the main thread, so the posted runnables run at once; the
        // shimmer stops whether or not sections arrived.
        Runnable run = () -> {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        };
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(run);
        }

        // A null or empty section list keeps the previous map and screen; only the loading and
        // refresh indicators are reset.
        if (event.sections != null && event.sections.size() > 0) {

            // The map is replaced, so sections missing from this event disappear; with duplicate
            // ids the last section wins.
            sectionsByKey = new HashMap<>();
            for (TradingAccountSection section : event.sections) {
                sectionsByKey.put(section.getId(), section);
            }
            if (sectionsByKey.get("account") != null) {
                TradingAccountData accountData = sectionsByKey.get("account").getAccount();
                if (isAdded() && isResumed() && accountData != null) {
                    // The header number switches to the section's reference.
                    ibanTextView.setText(accountData.getReference());
                }

                bindDetailsComponent();
                if (accountData != null && viewType.equalsIgnoreCase("INSTANT")) {
                    showBalance(accountData.getTotal().getValue());
                } else if (accountData != null) {
                    showBalance(accountData.getBalance().getValue());
                }
            }

            // Positions are rebuilt after the map so the current tab reads the new sections, and
            // the menu is rebuilt for the new account actions.
            buildDisplayedPositions();
            showPositions(displayedPositions);
            updateToolbarMenu();
        }
        // Runs for every event, including empty ones, so an empty response still stops the refresh
        // spinner and unlocks scrolling.
        Runnable refreshRunnable = () -> {
            swipeRefresh.setRefreshing(false);
            layoutManager.setScrollEnabled(true);
        };
        Activity refreshActivity = getActivity();
        if (refreshActivity != null) {
            refreshActivity.runOnUiThread(refreshRunnable);
        }
    }
}
