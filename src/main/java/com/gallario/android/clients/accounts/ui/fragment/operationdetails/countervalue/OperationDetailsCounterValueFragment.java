/*
 * Shows the details of an operation whose related operations are listed under a collapsing header.
 * On resume, if no operation is held yet, it fetches one by the "resourceId" argument through
 * OperationApi and handles the reply in onOperationEvent; otherwise it rebuilds the screen from
 * the operation it already holds. Both paths store the operation as AccountsState's
 * pendingOperation, then bind the header, build the dated list and set up the toolbar menu, and
 * all three read that shared state. A menu item toggles an edit mode in which clicks collect
 * operations in AccountsState.filteredOperations for OperationMultiSelectListener to flag. Outside
 * edit mode, a click opens this same feature for the tapped operation and a long click flips its
 * "CHECKED" flag directly.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.countervalue;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.CounterValueOperationsAdapter;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.adapter.item.CheckableOperationViewHolder;
import com.gallario.android.clients.accounts.events.OperationEvent;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationEntryDate;
import com.gallario.android.clients.accounts.model.OperationEntryOperation;
import com.gallario.android.clients.accounts.model.OperationResponse;
import com.gallario.android.clients.accounts.model.RelatedOperation;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationDetailsCounterValueFragment extends BaseFragment
        implements CounterValueOperationsAdapter.OperationClickListener {
    AppBarLayout appBarLayout;
    BaseTextView amountTextView;
    BaseTextView synthesisLabelView;
    RecyclerView incomingsRecyclerView;
    LinearLayout synthesisLayout;
    RoundedCollapsingToolbarLayout collapsingToolbar;
    /**
     * This is a boxed flag that the menu item and OperationMultiSelectListener both flip; the
     * listener writes it directly through package access.
     */
    Boolean editMode = false;
    Toolbar toolbar;
    CounterValueOperationsAdapter adapter;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Resting translations captured in onCreateView; the offset listener scales them toward zero
     * as the bar collapses.
     */
    private float headerTranslationY;
    private float listTranslationY;
    /**
     * Stays null until an OperationEvent succeeds; when it is non-null, onResume rebuilds the
     * screen from it instead of fetching again.
     */
    private Operation operation;

    @Override
    public String getFeaturePath() {
        // The same path is used for the tracking calls below and as the feature opened when a
        // related operation is tapped.
        return "customer.accounts_bank_movements_details";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_operation_counter_values, container, false);
        toolbar = view.findViewById(R.id.actionToolbar);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        amountTextView = view.findViewById(R.id.headerAmountTextView);
        synthesisLabelView = view.findViewById(R.id.headerSynthesisLabel);
        incomingsRecyclerView = view.findViewById(R.id.incomingsRecyclerView);
        synthesisLayout = view.findViewById(R.id.headerSynthesisLayout);
        collapsingToolbar = view.findViewById(R.id.mainCollapsing);
        // These values are read before any offset change, so the listener always scales from the
        // layout's resting positions.
        headerTranslationY = amountTextView.getTranslationY();
        listTranslationY = incomingsRecyclerView.getTranslationY();

        // The listener is created once per fragment and reads instance fields, so after a new view
        // is inflated it animates the current views.
        if (offsetListener == null) {
            offsetListener = (appBarLayout, i) -> {
                // i is zero when the bar is fully expanded and grows negative while it collapses.
                // For example, with a scroll range of 300 and i = -150: percent is 0.5, opacity
                // 0.5, scale 0.125, the interpolated alpha is 1 - 0.875² ≈ 0.23, and the rounding
                // is 50.
                float offset = Math.abs((float) i);
                float percent = offset / appBarLayout.getTotalScrollRange();
                float opacity = 1 - percent;
                float scale = opacity * opacity * opacity;
                synthesisLayout.setAlpha(new DecelerateInterpolator().getInterpolation(scale));
                amountTextView.setTranslationY(headerTranslationY * opacity);
                incomingsRecyclerView.setTranslationY(listTranslationY * opacity);
                float rounding = 100f - (percent * 100);
                if (collapsingToolbar != null) {
                    collapsingToolbar.setPercentRounded(rounding);
                }
            };
        }
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        // The adapter is created here but only attached to the list in loadRelatedOperations.
        adapter = new CounterValueOperationsAdapter(requireContext(), this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no operation held, the id must come from the arguments; if it is absent, only the
        // error dialog is shown.
        if (this.operation == null)
            if (getArguments() != null && getArguments().containsKey("resourceId")) {
                // The progress tracker shown here is hidden in onOperationEvent on both success
                // and failure.
                getTracker().show();
                // Since the key is known to exist, the default only applies when the stored value
                // is null.
                String operationId = getArguments().getString("resourceId", "");
                runOnActivity(() -> trackOperationOpened(operationId));
            } else {
                showErrorDialog();
            }
        else {
            // Otherwise the field is restored as the provider's pendingOperation and the screen is
            // rebuilt from it.
            AccountsState.getInstance().pendingOperation = operation;
            Runnable r = this::bindOperationHeader;
            Activity a;
            if ((a = getActivity()) != null)
                a.runOnUiThread(r);
            loadRelatedOperations();
            setupToolbarMenu();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationEvent(OperationEvent event) {
        OperationResponse response;
        // The response is only read when the event has not failed, and a missing response is
        // treated like a failure.
        if (event.isFailed() || (response = event.response) == null) {
            getTracker().hide();
            showErrorDialog();
            return;
        }

        // Must be stored as pendingOperation before the calls below, because bindOperationHeader
        // and loadRelatedOperations read it from there.
        operation = response.getOperation();
        AccountsState.getInstance().selectedOperation = operation;
        AccountsState.getInstance().pendingOperation = operation;
        if (AccountsState.getInstance().pendingOperation != null) {
            // The snapshot is replaced with the inner Operation of each related entry, in their
            // order.
            AccountsState.getInstance().operationsSnapshot.clear();
            for (RelatedOperation i : operation.getRelatedOperations())
                AccountsState.getInstance().operationsSnapshot.add(i.getOperation());
        }

        Runnable r = this::bindOperationHeader;
        Activity a;
        if ((a = getActivity()) != null)
            a.runOnUiThread(r);
        loadRelatedOperations();
        setupToolbarMenu();
        getTracker().hide();
    }

    /**
     * The gradient is applied only while attached. The text reads pendingOperation, which must be
     * non-null here. The formatted amount is set first and the currency symbol is appended after
     * it.
     */
    public void bindOperationHeader() {
        if (getContext() != null)
            collapsingToolbar.setGradientColor(
                ContextCompat.getColor(
                        getContext(),
                        R.color.gradientHeaderStart),
                getContext().getColor(R.color.gradientHeaderEnd),
                135);

        Operation operation = AccountsState.getInstance().pendingOperation;
        amountTextView.setText(androidx.core.content.util.AppUtils.formatValue(operation.getAmount()));
        amountTextView.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(operation.getCurrency()));
        synthesisLabelView.setText(AccountsState.getInstance().pendingOperation.getOperationLabel().getBody());
    }

    public void loadRelatedOperations() {
        // The field is resynced from shared state, so later onResume calls take the rebuild path
        // with this operation.
        operation = AccountsState.getInstance().pendingOperation;
        AccountsState.getInstance().operationsSnapshot.clear();
        for (RelatedOperation i : operation.getRelatedOperations())
            AccountsState.getInstance().operationsSnapshot.add(i.getOperation());

        incomingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        incomingsRecyclerView.setNestedScrollingEnabled(false);
        incomingsRecyclerView.setHasFixedSize(false);
        incomingsRecyclerView.setAdapter(adapter);
        List<Operation> operations = AccountsState.getInstance().operationsSnapshot;
        ArrayList<BaseOperationEntry> entries = new ArrayList<>();
        // previousDate holds the last dated operation's day. Undated operations get no header and
        // leave it unchanged, so dates A, A, none, B give: header A, op, op, op, header B, op.
        Date previousDate = null;
        for (Operation related : operations) {
            if (related.getOperationDate() != null) {
                // The date is parsed with a day-only pattern, so compareTo returning zero means
                // the same day.
                Date date = androidx.core.content.util.AppUtils.parseDate(related.getOperationDate().getDate(), "yyyy-MM-dd");
                // a date header precedes the first operation of each day
                if (previousDate == null || previousDate.compareTo(date) != 0) {
                    entries.add(new OperationEntryDate(date));
                }
                previousDate = date;
            }
            entries.add(new OperationEntryOperation(related));
        }
        adapter.setEntries(entries);
    }

    void setupToolbarMenu() {
        // Returns early when detached, because the menu item title needs a context.
        if (getContext() == null)
            return;
        // The menu is cleared before inflating so that repeated calls do not stack duplicate
        // items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_operation_list);
        // The added item's id and order equal the current item count, which places it after the
        // inflated items.
        toolbar.getMenu().add(0, toolbar.getMenu().size(), toolbar.getMenu().size(), getContext().getString(
                R.string.operation_list_menu_point_operation))
                .setOnMenuItemClickListener(
                        item -> {
                            // Flips the mode, then rebuilds the menu and list for it on the UI
                            // thread.
                            editMode = !editMode;
                            Runnable updateMode = this::updateEditMode;
                            Activity a;
                            if ((a = getActivity()) != null)
                                a.runOnUiThread(updateMode);
                            return false;
                        });

        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });
    }

    /**
     * Entering edit mode swaps in the edit menu, whose first item runs the bulk marking. Leaving
     * it restores the normal menu through setupToolbarMenu. Both branches refresh the adapter so
     * bound rows match the selection mode.
     */
    public void updateEditMode() {
        if (editMode) {
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.menu_operation_editmode);
            adapter.setSelectionMode(true);
            adapter.notifyDataSetChanged();
            toolbar.getMenu().getItem(0).setOnMenuItemClickListener(new OperationMultiSelectListener(this));
        } else {
            adapter.setSelectionMode(false);
            adapter.notifyDataSetChanged();
            setupToolbarMenu();
        }
    }

    /**
     * In edit mode, a click toggles the operation's membership in filteredOperations.
     * alreadyToggled means the row has already flipped its checked state, so it is not flipped a
     * second time.
     */
    public void onOperationClick(CheckableOperationViewHolder holder, int position,
                                 boolean alreadyToggled) {
        if (holder.getOperation() != null) {
            if (editMode) {
                if (AccountsState.getInstance().filteredOperations.contains(holder.getOperation())) {
                    AccountsState.getInstance().filteredOperations.remove(holder.getOperation());
                } else {
                    AccountsState.getInstance().filteredOperations.add(holder.getOperation());
                }
                if (!alreadyToggled)
                    holder.toggleChecked();
            } else {
                // Outside edit mode, tapping opens this same feature for the tapped operation.
                AccountsState.getInstance().selectedOperation = holder.getOperation();
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("resourceId", holder.getOperation().getId());
                    bundle.putBoolean("isFromDeferred", true);
                    // The flags are copied into an array sized to the list, and only when they
                    // exist.
                    if (holder.getOperation().getFlags() != null)
                        bundle.putStringArray("flags",
                                holder.getOperation().getFlags().toArray(
                                        new String[holder.getOperation().getFlags().size()])
                        );
                    // Only counter-value operations replace pendingOperation. currentIndex records
                    // the adapter position of the tap.
                    if (holder.getOperation().hasCounterValue())
                        AccountsState.getInstance().pendingOperation = holder.getOperation();
                    AccountsState.getInstance().currentIndex = position;
                    ((BaseActivity) getActivity()).openFeatureWithBundle(
                            "customer.accounts_bank_movements_details",
                            bundle
                    );
                }
            }
        }
    }

    /**
     * In edit mode, a long click only toggles set membership and leaves the row's checked state
     * alone. Otherwise it flips the "CHECKED" flag in place and reports the change with origin
     * "longClick"; operations without flags are ignored.
     */
    public void onOperationLongClick(
            final CheckableOperationViewHolder holder,
            final int position) {
        if (editMode) {
            if (AccountsState.getInstance().filteredOperations.contains(holder.getOperation()))
                AccountsState.getInstance().filteredOperations.remove(holder.getOperation());
            else
                AccountsState.getInstance().filteredOperations.add(holder.getOperation());
        } else if (holder.getOperation().getFlags() != null) {
            if (!holder.getOperation().getFlags().contains("CHECKED")) {
                holder.getOperation().getFlags().add("CHECKED");
                postCheckChangeTracking(holder.getOperation().getAccountKey(), holder.getOperation().getId(), true, "longClick");
            } else {
                holder.getOperation().getFlags().remove("CHECKED");
                postCheckChangeTracking(holder.getOperation().getAccountKey(), holder.getOperation().getId(), false, "longClick");
            }
        }
    }

    public void trackCheckChange(String accountKey, String operationId, boolean marked, String origin) {
        OperationApi.markOperation(accountKey, operationId, marked,
                origin, "customer.accounts_bank_movements_details");
    }

    /**
     * The report is dispatched through runOnActivity and is not sent inline.
     */
    public void postCheckChangeTracking(String accountKey, String id, boolean isChecked, String from) {
        runOnActivity(() -> trackCheckChange(accountKey, id, isChecked, from));
    }

    /**
     * Fetches the operation by id under this screen's feature path.
     */
    public void trackOperationOpened(String o) {
        OperationApi.fetchOperation(o, "customer.accounts_bank_movements_details", null);
    }
}
