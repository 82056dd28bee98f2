/*
 * Shows a fund trading account. The header is filled from the cached account in AccountsState. The
 * fund composition and the account actions arrive later as a TradingAccountDetailsEvent, delivered
 * on the main thread. onCreateView binds the views and creates the adapter and layout manager.
 * onResume reads the account key from the arguments, requests the summary, wires the collapsing
 * header animation and starts the shimmer. The event handler stops the shimmer, indexes the
 * sections by id, fills the instrument list and its headings, and rebuilds the toolbar menu,
 * sharing tradingAccountSections with populateMenu.
 */
package com.gallario.android.clients.accounts.ui.fragment.fund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.InstrumentsAdapter;
import com.gallario.android.clients.operations.TradingAccountSummaryApi;
import com.gallario.android.clients.accounts.events.TradingAccountDetailsEvent;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.TradingAccountSection;
import com.gallario.android.clients.accounts.ui.FundAccountDetails;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.model.common.CompositionHeading;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.layoutManager.WrapContentLayoutManager;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to the InstrumentsAdapter as the row listener when the adapter is built in
 * onCreateView.
 */
public class FundAccountDetailsFragment extends BaseFragment implements InstrumentsAdapter.InstrumentListener {

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    LinearLayout headerSynthesisLayout;
    View titleView;
    View anchorView;
    CoordinatorLayout coordinatorLayout;
    RecyclerView instrumentsRecyclerView;
    ShimmerFrameLayout shimmerView;
    BaseTextView headerAmountTextView;
    BaseTextView headerSynthesisLabel;
    BaseTextView headerSynthesisIban;
    BaseTextView instrumentsHeaderLeft;
    BaseTextView instrumentsHeaderRight;
    /**
     * Custom view that is given the whole section map, but only once an "account" section is
     * present.
     */
    FundAccountDetails fundAccountDetailsComponent;

    ConstraintLayout accountDetailLayout;
    SwipeRefreshLayout swipeRefreshContent;

