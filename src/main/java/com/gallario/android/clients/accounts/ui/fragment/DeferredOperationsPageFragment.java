/*
 * Shows one tab's deferred operations: newInstance stores the tab position as "pageIndex",
 * onViewCreated binds to the activity-scoped DeferredTabsViewModel that DeferredOperationsFragment
 * fills, and onStart copies that tab's operations into the inherited recycler adapter, showing the
 * empty view when there are none.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.ui.viewmodel.DeferredTabsViewModel;

import java.util.List;

public class DeferredOperationsPageFragment extends BaseOperationsFragment {

    ConstraintLayout noOperationView;

    private DeferredTabsViewModel viewModel;

    /**
     * The index must match the tab's position in the view model's list, since onStart reads
     * operations by it.
     */
    public static DeferredOperationsPageFragment newInstance(int pageIndex) {
        Bundle arguments = new Bundle();
        arguments.putInt("pageIndex", pageIndex);
        DeferredOperationsPageFragment fragment = new DeferredOperationsPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.deferredRecyclerView;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_deferred_card_movements";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_operations_deferred_page, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stays null when the tabs are not loaded, which also counts as empty below.
        List<Operation> operations = null;
        if (getArguments() != null) {
            int index = getArguments().getInt("pageIndex");
            // The tabs for this page index may not be loaded yet
            if (viewModel.getDeferredTabs().size() > index) {
                operations = viewModel.getTabOperations(index);
                // The entries are cleared before adding, so each start replaces the list rather
                // than appending; index 2, for instance, needs at least three tabs to load
                // anything.
                operationRecyclerAdapter.clearEntries();
                operationRecyclerAdapter.addEntries(buildEntries(operations));
                operationRecyclerAdapter.notifyDataSetChanged();
            }
        }
        // The empty view follows whether this page has any operations.
        if (noOperationView != null) {
            boolean empty = operations == null || operations.isEmpty();
            noOperationView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same activity scope as the parent fragment, so both see one tab list; it is set here,
        // before onStart reads it.
        viewModel = new ViewModelProvider(requireActivity()).get(DeferredTabsViewModel.class);
        noOperationView = view.findViewById(R.id.noOperation);
        operationsRecyclerView.setNestedScrollingEnabled(false);
        operationsRecyclerView.setHasFixedSize(false);
    }
}
