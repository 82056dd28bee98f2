/*
 * Shows the operations of one card for the feature
 * "customer.accounts_credit_card_systematicauthorization_movements": a header with a balance and
 * labels sits over a list that mixes date headers with operations. onCreateView binds the views,
 * fills the header from the arguments (or empty defaults) and attaches an OperationAdapter.
 * onResume then calls loadOperations, which fetches data for the "creditCardKey" argument and
 * passes it through showBalance and buildEntries into the adapter. onActionLinkEvent feeds the
 * same two steps from a JSON response delivered on the main thread. Error paths show a zero EUR
 * balance and an error with retry from the hosting BaseActivity.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.cas.repository.CASOperationRepository;
import com.gallario.android.clients.accounts.list.OperationAdapter;
import com.gallario.android.clients.accounts.api.response.CASOperationResponse;
import com.gallario.android.clients.accounts.model.AccountBalance;
import com.gallario.android.clients.accounts.model.BaseOperationEntry;
import com.gallario.android.clients.accounts.model.CASOperationEntryOperation;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationEntryDate;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CASOperationsFragment extends BaseFragment {
    Toolbar toolbar;

    AppBarLayout appBarLayout;

    BaseTextView amountText;

    BaseTextView synthesisSubLabel;

    BaseTextView synthesisLabel;

    View loadingView;

    View amountLayout;

    RecyclerView operationsList;

    LinearLayout synthesisLayout;

    RoundedCollapsingToolbarLayout collapsingToolbar;

    BaseTextView noOperationText;

    OperationAdapter adapter;

    /**
     * Created only once per fragment instance, so a recreated view adds the same listener object
     * to its new app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Starting translationY of the amount layout and of the list, read in onCreateView right after
     * inflation.
     */
    float amountTranslationY, listTranslationY;

    /**
     * Takes the height in dp and converts it to pixels with the screen density before applying it
     * to the collapsing toolbar; at density 2.0, 160 dp becomes 320 px. Must run after
     * collapsingToolbar is bound in onCreateView.
     */
    private void setHeaderHeight(int height) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        collapsingToolbar.setLayoutParams(params);
    }

    /**
     * Walks the operations in the given order and inserts an OperationEntryDate before an
     * operation whenever its date differs from the last dated operation seen. It does not sort, so
     * only consecutive runs of one date share a header. Undated operations get no header and leave
     * the current date unchanged: dates A, A, none, A, B give header A, the two A operations, the
     * undated one, the third A operation, header B, then the B operation. Empty input gives an
     * empty list.
     */
    private List<BaseOperationEntry> buildEntries(ArrayList<Operation> operations) {
        ArrayList<BaseOperationEntry> entries = new ArrayList<>();
        Date currentDate = null;

        Date operationDate;
        for (Operation operation : operations) {
            if (operation.getOperationDate() != null) {
                // Only the year-month-day part is parsed, so two operations on the same day
                // compare equal.
                operationDate = AppUtils.parseDate(operation.getOperationDate().getDate(), "yyyy-MM-dd");
                if (currentDate == null || currentDate.compareTo(operationDate) != 0) {
                    entries.add(new OperationEntryDate(operationDate));
                }
                currentDate = operationDate;
            }

            entries.add(new CASOperationEntryOperation(operation));
        }

        return entries;
    }

    /**
     * Swaps the loading view for the amount. The text is the formatted balance with the formatted
     * currency symbol appended after it.
     */
    public void showBalance(double balance, String currency) {
        loadingView.setVisibility(View.GONE);
        amountText.setVisibility(View.VISIBLE);
        amountText.setText(AppUtils.formatValue(balance));
        amountText.append(AppUtils.getFormattedCurrencySymbol(currency));
    }

    /**
     * Needs a "creditCardKey" argument; without one the screen is left at once through goBack.
     * Each call builds a new repository and observes its result with the view lifecycle owner, so
     * delivery stops when the view is destroyed. Because onResume calls it, coming back to the
     * screen fetches again.
     */
    public void loadOperations() {
        if (getArguments() != null && getArguments().containsKey("creditCardKey")) {
            CASOperationRepository operationRepository = new CASOperationRepository();
            operationRepository.findCASOperations(getArguments().getString("creditCardKey", ""), "customer.accounts_credit_card_systematicauthorization_movements")
                    .observe(getViewLifecycleOwner(), (data) -> {
                        ApiResult result = (ApiResult) data;
                        // The ErrorState branch reads the response data and fills the header and
                        // list. The ErrorResult branch shows a zero EUR balance and an error with
                        // retry.
                        if (result instanceof ErrorState) {
                            CASOperationResponse response = (CASOperationResponse) result.getData();
                            ArrayList<Operation> operations = response.getOperations();

                            showBalance(response.getBalance(), response.getBalanceCurrency());

                            List<BaseOperationEntry> entries = buildEntries(operations);

                            // The empty-state text is shown exactly when buildEntries produced
                            // nothing, which happens only when there are no operations.
                            noOperationText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.setOperations(entries);
                            // The whole list is redrawn because the adapter's entries were
                            // replaced as a whole.
                            adapter.notifyDataSetChanged();
                        } else if (result instanceof ErrorResult) {
                            showBalance(0, "EUR");

                            // getActivity can be null once the fragment is detached, so the error
                            // is shown only while it is attached.
                            BaseActivity activity = ((BaseActivity) getActivity());
                            if (activity != null) {
                                activity.showErrorWithRetry(
                                        getString(R.string.error_default),
                                        result.getError(),
                                        null,
                                        "customer.accounts_credit_card_systematicauthorization_movements",
                                        null,
                                        new CasInnerBackClickListener(this));
                            }
                        }
                    });
        } else {
            goBack();
        }
    }

    /**
     * Handles responses from action links, delivered on the main thread. Only events for this
     * screen's feature id fill the list; any other successful event just resets the header to a
     * zero EUR balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionLinkEvent(ConsumedApiActionLinkEvent event) {
        if (event.isFailed()) {
            showBalance(0, "EUR");
            BaseActivity activity = ((BaseActivity) getActivity());
            if (activity != null) {
                activity.showErrorWithRetry(
                        getString(R.string.error_default),
                        event.getMessage(),
                        null,
                        "customer.accounts_credit_card_systematicauthorization_movements",
                        null,
                        (view) -> {

                        });
            }
        } else {
            if (event.getActionFeatureId().equalsIgnoreCase("customer.accounts_credit_card_systematicauthorization_movements")) {
                try {
                    JSONObject object = new JSONObject(event.getJsonResponse());
                    ArrayList<Operation> operations = new ArrayList<>();
                    // Defaults for fields the response leaves out: a zero balance in EUR and no
                    // operations.
                    double balance = 0.0;
                    String balanceCurrency = "EUR";

                    if (object.has("balance")) {
                        balance = object.getDouble("balance");
                    }

                    if (object.has("balanceCurrency")) {
                        balanceCurrency = object.getString("balanceCurrency");
                    }

                    if (object.has("operations")) {
                        JSONArray jsonOperations = object.getJSONArray("operations");
                        Gson responseParser = new Gson();
                        // Gson needs a TypeToken to keep the element type of the generic list. The
                        // array is turned back into text first because Gson reads a string here.
                        operations = responseParser.fromJson(jsonOperations.toString(),
                                new TypeToken<ArrayList<Operation>>() {
                                }.getType());
                    }

                    showBalance(balance, balanceCurrency);

                    List<BaseOperationEntry> entries = buildEntries(operations);
                    adapter.setOperations(entries);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showBalance(0, "EUR");
            }
        }
    }

    /**
     * Binds the views, captures the starting translations, wires the app bar listener and back
     * button, and sets up the header and list. The operations themselves load later, in onResume.
     * The loader stays visible and the amount hidden until showBalance runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operations_cas, container, false);
        toolbar = rootView.findViewById(R.id.actionToolbar);
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        amountText = rootView.findViewById(R.id.headerAmountTextView);
        synthesisSubLabel = rootView.findViewById(R.id.headerSynthesisSubLabel);
        synthesisLabel = rootView.findViewById(R.id.headerSynthesisLabel);
        loadingView = rootView.findViewById(R.id.progress_loader);
        amountLayout = rootView.findViewById(R.id.headerAmountLayout);
        operationsList = rootView.findViewById(R.id.casOperationsRecyclerView);
        synthesisLayout = rootView.findViewById(R.id.headerSynthesisLayout);
        collapsingToolbar = rootView.findViewById(R.id.mainCollapsing);
        noOperationText = rootView.findViewById(R.id.noOperation);

        // Read before the offset listener is attached, so these hold the layout's own translation
        // values.
        amountTranslationY = amountLayout.getTranslationY();
        listTranslationY = operationsList.getTranslationY();

        if (offsetListener == null) {
            offsetListener = new CasAppBarOffsetListener(this);
        }
        appBarLayout.addOnOffsetChangedListener(offsetListener);

        toolbar.setNavigationOnClickListener(new CasBackClickListener(this));

        if (getContext() != null) {
            // Paints the header with a two-color gradient at an angle of 135.
            collapsingToolbar.setGradientColor(ContextCompat.getColor(getContext(), R.color.gradientHeaderStart), getContext().getColor(R.color.gradientHeaderEnd), 135);
        }

        loadingView.setVisibility(View.VISIBLE);
        amountText.setVisibility(View.GONE);

        // The shared account state can supply a header label; the block below replaces it when the
        // arguments carry their own "label".
        if (AccountsState.getInstance().accountDetails != null && AccountsState.getInstance().accountDetails.getAccount() != null) {
            AccountBalance cardLabel = AccountsState.getInstance().accountDetails.getAccount().getBalanceWithId("pendingMovementsWithCreditCards");
            if (cardLabel != null) {
                synthesisLabel.setText(cardLabel.getLabel());
            }
        }

        // With a "label" argument the header shows the label, the "number" and the passed balance
        // and currency, and is 160 dp tall. Otherwise it is cleared to zero EUR and is 100 dp
        // tall. The amount set here stays hidden until showBalance makes it visible.
        if (getArguments() != null && getArguments().containsKey("label")) {
            synthesisLabel.setText(getArguments().getString("label", ""));
            synthesisSubLabel.setText(getArguments().getString("number", ""));
            amountText.setText(AppUtils.formatValue(getArguments().getDouble("balance", 0)));
            amountText.append(AppUtils.getFormattedCurrencySymbol(getArguments().getString("currency", "EUR")));
            setHeaderHeight(160);
        } else {
            synthesisLabel.setText("");
            synthesisSubLabel.setText("");
            amountText.setText(AppUtils.formatValue(0));
            amountText.append(AppUtils.getFormattedCurrencySymbol("EUR"));
            setHeaderHeight(100);
        }

        adapter = new OperationAdapter(requireContext());
        operationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, and the list size may change with each new set of entries.
        operationsList.setNestedScrollingEnabled(false);
        operationsList.setHasFixedSize(false);
        operationsList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads on every resume so the list reflects the latest data.
        loadOperations();
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_credit_card_systematicauthorization_movements";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Leaves this screen as the back button would.
     */
    private void goBack() {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
