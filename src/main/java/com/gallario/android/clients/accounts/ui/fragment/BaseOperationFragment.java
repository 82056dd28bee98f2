/*
 * Fragment base that reacts to taps and long presses on operation rows. While selectionMode is on,
 * both gestures toggle the operation in the shared DataManager selection set. Otherwise a long
 * press toggles the operation's CHECKED flag and sends an update request, and a tap stores the
 * operation and its list position in DataManager and opens the details screen with its id and
 * flags.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.os.Bundle;

import com.gallario.android.clients.data.DataManager;
import com.gallario.android.clients.data.views.adapter.OperationsAdapter;
import com.gallario.android.clients.data.requests.OperationsRequests;
import com.gallario.android.clients.accounts.adapter.item.OperationItem;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseFragment;

import java.util.List;

public class BaseOperationFragment extends BaseFragment implements OperationsAdapter.OperationSelectionListener {

    /**
     * Nothing here sets this, so it must be set elsewhere before clicks arrive; it decides which
     * branch both handlers take.
     */
    public boolean selectionMode = false;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isSelectionAllowed() {
        return true;
    }

    public void onItemLongClick(OperationItem operationItem, int position) {
        if (selectionMode) {
            // An operation already selected is removed, otherwise it is added, so two long presses
            // restore the start state.
            if (DataManager.getInstance().selectedOperations.contains(operationItem.getOperation())) {
                DataManager.getInstance().selectedOperations.remove(operationItem.getOperation());
            } else {
                DataManager.getInstance().selectedOperations.add(operationItem.getOperation());
            }
        } else {
            // The local flag list changes first, then the request sends the new state: true when
            // CHECKED was just added, false when it was removed.
            if (operationItem.getOperation().getFlags().contains("CHECKED")) {
                operationItem.getOperation().getFlags().remove("CHECKED");
                requestFlagUpdate(operationItem.getOperation().getAccountKey(), operationItem.getOperation().getId(), false, "longClick");
            } else {
                operationItem.getOperation().getFlags().add("CHECKED");
                requestFlagUpdate(operationItem.getOperation().getAccountKey(), operationItem.getOperation().getId(), true, "longClick");
            }
        }
    }

    public void requestFlagUpdate(final String accountId, final String operationId, final boolean flag, final String flagDisplay) {
        // getScreenTag() is read when executeRequest runs the lambda, not when this method is
        // called.
        executeRequest(() -> OperationsRequests.updateCheckedFlag(accountId, operationId, flag, flagDisplay, getScreenTag()));
    }

    public void onOperationClick(OperationItem operationItem, int position, boolean isPie) {
        if (operationItem.getOperation() != null) {
            if (selectionMode) {
                if (DataManager.getInstance().selectedOperations.contains(operationItem.getOperation())) {
                    DataManager.getInstance().selectedOperations.remove(operationItem.getOperation());
                } else {
                    DataManager.getInstance().selectedOperations.add(operationItem.getOperation());
                }
                // Pie entries skip refreshSelection, so only list rows repaint their selected
                // state here.
                if (!isPie) {
                    operationItem.refreshSelection();
                }
            } else {
                //Save data for details
                DataManager.getInstance().operationDetail = operationItem.getOperation();
                // operationDetail is stored even when the fragment is detached, but the bundle,
                // position and navigation need an activity.
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("resourceId", operationItem.getOperation().getId());
                    if (operationItem.getOperation().getFlags() != null) {
                        List<String> flags = operationItem.getOperation().getFlags();
                        // For example, flags ["CHECKED"] become a one-element String array; null
                        // flags leave "flags" out of the bundle.
                        String[] flagsArray = new String[flags.size()];
                        flagsArray = flags.toArray(flagsArray);
                        bundle.putStringArray("flags", flagsArray);
                    }

                    if (operationItem.getOperation().hasCounterValue()) {
                        // Only overwritten for operations with a counter value, so an earlier one
                        // may remain.
                        DataManager.getInstance().counterOperation = operationItem.getOperation();
                    }
                    //Save position
                    DataManager.getInstance().operationPosition = position;

                    ((BaseActivity) getActivity()).navigateTo("customer.accounts_bank_movements_details", bundle);
                }
            }
        }
    }

    @Override
    public String getScreenTag() {
        return "";
    }

}