    private WrapContentLayoutManager layoutManager;
    /**
     * scrollProgress runs from 1 with the app bar fully expanded down to 0 when it is fully
     * collapsed. headerFadeFactor is its cube, so the header fades much faster than it moves.
     */
    private float headerFadeFactor, scrollProgress;
    /**
     * These are static, so a resting translation captured by any instance is reused by later
     * instances. A value of 0 means it has not been captured yet, and it is read again on the next
     * resume.
     */
    private static float initialBalanceTranslationY, initialDetailTranslationY;
    /**
     * Read from the "accountKey" argument on every resume and used both for the cache lookup and
     * for the summary request.
     */
    private String accountKey;
    private InstrumentsAdapter instrumentsAdapter;
    /**
     * Sections from the latest event, keyed by their id; a later section with a duplicate id
     * replaces an earlier one. It stays null until the first event that carries sections.
     */
    private HashMap<String, TradingAccountSection> tradingAccountSections;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fund_account_details, container, false);
        toolbar = rootView.findViewById(R.id.actionToolbar);
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        headerSynthesisLayout = rootView.findViewById(R.id.headerSynthesisLayout);
        titleView = rootView.findViewById(com.tooltip.R.id.title);
        anchorView = rootView.findViewById(R.id.anchor);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        instrumentsRecyclerView = rootView.findViewById(R.id.instrumentsRecyclerView);
        shimmerView = rootView.findViewById(R.id.shimmerViewContainer);
        headerAmountTextView = rootView.findViewById(R.id.headerAmountTextView);
        headerSynthesisLabel = rootView.findViewById(R.id.headerSynthesisLabel);
        headerSynthesisIban = rootView.findViewById(R.id.headerSynthesisIban);
        instrumentsHeaderLeft = rootView.findViewById(R.id.instrumentsHeaderLeft);
        instrumentsHeaderRight = rootView.findViewById(R.id.instrumentsHeaderRight);
        fundAccountDetailsComponent = rootView.findViewById(R.id.fundAccountDetailsComponent);
        accountDetailLayout = rootView.findViewById(R.id.accountDetail);
        swipeRefreshContent = rootView.findViewById(R.id.swipeRefreshContent);

        // The toolbar's navigation icon behaves like the system back action of the host activity.
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // The adapter is created here but is attached to the RecyclerView only once section data
        // arrives.
        instrumentsAdapter = new InstrumentsAdapter(requireContext(), this);
        layoutManager = new WrapContentLayoutManager(getContext());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without arguments there is no account key, so the screen shows an error instead of
        // loading anything.
        if(getArguments()!=null) {
            accountKey = getArguments().getString("accountKey");
            // The summary request goes through runOnActivity, after accountKey has been set on the
            // line above.
            runOnActivity(this::trackAccountDetails);

            // The header comes from the locally cached account. If the key is not found, the
            // labels and the amount keep their layout values.
            final Account account = AccountsState.getInstance().findAccountByKey(accountKey);
            if(account!=null) {
                headerSynthesisLabel.setText(account.getLabel());
                headerSynthesisIban.setText(account.getReferenceLabel());

                final double amount = account.getBalance();

                // The negative colour is set first and replaced only for a strictly positive
                // balance. For example, 12.5 turns positive, while 0 and -3 keep the negative
                // colour.
                headerAmountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.balanceNegativeColor));
                headerAmountTextView.setText(androidx.core.content.util.AppUtils.formatValue(amount));
                headerAmountTextView.append(androidx.core.content.util.AppUtils.getFormattedUnit("\u20ac"));
                if (amount > 0) {
                    headerAmountTextView.setTextColor(getContext().getColor(R.color.balancePositiveColor));
                }
            }

            // Captured before the offset listener first runs, so the listener scales each view
            // from its resting position.
            if (initialBalanceTranslationY == 0) {
                initialBalanceTranslationY = headerAmountTextView.getTranslationY();
            }

            if (initialDetailTranslationY == 0) {
                initialDetailTranslationY = accountDetailLayout.getTranslationY();
            }

            appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
                // Example: with a total scroll range of 200 and an offset of -100, progress is 0.5
                // and the fade factor is 0.125. The header alpha after DecelerateInterpolator is 1
                // - (1 - 0.125)^2 ≈ 0.23, and both views sit at half their initial translation.
                scrollProgress = 1 - Math.abs(verticalOffset) / (float) appBarLayout1.getTotalScrollRange();
                headerFadeFactor = scrollProgress * scrollProgress * scrollProgress;

                if (headerSynthesisLayout != null) {
                    headerSynthesisLayout.setAlpha(new DecelerateInterpolator().getInterpolation(headerFadeFactor));
                }

                if (headerAmountTextView != null) {
                    headerAmountTextView.setTranslationY(FundAccountDetailsFragment.initialBalanceTranslationY * scrollProgress);
                }

                if (accountDetailLayout != null) {
                    accountDetailLayout.setTranslationY(FundAccountDetailsFragment.initialDetailTranslationY * scrollProgress);
                }
            });

            instrumentsRecyclerView.setLayoutManager(layoutManager);

            if (getActivity() != null) {
                // The shimmer stays visible until the details event hides it.
                getActivity().runOnUiThread(() -> {
                    shimmerView.setVisibility(View.VISIBLE);
                    shimmerView.startShimmer();
                });
            }
        }else{

            // The same listener, which opens the dashboard home feature, is passed for both
            // listener arguments of the error.
            View.OnClickListener backListener = v -> ((BaseActivity) requireActivity()).openFeatureById("customer.dashboard_home");
            ((BaseActivity)requireActivity()).showErrorWithRetry(
                    getString(R.string.universe_message_title_error),
                    getString(R.string.error_default),
                    getString(R.string.error_back_account),
                    "customer.accounts_trading_positions",
                    backListener,
                    backListener);
        }
    }

    /**
     * Asks the API for the trading account summary of the current accountKey, tagged with this
     * screen's feature path. accountKey must already be set, which onResume does just before
     * calling this.
     */
    public void trackAccountDetails(){
        TradingAccountSummaryApi.requestSummary(accountKey, "customer.accounts_trading_positions");
    }

    @Override
    public String getTitle() {
        return getTarget();
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_trading_positions";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Runs on the main thread. The shimmer is stopped and the pull-to-refresh indicator is cleared
     * whatever the event holds. Sections, list and menu change only when the event carries at
     * least one section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradingAccountDetailsEvent(TradingAccountDetailsEvent event) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            });
        }
        if (event.sections != null && event.sections.size() > 0) {
            // The map is rebuilt for each event, so a section missing from a later event
            // disappears from it.
            tradingAccountSections = new HashMap<>();
            for (TradingAccountSection section : event.sections) {
                tradingAccountSections.put(section.getId(), section);
            }

            if (tradingAccountSections.get("account") != null) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> fundAccountDetailsComponent.bindSections(tradingAccountSections));
                }
            }
            if (tradingAccountSections != null) {
                // Old instruments are cleared even when the new event has no fund composition,
                // which leaves an empty list.
                instrumentsAdapter.clearInstruments();
                if (tradingAccountSections.get("fund") != null && tradingAccountSections.get("fund").getFund() != null && tradingAccountSections.get("fund").getFund().getComposition() != null && tradingAccountSections.get("fund").getFund().getComposition().getInstruments() != null) {
                    instrumentsAdapter.addInstruments(tradingAccountSections.get("fund").getFund().getComposition().getInstruments());
                    if (tradingAccountSections.get("fund").getFund().getComposition().getHeadings() != null) {
                        // Headings are indexed by id. Only "label" and "price" are used, for the
                        // left and right column titles.
                        HashMap<String, CompositionHeading> headings = new HashMap<>();
                        for (CompositionHeading heading : tradingAccountSections.get("fund").getFund().getComposition().getHeadings()) {
                            headings.put(heading.getId(), heading);
                        }
                        if (headings.get("label") != null) {
                            instrumentsHeaderLeft.setText(headings.get("label").getLabel());
                        }
                        if (headings.get("price") != null) {
                            instrumentsHeaderRight.setText(headings.get("price").getLabel());
                        }
                    }
                }
                // The adapter is attached here, so the list only shows once section data has
                // arrived.
                instrumentsRecyclerView.setAdapter(instrumentsAdapter);
            }

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The menu is cleared before refilling, so repeated events do not stack
                    // duplicate items.
                    toolbar.getMenu().clear();
                    populateMenu();
                });
            }
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                swipeRefreshContent.setRefreshing(false);
                // Scrolling of the instrument list is switched on once the event has been handled,
                // whether or not it carried sections.
                layoutManager.setScrollEnabled(true);
            });
        }
    }

    /**
     * Adds one toolbar item per account action whose label does not contain "positions", and does
     * nothing unless the fragment is added and resumed. The counter advances only for added items,
     * so ids run without gaps: actions labelled A, "positions", B get ids 0 and 1.
     */
    void populateMenu(){
        if(isAdded() && isResumed()) {
            if (tradingAccountSections != null && tradingAccountSections.get("account") != null && tradingAccountSections.get("account").getActions() != null) {
                int i = 0;
                for (ActionLink actionLink : tradingAccountSections.get("account").getActions()) {
                    if (!actionLink.getLabel().contains("positions")) {
                        toolbar.getMenu().add(0, i, i, actionLink.getLabel()).setOnMenuItemClickListener(menuItem -> onMenuActionClicked(actionLink, menuItem));
                        ++i;
                    }
                }
            }
        }
    }

    /**
     * Opens the action through the hosting BaseActivity with this screen's feature path. Returning
     * false leaves the menu click unconsumed, so the standard menu handling still runs.
     */
    public boolean onMenuActionClicked(final ActionLink actionLink, MenuItem item) {
        ((BaseActivity) requireActivity()).openActionLink(actionLink, "customer.accounts_trading_positions");
        return false;
    }
}
