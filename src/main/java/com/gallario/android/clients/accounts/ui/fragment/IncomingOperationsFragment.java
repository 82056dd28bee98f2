/*
 * Lists pending incoming operations of one account. onCreateView finds the account from the
 * "accountKey" argument, shows the pending amount in the header and, while the list is empty, asks
 * OperationApi for the incoming operations. onIncomingsEvent then groups the returned operations
 * under date headers and hands them to IncomingOperationsAdapter. An app-bar offset listener fades
 * the header summary and moves the amount and list up as the bar collapses.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.IncomingOperationsAdapter;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.events.IncomingOperationsEvent;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.accounts.model.AccountBalance;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.IncomingEntryOperation;
import com.gallario.android.clients.accounts.model.IncomingOperation;
import com.gallario.android.clients.accounts.model.OperationEntryDate;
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

public class IncomingOperationsFragment extends BaseFragment {

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    BaseTextView amountView;
    BaseTextView noOperationView;
    RecyclerView recyclerView;
    LinearLayout synthesisLayout;
    RoundedCollapsingToolbarLayout collapsingToolbar;
    IncomingOperationsAdapter operationsAdapter;

    /**
     * Resting translations read from the layout before the listener starts scaling them.
     */
    private float headerTranslationY;
    private float recyclerTranslationY;
    private Account account;
    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operations_incomings, container, false);

        toolbar = view.findViewById(R.id.actionToolbar);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        amountView = view.findViewById(R.id.headerAmountTextView);
        noOperationView = view.findViewById(R.id.noOperation);
        recyclerView = view.findViewById(R.id.incomingsRecyclerView);
        synthesisLayout = view.findViewById(R.id.headerSynthesisLayout);
        collapsingToolbar = view.findViewById(R.id.mainCollapsing);

        headerTranslationY = amountView.getTranslationY();
        recyclerTranslationY = recyclerView.getTranslationY();
        if (offsetListener == null) {
            // Ratio is the collapsed share of the scroll range. An offset of -100 in a 200 range
            // gives ratio 0.5 and alpha 0.5. The fade input is then 0.125 before the interpolator,
            // both translations sit at half their resting value, and rounding is 50 percent.
            offsetListener = (appBarLayout, verticalOffset) -> {
                float ratio = Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange();
                float alpha = 1f - ratio;
                synthesisLayout.setAlpha(new DecelerateInterpolator().getInterpolation(alpha * alpha * alpha));
                amountView.setTranslationY(headerTranslationY * alpha);
                recyclerView.setTranslationY(recyclerTranslationY * alpha);
                float percentRounding = 100f - ratio * 100f;
                if (collapsingToolbar != null) {
                    collapsingToolbar.setPercentRounded(percentRounding);
                }
            };
        }
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        // Created before the argument checks but attached to the recycler view only when the
        // account is found.
        operationsAdapter = new IncomingOperationsAdapter(requireContext());
        // Back button click override
        toolbar.setNavigationOnClickListener(new IncomingBackClickListener(this));
        if (getArguments() != null) {
            if (getArguments().containsKey("accountKey")) {
                final String accountKey = getArguments().getString("accountKey");
                account = AccountsState.getInstance()
                        .findAccountByKey(accountKey);
                // An unknown account shows the error dialog and returns the view with no adapter
                // attached and no request sent.
                if (account == null) {
                    showErrorDialog();
                    return view;
                }
                if (getContext() != null) {
                    collapsingToolbar.setGradientColor(
                            ContextCompat.getColor(getContext(), R.color.gradientHeaderStart),
                            getContext().getColor(R.color.gradientHeaderEnd), 135);
                }
                // Only the balance with id "pendingMovementsWithoutCreditCards" is shown, and if
                // none matches, the amount keeps its layout text. Without account details, a zero
                // amount in EUR is shown.
                if (AccountsState.getInstance().accountDetails != null) {
                    for (AccountBalance balance : AccountsState.getInstance().accountDetails.getAccount().getBalances()) {
                        if (balance.getId().equalsIgnoreCase("pendingMovementsWithoutCreditCards")) {
                            amountView.setText(androidx.core.content.util.AppUtils.formatValue(balance.getAmount()));
                            amountView.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol(balance.getCurrency()));
                        }
                    }
                } else {
                    amountView.setText(androidx.core.content.util.AppUtils.formatValue(0.0));
                    amountView.append(androidx.core.content.util.AppUtils.getFormattedCurrencySymbol("EUR"));
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(operationsAdapter);
                // The fetch runs only while the adapter is empty and account details exist. It
                // takes the account key from the account details rather than from the argument,
                // and the incoming-cards flag from the found account.
                if (operationsAdapter.getItemCount() == 0 && AccountsState.getInstance().accountDetails != null) {
                    runOnActivity(() -> OperationApi.fetchIncomingOperations(
                            AccountsState.getInstance().accountDetails.getAccount().getAccountKey(),
                            account.hasIncomingCardsValues(),
                            "customer.accounts_bank_movements"));
                }
            } else {
                showErrorDialog();
            }
        } else {
            showErrorDialog();
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomingsEvent(IncomingOperationsEvent event) {
        // A failure leaves the list as it was and shows the error with a click handler that does
        // nothing.
        if (event.isFailed()) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default), event.getMessage(), null, "customer.accounts_bank_incoming", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        } else {
            List<IncomingOperation> operations = event.operations;
            List<BaseOperationEntry> entries = new ArrayList<>();
            // Holds the previous dated operation's day, and a header is added whenever the day
            // changes. Days A, A, B give header A, two rows, then header B and one row. An
            // operation without a date gets no header and does not reset this value.
            Date lastDate = null;
            for (IncomingOperation operation : operations) {
                if (operation.getOperationDate() != null) {
                    // Dates are parsed with the yyyy-MM-dd pattern, so time of day plays no part
                    // in the grouping.
                    Date operationDate = androidx.core.content.util.AppUtils.parseDate(operation.getOperationDate(), "yyyy-MM-dd");
                    if (lastDate == null || lastDate.compareTo(operationDate) != 0) {
                        OperationEntryDate entryDate = new OperationEntryDate(operationDate);
                        entries.add(entryDate);
                    }
                    lastDate = operationDate;
                }
                IncomingEntryOperation entry = new IncomingEntryOperation(operation);
                entries.add(entry);
            }
            // Every operation adds at least one entry, so the empty view shows only when the event
            // had no operations.
            noOperationView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
            operationsAdapter.setEntries(entries);
            operationsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        // The same path is sent with this fragment's fetch request and its fetch-error dialog.
        return "customer.accounts_bank_incoming";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

}
