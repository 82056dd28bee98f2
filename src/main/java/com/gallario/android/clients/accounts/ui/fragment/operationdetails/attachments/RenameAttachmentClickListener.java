/*
 * Sends the name typed in an OperationDetailsAddAttachmentNameFragment through a given action link
 * and reports the outcome. onClick writes the text into the link's label param and executes the
 * link with onRenameResult as the callback. That callback reads the data of an ErrorState as a
 * JSON string: success true appends the name to the selected operation's attachments, logs the
 * metric with error 0 and opens a confirm dialog whose RenameDialogClickListener closes the
 * screen; any other answer logs error 1 and shows an error. The fragment's editAction flag chooses
 * between the rename and the attach texts and metrics.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ActionLinkApiRequest;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.DefaultState;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

class RenameAttachmentClickListener implements View.OnClickListener {

    final OperationDetailsAddAttachmentNameFragment fragment;
    final ActionLink link;

    RenameAttachmentClickListener(OperationDetailsAddAttachmentNameFragment fragment, ActionLink link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // Only an existing label param is replaced; if the params lack it, the request goes with
        // them unchanged. Example: {"label":"old"} with Facture typed becomes {"label":"Facture"},
        // and a null text is stored as a JSON null.
        if (link.getApi().getParams().has("label")) {
            link.getApi().getParams().remove("label");
            link.getApi().getParams().addProperty("label", fragment.nameEditText.getText() != null ? fragment.nameEditText.getText().toString() : null);
        }

        new ActionLinkApiRequest(link, new HashMap<>(), this::onRenameResult).execute();
    }

    public Unit onRenameResult(ApiResult result) {
        String message;

        if (result instanceof ErrorState) {
            Bundle parameters = new Bundle();
            try {
                JSONObject jsonObject = new JSONObject((String) result.getData());
                String errorMessage;
                // Success needs a success key holding true: a false value or a missing key takes
                // the error branch, and a non-boolean value throws JSONException, which also ends
                // in the default error.
                if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                    // With no activity attached, a successful answer changes nothing beyond hiding
                    // the loading layout below.
                    if (fragment.getActivity() != null) {
                        RenameDialogClickListener clickListener = new RenameDialogClickListener(this);
                        AccountsState.getInstance().selectedOperation.getAttachments().add(fragment.nameEditText.getText().toString());

                        message = fragment.editAction ?
                                fragment.getString(R.string.operation_details_rename_attachment_confirm_details_single) :
                                fragment.getString(R.string.operation_details_add_attachment_confirm_details_single);
                        parameters.putInt("error", 0);

                        BaseApplication.getDeviceInfo().trackResourceWithBundle(fragment.editAction ?
                                        R.string.metric_document_renamed :
                                        R.string.metric_document_attached_to_operation,
                                "customer.accounts_bank_movements_details",
                                parameters);
                        BaseActivity activity = (BaseActivity) fragment.requireActivity();
                        activity.showListDialog(fragment.getString(R.string.confirm_default),
                                message,
                                "customer.accounts_bank_movements_details",
                                new ArrayList<>(),
                                clickListener,
                                R.raw.confirm);
                    }
                } else {
                    parameters.putInt("error", 1);
                    BaseApplication.getDeviceInfo().trackResourceWithBundle(fragment.editAction ?
                                    R.string.metric_document_renamed :
                                    R.string.metric_document_attached_to_operation,
                            "customer.accounts_bank_movements_details",
                            parameters);
                    errorMessage = fragment.getString(R.string.error_default);
                    fragment.showError(errorMessage);
                }
            } catch (JSONException ex) {
                Log.e("Exception catch", ex.getMessage());
                fragment.showError(fragment.getString(R.string.error_default));
            }
            // Runs after every ErrorState outcome, parse failure included, so the loading layout
            // shown for DefaultState is hidden again.
            fragment.loadingLayout.setVisibility(View.GONE);
        } else if (result instanceof ErrorResult) {
            Bundle parameters = new Bundle();
            parameters.putInt("error", 1);
            BaseApplication.getDeviceInfo().trackResourceWithBundle(fragment.editAction ?
                            R.string.metric_document_renamed :
                            R.string.metric_document_attached_to_operation, "customer.accounts_bank_movements_details",
                    parameters);
            // Unlike the JSON failure branch, this shows the result's own error text.
            message = result.getError();
            fragment.showError(message);
            fragment.loadingLayout.setVisibility(View.GONE);
        } else if (result instanceof DefaultState) {
            // DefaultState only shows the loading layout; the ErrorState and ErrorResult branches
            // hide it.
            fragment.loadingLayout.setVisibility(View.VISIBLE);
        }

        return null;
    }
}
