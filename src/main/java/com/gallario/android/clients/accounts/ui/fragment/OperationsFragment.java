/*
 * Shows one account's operations in a list under a collapsing header that holds the balance,
 * label, reference, an incoming-amount row or a cell of attached cards, and an overdraft line.
 * onResume checks the arguments and the account in the AccountsState singleton, asks OperationApi
 * for the account details and, if none are cached, for the first page of operations, and installs
 * an app bar listener that fades and shifts header views as the bar collapses. Replies arrive as
 * EventBus events on the main thread. onOperationsEvent replaces or extends the list and keeps the
 * next continuation token. onAccountDetailsEvent fills the header and rebuilds the toolbar menu.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.adapter.item.IncomingCardItem;
import com.gallario.android.clients.accounts.adapter.item.IncomingSumItem;
import com.gallario.android.clients.accounts.adapter.item.UpcomingBalanceViewHolder;
import com.gallario.android.clients.accounts.events.AccountDetailsEvent;
import com.gallario.android.clients.accounts.events.AccountRenameEvent;
import com.gallario.android.clients.accounts.events.MarkStatusEvent;
import com.gallario.android.clients.accounts.events.OperationEvent;
import com.gallario.android.clients.accounts.events.OperationsEvent;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AccountBalance;
import com.gallario.android.clients.accounts.model.AccountDetails;
import com.gallario.android.clients.accounts.model.AttachedProducts;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationEntryOperation;
import com.gallario.android.clients.accounts.model.OperationRefreshDate;
import com.gallario.android.clients.accounts.model.OperationSearchBar;
import com.gallario.android.clients.accounts.model.OperationsResponse;
import com.gallario.android.clients.accounts.ui.fragment.dialog.RenameAccountActionDialogFragment;
import com.gallario.android.clients.advancedsearch.ui.AdvancedSearchFiltersDialogFragment;
import com.gallario.android.clients.advancedsearch.ui.AdvancedSearchFragment;
import com.gallario.android.clients.advancedsearch.ui.AdvancedSearchViewModel;
import com.gallario.android.clients.advancedsearch.ui.AdvancedSearchViewModelFactory;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.CustomerLifecycleObserver;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.basetooltip.BaseTooltip;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationsFragment extends BasePaginableOperationsFragment {

    /**
     * The view fields below are looked up in onCreateView and used without null checks, so
     * fragment_operations must contain each of these ids.
     */
    Toolbar toolbar;

    AppBarLayout appBarLayout;

    BaseTextView headerAmountText;

    BaseTextView headerLabelText;

    BaseTextView headerIbanText;

    BaseTextView incomingsAmountText;

    BaseTextView overdraftLabel;

    BaseTextView overdraftAmount;

    LinearLayout headerOverdraftLayout;

    private AppCompatImageButton overdraftEditButton;

    CardView incomingCardView;

    ConstraintLayout incomingLayout;

    ConstraintLayout incomingCreditCardLayout;

    View titleView;

    View anchorView;

    CoordinatorLayout coordinatorLayout;

    LinearLayout headerSynthesisLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    ConstraintLayout operationsDetailsLayout;

    RoundedCollapsingToolbarLayout mainCollapsingLayout;

    /**
     * Shared AccountsState singleton holding cached operations, account details, the filtered
     * selection and a pending scroll index; reassigned in onResume.
     */
    private AccountsState dataStore;
    /**
     * Account found by key in onResume; showOperationList and appendOperations read its refresh
     * date and flags, so they need onResume to have run first.
     */
    private Account account;
    /**
     * Products attached to the account, copied in onResume and turned into card rows by
     * showIncomingCards.
     */
    private List<AttachedProducts> attachedProducts = new ArrayList<>();
    /**
     * Set from the account in onResume; onAccountDetailsEvent uses it to choose between the plain
     * incoming sum and the card view.
     */
    private boolean hasIncomingCards = false;
    /**
     * Rows built for the adapter, kept apart from it: cleared on a fresh load and grown on each
     * later page. appendOperations relies on it holding every row loaded so far.
     */
    private final List<BaseOperationEntry> entries = new ArrayList<>();
    /**
     * Created in onResume only while the seen preference is unset; updateToolbarMenu shows it once
     * and then drops the reference.
     */
    private BaseTooltip tooltip;
    /**
     * Header values from the offset listener: collapseProgress runs from 1 when expanded to 0 when
     * collapsed, and alphaValue is its cube.
     */
    private float collapseProgress;
    private float alphaValue;
    /**
     * Static, so every instance of this fragment shares them. onResume resets them to defaults,
     * showIncomingCards replaces them, and the offset listener scales them by collapseProgress.
     */
    private static float detailsTranslation = 0;
    private static float amountTranslation = 0;
    /**
     * Created once per instance so the same listener object is added on each onResume.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_operations, container, false);

        dataStore = AccountsState.getInstance();

        toolbar = view.findViewById(R.id.actionToolbar);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        headerAmountText = view.findViewById(R.id.headerAmountTextView);
        headerLabelText = view.findViewById(R.id.headerSynthesisLabel);
        headerIbanText = view.findViewById(R.id.headerSynthesisIban);
        incomingsAmountText = view.findViewById(R.id.incomingsAmount);
        overdraftLabel = view.findViewById(R.id.headerOverdraftTextView);
        overdraftAmount = view.findViewById(R.id.headerOverdraftAmountTextView);
        headerOverdraftLayout = view.findViewById(R.id.headerOverdraftLayout);
        overdraftEditButton = view.findViewById(R.id.headerOverdraftEditButton);
        incomingCardView = view.findViewById(R.id.incomingCardView);
        incomingLayout = view.findViewById(R.id.incomingLayout);
        incomingCreditCardLayout = view.findViewById(R.id.incomingCreditCardLayout);
        // This id comes from the tooltip library's resources, not the app's R class.
        titleView = view.findViewById(com.tooltip.R.id.title);
        anchorView = view.findViewById(R.id.anchor);
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        headerSynthesisLayout = view.findViewById(R.id.headerSynthesisLayout);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshOperations);
        operationsDetailsLayout = view.findViewById(R.id.operationsDetails);
        mainCollapsingLayout = view.findViewById(R.id.mainCollapsing);

        // A tap on the single incoming row opens the incoming-movements screen through
        // showIncomingScreen.
        incomingLayout.setOnClickListener(this::onIncomingCardClick);
        return view;
    }

    /**
     * Opens the incoming feature only when the account details contain a balance with id
     * pendingMovementsWithoutCreditCards (case ignored). The bundle key comes from the account
     * loaded in onResume, not from the details. If the activity is gone nothing happens.
     */
    private void showIncomingScreen() {
            if (dataStore.accountDetails != null && dataStore.accountDetails.getAccount() != null) {
                for (AccountBalance balance : dataStore.accountDetails.getAccount().getBalances()) {
                    if (balance.getId().equalsIgnoreCase("pendingMovementsWithoutCreditCards")) {
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        if (baseActivity != null) {
                            if (dataStore.accountDetails != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("accountKey", account.getAccountKey());
                                baseActivity.openFeatureWithBundle("customer.accounts_bank_incoming", bundle);
                            }
                        }
                    }
                }
            }
    }

    @NonNull
    @Override
    public String getFeaturePath() {
        // With no feature id supplied, the bank movements feature is used. This path is sent with
        // every fetch and tracking event in this class.
        String featureId = getFeatureId();
        return featureId == null ? "customer.accounts_bank_movements" : featureId;
    }

    @Override
    public String getTitle() {
        // The title is whatever getTarget returns.
        return getTarget();
    }

    @Override
    public void retryLoad(String accountKey) {
        // Clears the store, the local rows and the adapter before the fetch, so the reply starts
        // from an empty list. A null continuation token requests the first page, and the answer
        // comes back as an OperationsEvent.
        dataStore.operations.clear();
        entries.clear();

        operationRecyclerAdapter.clearEntries();
        runOnActivity(() -> OperationApi.fetchOperations(accountKey, null, getFeaturePath()));
    }

    @Override
    public void loadOperations(String accountKey, String continuationToken) {
        // A null account key sends no request. A non-null token asks for the page after the ones
        // already loaded.
        if (accountKey != null) {
            runOnActivity(() -> OperationApi.fetchOperations(accountKey, continuationToken, getFeaturePath()));
        }
    }

    @Override
    public void onSearchClicked() {
        // Opens search with the keyboard shown and the current account and feature in the bundle.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null && getAccountKey() != null) {
            String accountKey = getAccountKey();
            String featureId = getFeaturePath();
            Bundle bundle = new Bundle();
            bundle.putString("accountKey", accountKey);
            bundle.putString("featureId", featureId);
            bundle.putBoolean("showKeyboard", true);
            // Only opens the search screen when it is not already displayed
            if (!(baseActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout)
                    instanceof AdvancedSearchFragment)) {
                baseActivity.showFragment(new AdvancedSearchFragment(), bundle, true);
            }
        }
        // The search click is tracked even when no screen was opened.
        AtInternetTracker.trackEventWithFeature(getFeaturePath(), "search_field",
                "advSearchClickSearchField");
    }

    @Override
    public void onSearchOptionsClicked() {
        // The filters dialog and its tracking event happen only when an account key is known.
        if (getAccountKey() != null) {

            AdvancedSearchFiltersDialogFragment.newInstance(getAccountKey(), getFeaturePath())
                    .show(requireActivity().getSupportFragmentManager(), null);
            AtInternetTracker.trackEventWithFeature(getFeaturePath(), "search_filters",
                    "advSearchClickSearchFilters");
        }
    }

    public void onIncomingCardClick(View view) {
        showIncomingScreen();
    }

    /**
     * dataStore.currentIndex holds a row to return to; 0 means none, and values outside the
     * adapter's range are ignored.
     */
    void scrollToPendingPosition() {
        if (dataStore.currentIndex > 0
                && dataStore.currentIndex < operationRecyclerAdapter.getItemCount()) {

            int index = dataStore.currentIndex;

            if (operationsRecyclerView != null) {
                // Aims five rows past the saved one when that row exists. With 40 items, index 10
                // scrolls to 15; with 12 items it stays at 10.
                int newPos = index + 5;
                if (newPos < operationRecyclerAdapter.getItemCount()) {
                    index = newPos;
                }
                final int finalIndex = index;
                // The scroll runs 300 ms later on the main looper, after the adapter change just
                // made has been posted.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () ->
                                operationsRecyclerView.smoothScrollToPosition(finalIndex), 300);
            }
            // Reset even when the list view is missing, so a saved position is used at most once.
            dataStore.currentIndex = 0;
        }
    }

    /**
     * Rebuilds the adapter from scratch: a search bar row first, then a refresh-date row for an
     * external account that has a refresh date, then the given rows. This header count must match
     * headerRows in appendOperations.
     */
    void showOperationList(List<BaseOperationEntry> operations) {
        operationRecyclerAdapter.clearEntries();
        operationRecyclerAdapter.addEntry(new OperationSearchBar());
        if (account.getRefreshDate() != null && account.getFlags().contains("EXTERNAL_ACCOUNT")) {
            operationRecyclerAdapter.addEntry(new OperationRefreshDate(account.getRefreshDate()));
        }
        operationRecyclerAdapter.addEntries(operations);

        //Notify there are changes
        operationRecyclerAdapter.notifyDataSetChanged();
        scrollToPendingPosition();
    }

    void appendOperations(List<BaseOperationEntry> operations) {
        int sectionsChange = operationRecyclerAdapter.getItemCount();
        // Example: one header row plus 20 operations gives 21 items; with 35 entries the loop adds
        // indices 20 to 34, insertChange is 15, and the range starts at position 21.
        int headerRows = account.getRefreshDate() != null && account.getFlags().contains("EXTERNAL_ACCOUNT") ? 2 : 1;
        // The loop starts after the entries already in the adapter, header rows excluded, so only
        // the tail of the list is added; null entries are dropped.
        for (int i = sectionsChange - headerRows; i < operations.size(); i++) {
            if (operations.get(i) != null) {
                operationRecyclerAdapter.addEntry(operations.get(i));
            }
        }
        int insertChange = operationRecyclerAdapter.getItemCount() - sectionsChange;
        // The notified range covers only the items actually added.
        operationRecyclerAdapter.notifyItemRangeInserted(sectionsChange, insertChange);
        scrollToPendingPosition();
    }

    /**
     * Static and handed the fragment explicitly; needs dataStore.accountDetails to be set, since
     * the dialog gets its account from there.
     */
    static void showRenameDialog(OperationsFragment fragment) {
        if (fragment.getActivity() != null) {
            RenameAccountActionDialogFragment dialog = new RenameAccountActionDialogFragment();
            dialog.setAccount(fragment.dataStore.accountDetails.getAccount());
            dialog.show(fragment.getActivity().getSupportFragmentManager(), "RenameAccountActionDialogFragment");
        }
    }

    /**
     * Flips the CHECKED flag on every operation in the filtered selection and sends the new state
     * for each with the "multiple" source. Example: two unchecked and one checked become checked,
     * checked and unchecked, and "3" is tracked.
     */
    static void toggleCheckedOperations(OperationsFragment fragment) {
        for (Operation operation : fragment.dataStore.filteredOperations) {
            if (operation.getFlags().contains("CHECKED")) {
                operation.getFlags().remove("CHECKED");
                fragment.updateCheckedFlag(operation.getAccountKey(),
                        operation.getId(), false,
                        "multiple");
            } else {
                operation.getFlags().add("CHECKED");
                fragment.updateCheckedFlag(operation.getAccountKey(),
                        operation.getId(), true,
                        "multiple");
            }

        }
        // Tracks the count only when something was selected.
        if (fragment.dataStore.filteredOperations.size() > 0) {
            OperationApi.trackOperationsMark(fragment.getFeaturePath(),
                    Integer.toString(fragment.dataStore.filteredOperations.size()));
        }
        // Clearing the selection means the next edit session starts empty.
        fragment.dataStore.filteredOperations.clear();
    }

    /**
     * Shows the attached card items with the incoming sum, then resizes the header to fit them.
     *
     * @param incomingBalance the incoming balance amount
     * @param upcomingBalance the balance shown below the cards
     */
    void showIncomingCards(AccountBalance incomingBalance, AccountBalance upcomingBalance) {
        List<IncomingCardItem> cardItems = new ArrayList<>();
        if (attachedProducts != null) {
            for (AttachedProducts product : attachedProducts) {
                boolean cardDeferredHide = product.isDeferredCard();
                boolean cardAutoCasHide = product.isSystematicAuthorization();
                // A card row is built when the auto-cas setting is off, or when the card is
                // deferred. With the setting on, only deferred cards appear.
                if (!BaseApplication.getSettings().isSoldeAutoCasEnabled() || cardDeferredHide) {
                    IncomingCardItem item = new IncomingCardItem(getContext());
                    item.bind(product);
                    item.setOnClickListener(v -> {
                        if (getActivity() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("creditCardKey", product.getAccountKey());
                            bundle.putString("accountKey", account.getAccountKey());
                            // Deferred cards open deferred movements. Other cards open systematic
                            // authorization movements, with the product's bundle merged in, only
                            // when flagged so; otherwise the tap does nothing.
                            if (cardDeferredHide) {
                                ((BaseActivity) getActivity())
                                        .openFeatureWithBundle(
                                                "customer.accounts_bank_deferred_card_movements", bundle);
                            } else if (cardAutoCasHide){
                                bundle.putAll(product.toBundle());
                                ((BaseActivity) getActivity())
                                        .openFeatureWithBundle(
                                                "customer.accounts_credit_card_systematicauthorization_movements",
                                                bundle);
                            }
                        }
                    });
                    cardItems.add(item);
                }
            }
        }
            // The combined cell is built only while the card layout is hidden, so a later call
            // keeps the cell and card rows from the first call.
            if (incomingCreditCardLayout.getVisibility() != View.VISIBLE) {
                IncomingSumItem incomingSumItem = new IncomingSumItem(getContext());
                incomingSumItem.bind(incomingBalance);
                incomingSumItem.setOnClickListener(v -> showIncomingScreen());
                UpcomingBalanceViewHolder upcomingBalanceHolder = new UpcomingBalanceViewHolder(LayoutInflater.from(requireContext()).inflate(R.layout.item_incoming_deferred_cell, incomingCreditCardLayout, false));
                upcomingBalanceHolder.bind(cardItems, incomingSumItem, upcomingBalance);
                incomingCreditCardLayout.removeAllViews();
                incomingCreditCardLayout.addView(upcomingBalanceHolder.itemView);
                incomingCreditCardLayout.setVisibility(View.VISIBLE);
            }

            // The single incoming row is hidden, because the card cell replaces it.
            incomingLayout.setVisibility(View.GONE);
            operationsDetailsLayout.setTranslationY(0);
            operationsDetailsLayout.invalidate();


            int cardHeight = UpcomingBalanceViewHolder.incomingRowHeight;
            int numberSize = cardItems.size();
            int defaultCardSize = IncomingCardItem.defaultCardSize;

            ViewGroup.LayoutParams params = mainCollapsingLayout.getLayoutParams();
            Context context = requireContext();

            // Each card adds 32dp and the fixed part 48dp, halved. With 3 cards, (96 + 48) / 2 =
            // 72dp, so the header is dpToPx(267) minus 10 px.
            int heightAdjustment = (numberSize * 32 + 48) / 2;
            params.height = androidx.core.content.util.AppUtils.dpToPx(context, heightAdjustment + 195) - 10; // Base size of 195dp
            mainCollapsingLayout.setLayoutParams(params);

            float baseOffset = androidx.core.content.util.AppUtils.dpToPx(requireContext(), 0);
            // The list is pushed down by a third and a half of the header height; baseOffset is
            // 0dp here. Stored in detailsTranslation so the offset listener scales the same value.
            float offset = params.height / 3.5F + baseOffset;
            operationsDetailsLayout.setTranslationY(offset);

            detailsTranslation = offset;
            operationsDetailsLayout.invalidate();

        // The header texts move up by the adjustment plus fixed amounts. With 3 cards: amount
        // -118dp, synthesis -172dp, overdraft -108dp. The amount value is then saved for the
        // offset listener.
        headerAmountText.setTranslationY(androidx.core.content.util.AppUtils.dpToPx(requireContext(), -(heightAdjustment + 46)));
        headerSynthesisLayout.setTranslationY(androidx.core.content.util.AppUtils.dpToPx(requireContext(), -(heightAdjustment + 100)));
        headerOverdraftLayout.setTranslationY(androidx.core.content.util.AppUtils.dpToPx(requireContext(), -(heightAdjustment + 36)));

        amountTranslation = headerAmountText.getTranslationY();
    }

    /**
     * Shows the single incoming row and hides the card cell. The amount is formatted first and the
     * currency symbol appended after it.
     */
    void showIncomingsSum(double incomingsSum, String currency) {
            incomingLayout.setVisibility(View.VISIBLE);
            incomingCreditCardLayout.setVisibility(View.GONE);
            incomingsAmountText.setText(androidx.core.content.util.AppUtils.formatValue(incomingsSum));
            incomingsAmountText.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(currency));
    }

    void toggleEditMode() {
        // selectionMode comes from the base class. When it is on, the edit menu replaces the
        // normal one, rows become selectable, and pull-to-refresh is turned off so a reload cannot
        // happen during selection.
        if (selectionMode) {
            toolbar.getMenu().clear();

            //update toolbar
            toolbar.inflateMenu(R.menu.menu_operation_editmode);
            operationRecyclerAdapter.setSelectionEnabled(true);
            operationRecyclerAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setEnabled(false);

            // The first edit-menu item ends selection: it flips the mode, applies the flag
            // changes, then calls this method again, which takes the else branch.
            toolbar.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    selectionMode = !selectionMode;
                    //update checked flags
                    toggleCheckedOperations(OperationsFragment.this);
                    toggleEditMode();
                    return false;
                }
            });
        } else {
            operationRecyclerAdapter.setSelectionEnabled(false);
            // Emptying the recycled pool makes the list create fresh row views after selection is
            // turned off.
            operationsRecyclerView.getRecycledViewPool().clear();
            operationRecyclerAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setEnabled(true);
            // The normal menu is rebuilt from the current account actions.
            updateToolbarMenu();
        }
    }

    void updateToolbarMenu() {
        if (getContext() != null && toolbar != null) {
            toolbar.getMenu().clear();

            // Shows the tooltip at most once: the reference is nulled before show, and the seen
            // preference is stored so onResume won't create another.
            if (tooltip != null && !tooltip.isShowing()) {
                final BaseTooltip shownTooltip = tooltip;
                tooltip = null;
                shownTooltip.show();

                // While the tooltip is shown, a menu click dismisses it
                toolbar.setOnMenuItemClickListener(item -> {
                    if (shownTooltip != null)
                        shownTooltip.dismiss();
                    return false;
                });

                PreferencesStore.putBoolean(PreferenceKey.USER_OPERATION_TOOLTIP_SEEN, true);
            }

            String featureId = getFeaturePath();
            if (dataStore.accountDetails != null && dataStore.accountDetails.getActions() != null) {
                int menuId = 0;
                for (final ActionLink link : dataStore.accountDetails.getActions()) {
                    // With auto-cas on, the overdraft action becomes the edit button in the header
                    // instead of a menu item. With auto-cas off it goes through the next check
                    // like any other action.
                    if (link.getFeatureId().equals("customer.accounts_bank_overdraft")
                            && BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
                        overdraftEditButton.setOnClickListener(v -> {
                            if (getActivity() != null) {
                                AtInternetTracker.trackEvent(getFeaturePath(), "overdraft");
                                ((BaseActivity) getActivity()).openActionLink(link, getFeaturePath());
                            }
                        });
                        overdraftEditButton.setContentDescription(link.getLabel());
                        overdraftEditButton.setVisibility(View.VISIBLE);
                    } else if ((!link.getFeatureId().contains("customer.accounts_credit_card_systematicauthorization_movements")
                            || !BaseApplication.getSettings().isSoldeAutoCasEnabled())
                            && !link.getLabel().contains("mouvement")) {
                        toolbar.getMenu().add(
                                0,
                                menuId, menuId,
                                link.getLabel()).setOnMenuItemClickListener(menuItem -> {
                            AtInternetTracker.trackEvent(featureId, link.getFeatureId());
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).openActionLink(link, getFeaturePath());
                            }
                            return false;
                        });
                        // Ids and order count only the actions actually added, so menu items stay
                        // numbered 0, 1, 2 in the actions' order.
                        menuId++;
                    }
                }
            }

            if (getContext() != null) {
                // The two fixed items take the current menu size as id and order, so they always
                // come after the account actions.
                toolbar.getMenu().add(0, toolbar.getMenu().size(), toolbar.getMenu().size(),
                        getContext().getString(R.string.operation_list_menu_point_operation))
                        .setOnMenuItemClickListener(new OperationsCheckMenuListener(this, featureId));

                toolbar.getMenu().add(0, toolbar.getMenu().size(), toolbar.getMenu().size(),
                        getContext().getString(R.string.rename_account_dialog_title))
                        .setOnMenuItemClickListener(new OperationsRenameMenuListener(this, featureId));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkStatusEvent(MarkStatusEvent event) {
        // Ignored when the request failed or the fragment isn't both added and resumed.
        if (!event.isFailed() && isAdded() && isResumed()) {

            // -1 means no row is selected.
            if (selectedPosition == -1) {
                return;
            }

            // Only a "checked" status adds the flag; other statuses leave the row's flags
            // unchanged. The entry at selectedPosition must be an OperationEntryOperation or the
            // cast fails.
            if (event.getStatus().getStatus().equalsIgnoreCase("checked")) {
                final OperationEntryOperation operation = (OperationEntryOperation) operationRecyclerAdapter.getEntry(selectedPosition);
                operation.getOperation().getFlags().add("CHECKED");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationEvent(OperationEvent event) {
        if (!event.isFailed()) {
            // A successful load is stored as the selected operation; nothing is redrawn here.
            dataStore.selectedOperation = event.response.getOperation();
        } else {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.showErrorWithRetry(getString(R.string.error_default),
                        event.getMessage(), null, getFeaturePath(), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //Not implemented
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationsEvent(final OperationsEvent event) {
        // The shimmer and loader are hidden whether the request failed or not.
        hideShimmer();
        animateLoader(false, operationRecyclerAdapter.getItemCount() - 1);
        if (!event.isFailed()) {

            // The new page is appended to the store, so a later onResume can show it without
            // fetching.
            dataStore.operations.addAll(event.response.getOperations());

            final OperationsResponse response = event.response;
            final boolean isComplete = event.isComplete;

            // The cursor is cleared first and then set from any action that has a
            // continuationToken param; the last match wins. A null cursor means no further page.
            setNextCursor(null);
            if (response.getActions() != null) {
                for (ActionLink actionLink : response.getActions()) {
                    if (actionLink.getApi() != null
                            && actionLink.getApi().getParams() != null
                            && actionLink.getApi().getParams().has("continuationToken")) {
                        setNextCursor(actionLink.getApi().getParams().get("continuationToken").getAsString());
                    }
                }
            }

            // isComplete false means this page starts a new list: rows and adapter are emptied and
            // showOperationList rebuilds them. True means rows are appended with appendOperations.
            if (!isComplete) {
                entries.clear();
                operationRecyclerAdapter.clearEntries();
            }

            Runnable r = () -> {
                // buildEntries gets a copy of the response list.
                entries.addAll(buildEntries(new ArrayList<Operation>(response.getOperations())));
                if (!isComplete) {
                    showOperationList(entries);
                } else {
                    appendOperations(entries);
                }
            };

            final Activity activity = getActivity();
            if (activity != null) {
                // This handler already runs on the main thread, so runOnUiThread runs the block at
                // once and the checks below see the new rows. Without an activity the rows are not
                // added.
                activity.runOnUiThread(r);
            }

        }

        // No rows and no cursor shows the empty view. No rows but a cursor shows the more button
        // and freezes the list. Otherwise the list is shown.
        if (entries.isEmpty() && getNextCursor() == null) {
            noOperations.setVisibility(View.VISIBLE);
        } else if (entries.isEmpty() && getNextCursor() != null) {
            buttonMoreOperations.setVisibility(View.VISIBLE);
            getOperationsRecyclerView().setLayoutFrozen(true);
            operationsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            operationsRecyclerView.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setRefreshing(false);

        // Scrolling is turned back on and the refresh spinner stops on every reply.
        linearLayoutManager.setScrollEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountDetailsEvent(AccountDetailsEvent event) {
        final boolean isFailed = event.isFailed();

        boolean externalAccount = false;

        // On failure the previous details stay in the store and the header is redrawn from them.
        if (!isFailed) {
            dataStore.accountDetails = event.details;
        }

        if (dataStore.accountDetails != null) {

            if (dataStore.accountDetails.getAccount() != null && dataStore.accountDetails.getAccount().getAccountKey() != null) {
                // Whether the account is external comes from the stored account's flags, not from
                // the details. External accounts never get the single incoming row.
                Account storedAccount = dataStore.findAccountByKey(dataStore.accountDetails.getAccount().getAccountKey());
                if (storedAccount != null) {
                    externalAccount = storedAccount.getFlags() != null
                            && storedAccount.getFlags().contains("EXTERNAL_ACCOUNT");
                }
            }

            // Without incoming cards, the amount and currency come from the last
            // pendingMovementsWithoutCreditCards balance, defaulting to 0 EUR.
            if (!hasIncomingCards) {
                double incomingSum = 0;
                String currency = "EUR";

                if (dataStore.accountDetails.getAccount() != null && dataStore.accountDetails.getAccount().getBalances() != null) {
                    for (AccountBalance balance : dataStore.accountDetails.getAccount().getBalances()) {
                        if (balance.getId().equalsIgnoreCase("pendingMovementsWithoutCreditCards")) {
                            incomingSum = balance.getAmount();
                            currency = balance.getCurrency();
                        }
                    }
                }

                if (!externalAccount) {
                    showIncomingsSum(incomingSum, currency);
                }
            } else {
                final AccountDetails details = dataStore.accountDetails;
                boolean showIncomings = false;

                if (details.getAccount() != null && details.getAccount().getBalances() != null) {
                    // Cards are shown only when the details list at least one attached product and
                    // the loaded account reports incoming card values; otherwise the plain sum is
                    // used.
                    if (details.getAttachedProducts().size() >= 1 && this.account.hasIncomingCardsValues()) {
                        showIncomings = true;
                    }
                }

                if (showIncomings) {
                    AccountBalance incomingBalance = null;
                    AccountBalance cardsIncomingBalance = null;
                    AccountBalance upcomingBalance = null;
                    for (AccountBalance balance : details.getAccount().getBalances()) {
                        if (balance.getId().equalsIgnoreCase("pendingMovementsWithCreditCards")) {
                            cardsIncomingBalance = balance;
                        }
                        if (balance.getId().equalsIgnoreCase("pendingMovementsWithoutCreditCards")) {
                            incomingBalance = balance;
                        }
                        if (balance.getId().equalsIgnoreCase("upcomingAccountBalance")) {
                            upcomingBalance = balance;
                        }
                    }

                    // The second balance under the cards is the upcoming account balance with
                    // auto-cas on, and the card incoming balance with it off. Either may be null
                    // if the id is missing.
                    if (BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
                        showIncomingCards(incomingBalance, upcomingBalance);
                    } else {
                        showIncomingCards(incomingBalance, cardsIncomingBalance);
                    }
                } else {
                    double incomingSum = 0;
                    String currency = "EUR";
                    if (details.getAccount() != null && details.getAccount().getBalances() != null) {
                        for (AccountBalance balance : details.getAccount().getBalances()) {
                            if (balance.getId().equalsIgnoreCase("pendingMovementsWithoutCreditCards")) {
                                incomingSum = balance.getAmount();
                                currency = balance.getCurrency();
                            }
                        }
                    }

                    if (!externalAccount) {
                        showIncomingsSum(incomingSum, currency);
                    }
                }
            }
        } else {
            // With no details at all, a zero EUR incoming row is shown.
            showIncomingsSum(0, "EUR");
        }

        if (getContext() != null && dataStore.accountDetails != null && dataStore.accountDetails.getAccount() != null) {
            final Account account = dataStore.accountDetails.getAccount();
            // The negative color is the default; only a balance above zero switches to the
            // positive color, so zero shows as negative.
            headerAmountText.setTextColor(ContextCompat.getColor(getContext(), R.color.balanceNegativeColor));
            headerAmountText.setText(androidx.core.content.util.AppUtils.formatValue(account.getBalance()));
            headerAmountText.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(account.getCurrency()));

            // With auto-cas on, the overdraft line shows the account overdraft and is visible only
            // when an overdraft action exists. With it off, the line shows the
            // upcomingAccountBalance label and amount, or is hidden if that balance is missing.
            if (BaseApplication.getSettings().isSoldeAutoCasEnabled()) {
                overdraftAmount.setText(androidx.core.content.util.AppUtils.formatValue(account.getOverdraft()));
                overdraftAmount.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(account.getCurrency()));
                headerOverdraftLayout.setVisibility(View.GONE);
                if (dataStore.accountDetails.getActions() != null) {
                for (ActionLink actionLink : dataStore.accountDetails.getActions()) {
                    if (actionLink.getFeatureId().equals("customer.accounts_bank_overdraft")) {
                        headerOverdraftLayout.setVisibility(View.VISIBLE);
                    }
                }
                }
            } else {
                final AccountBalance overdraftBalance = account.getBalanceWithId("upcomingAccountBalance");
                if (overdraftBalance != null) {
                    overdraftLabel.setText(overdraftBalance.getLabel());

                    final String overdraftFormattedAmount = androidx.core.content.util.AppUtils.formatValue(overdraftBalance.getAmount());
                    overdraftAmount.setText(overdraftFormattedAmount);
                    overdraftAmount.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(overdraftBalance.getCurrency()));
                    headerOverdraftLayout.setVisibility(View.VISIBLE);
                } else {
                    headerOverdraftLayout.setVisibility(View.GONE);
                }
            }

            if (dataStore.accountDetails.getAccount().getBalance() > 0) {
                headerAmountText.setTextColor(getContext().getColor(R.color.balancePositiveColor));
            }
            headerLabelText.setText(dataStore.accountDetails.getAccount().getLabel());
            headerIbanText.setText(dataStore.accountDetails.getAccount().getReferenceLabel());
        }
        // The menu is rebuilt because the actions come with the details.
        updateToolbarMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountRenameEvent(AccountRenameEvent event) {
        if (!event.isFailed()) {
            // The new label is read from the stored details, not from the event.
            headerLabelText.setText(dataStore.accountDetails.getAccount().getLabel());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without arguments, or with an account key missing from the store, the fragment leaves
        // and does nothing more.
        if (getArguments() == null) {
            navigateBack();
            return;
        }

        dataStore = AccountsState.getInstance();
        if (dataStore.findAccountByKey(getAccountKey()) == null) {
            navigateBack();
            return;
        } else {
            account = dataStore.findAccountByKey(getAccountKey());

            final String currentAccountId = getAccountKey();
            // The details reply comes back as an AccountDetailsEvent and fills the header and
            // menu.
            runOnActivity(() -> OperationApi.fetchAccount(currentAccountId, getFeaturePath()));

            attachedProducts = account.getAttachedProducts();
            hasIncomingCards = account.hasIncomingCardsValues();

            updateToolbarMenu();

            getOperationRecyclerAdapter().setSelectionEnabled(false);
            operationsRecyclerView.setNestedScrollingEnabled(true);
            operationsRecyclerView.setHasFixedSize(false);
            operationRecyclerAdapter.clearEntries();

            // Cached operations are shown right away; otherwise the shimmer shows and the first
            // page is requested.
            if (dataStore.operations != null && dataStore.operations.size() > 0) {
                showOperationList(buildEntries(new ArrayList<>(dataStore.operations)));
            } else {
                showShimmer();
                retryLoad(getAccountKey());
            }

            // Default shifts for a header with no card cell. They replace any values
            // showIncomingCards left in the static fields.
            amountTranslation = androidx.core.content.util.AppUtils.dpToPx(requireContext(), -48); // Original translation for the amount title
            detailsTranslation = androidx.core.content.util.AppUtils.dpToPx(requireContext(), 42); // Original translation for the incoming section

            if (offsetListener == null) {
                offsetListener = (appBarLayout, verticalOffset) -> {

                    // seekPosition runs from 0 when expanded to 1 when collapsed. Example: halfway
                    // gives progress 0.5, alpha 0.125, and a decelerated alpha of 1 - 0.875²,
                    // about 0.23, so the header fades well before it is fully collapsed.
                    float seekPosition = ((float)Math.abs(verticalOffset)/(float)appBarLayout.getTotalScrollRange());

                    collapseProgress = 1 - seekPosition;
                    alphaValue = collapseProgress * collapseProgress * collapseProgress;
                    if (headerSynthesisLayout != null) {
                        headerSynthesisLayout.setAlpha(new DecelerateInterpolator().getInterpolation(alphaValue));
                    }

                    if (incomingCardView != null) {
                        incomingCardView.setAlpha(new DecelerateInterpolator().getInterpolation(alphaValue));
                    }

                    if (headerOverdraftLayout != null) {
                        headerOverdraftLayout.setAlpha(new DecelerateInterpolator().getInterpolation(alphaValue));
                    }

                    if (headerAmountText != null) {
                        // The shifts shrink linearly to zero as the bar collapses.
                        headerAmountText.setTranslationY(amountTranslation * collapseProgress);
                    }

                    if (operationsDetailsLayout != null) {
                        operationsDetailsLayout.setTranslationY(detailsTranslation * collapseProgress);
                    }

                    // Corner rounding goes from 100 percent when expanded to 0 when collapsed.
                    float percentage = 100 - (seekPosition *100);

                    if (mainCollapsingLayout != null) {
                        mainCollapsingLayout.setPercentRounded(percentage);
                    }

                };
            }

            appBarLayout.addOnOffsetChangedListener(offsetListener);

            setupSwipeButtons();

            if (getContext() != null) {
                swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.formTextColor),
                        getContext().getResources().getColor(R.color.errorBgColor));
            }

            swipeRefreshLayout.setOnRefreshListener(new OperationsRefreshListener(this));
            if (account != null) {
                headerAmountText.setText(androidx.core.content.util.AppUtils.formatValue(account.getBalance()));
                headerAmountText.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(account.getCurrency()));
                headerLabelText.setText(account.getLabel());
                headerIbanText.setText(account.getReferenceLabel());
            }

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requireActivity().onBackPressed();
                }
            });

            mainCollapsingLayout.setGradientColor(ContextCompat.getColor(requireContext(), R.color.gradientHeaderStart),
                    requireContext().getColor(R.color.gradientHeaderEnd), 135);

            // updateToolbarMenu has already run above, so this tooltip appears on its next call,
            // such as after the details event.
            if (!PreferencesStore.getBoolean(PreferenceKey.USER_OPERATION_TOOLTIP_SEEN)) {
                tooltip = androidx.core.content.util.AppUtils.createTooltip(requireContext(), anchorView,
                        Html.fromHtml(getString(R.string.operation_list_actions_tooltip)).toString());
            }

            // entries is rebuilt from whatever the store holds now, since appendOperations later
            // relies on it matching the adapter.
            entries.clear();
            entries.addAll(buildEntries(dataStore.operations));
            showOperationList(entries);

            CustomerLifecycleObserver.getOrCreate((CustomerActivity) requireActivity())
                    .observeRefresh(CustomerLifecycleObserver.RefreshType.AUTO_REFRESH);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model lives in the activity's store, so search screens opened from here share
        // this instance. It is reset to this fragment's account each time the view is created.
        final AdvancedSearchViewModel advancedSearchViewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                new AdvancedSearchViewModelFactory(getFeaturePath())).get(AdvancedSearchViewModel.class);

        advancedSearchViewModel.resetAccount(getAccountKey());
    }

    @Override
    protected int getRecyclerViewId() {
        // Id of the operations list in fragment_operations.
        return R.id.operationsRecyclerView;
    }

    /**
     * Leaves this screen as the back button would.
     */
    private void navigateBack() {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
