/*
 * Handles the edit-mode toolbar action of the counter-value details screen. On click it leaves
 * edit mode and flips the "CHECKED" flag of every operation in AccountsState.filteredOperations,
 * reporting each change through the fragment with origin "multiple". When the selection is
 * non-empty it sends one count for the batch, then clears the selection. Finally it asks the
 * fragment to rebuild its menu and list on the UI thread.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.countervalue;

import android.app.Activity;
import android.view.MenuItem;

import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.model.Operation;

class OperationMultiSelectListener implements MenuItem.OnMenuItemClickListener {

    final OperationDetailsCounterValueFragment fragment;

    OperationMultiSelectListener(OperationDetailsCounterValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // editMode is flipped before updateEditMode runs, so that call takes the leave-edit-mode
        // branch.
        fragment.editMode = !fragment.editMode;
        for (Operation operation : AccountsState.getInstance().filteredOperations) {
            if (operation.getFlags().contains("CHECKED")) {
                operation.getFlags().remove("CHECKED");
                this.fragment.postCheckChangeTracking(operation.getAccountKey(), operation.getId(), false, "multiple");
                continue;
            }
            operation.getFlags().add("CHECKED");
            this.fragment.postCheckChangeTracking(operation.getAccountKey(), operation.getId(), true, "multiple");
        }
        // The count is sent as text, so three selected operations give "3", and nothing is sent
        // for an empty selection.
        if (AccountsState.getInstance().filteredOperations.size() > 0)
            OperationApi.trackOperationsMark("customer.accounts_bank_movements_details",
                    Integer.toString(AccountsState.getInstance().filteredOperations.size()));
        // The set is cleared so the next edit session starts with nothing selected.
        AccountsState.getInstance().filteredOperations.clear();
        Runnable runnable = fragment::updateEditMode;
        Activity a;
        if ((a = fragment.getActivity()) != null)
            a.runOnUiThread(runnable);
        return false;
    }
}
