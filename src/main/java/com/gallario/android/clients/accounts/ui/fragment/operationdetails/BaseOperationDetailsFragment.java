/*
 * Shared base for operation detail screens that keeps the cached operations in AccountsState in
 * step with server calls. Its helpers send OperationApi or action link requests, most of them for
 * AccountsState.selectedOperation. The event bus handlers all run on the main thread and apply
 * successful responses to that shared state: the operations list, the selected operation,
 * categories, suggestion keys and suggested providers. Some helpers and handlers read
 * selectedOperation without a null check, so a subclass must select an operation before using
 * them. Failed action links, label updates and tag updates are reported through the hosting
 * BaseActivity.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.util.Log;
import android.view.View;

import com.gallario.android.clients.R;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.events.CategoryListEvent;
import com.gallario.android.clients.accounts.events.MarkStatusEvent;
import com.gallario.android.clients.accounts.events.OperationEvent;
import com.gallario.android.clients.accounts.events.OperationLabelCommentEvent;
import com.gallario.android.clients.accounts.events.OperationTagsEvent;
import com.gallario.android.clients.accounts.events.SuggestedTagsEvent;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationLabel;
import com.gallario.android.clients.accounts.model.SubCategory;
import com.gallario.android.clients.accounts.model.SuggestedProviderResponse;
import com.gallario.android.clients.accounts.model.SuggestedTags;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.navigation.request.ActionLinkDispatcher;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.operations.ResetCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOperationDetailsFragment extends BaseFragment {

    /**
     * Open an ActionLink
     *
     * @param actionLink    ActionLink to open
     * @param trackerAction Tracking action
     */
    static void openActionLink(final ActionLink actionLink, String trackerAction) {
        // Hands the link to ActionLinkDispatcher with null as the second argument and the default
        // request source.
        ActionLinkDispatcher.dispatch(actionLink, null, RequestSource.DEFAULT, trackerAction);
    }

    /**
     * Request an ActionLink
     *
     * @param actionLink ActionLink to request
     */
    static void requestActionLink(final ActionLink actionLink) {
        // The response is parsed as an operation, which ResetCallback posts as an OperationEvent.
        new ActionLinkRequest<>(actionLink, new HashMap<>(),
                UserAgentApiConfig.INSTANCE.getClient(),
                OperationApi::parseOperationResponse, ResetCallback.INSTANCE).execute();
    }

    /**
     * Sends a checked or unchecked mark using the account key of the currently selected operation,
     * so selectedOperation must be set.
     */
    static void markOperationStatus(String operationId, boolean checked, String status) {
        OperationApi.markOperation(AccountsState.getInstance().selectedOperation.getAccountKey(), operationId, checked, status, "customer.accounts_bank_movements");
    }

    public static void updateOperationCategory(String operationId, SubCategory category) {
        OperationApi.updateCategory(operationId, category, "customer.accounts_bank_movements_details");
    }

    /**
     * Sends the selected operation's whole current tag list, so callers edit selectedOperation's
     * tags first. onOperationTagsEvent copies those tags into the matching entry of the operations
     * list.
     */
    static void trackOperationTags() {
        OperationApi.updateTags(AccountsState.getInstance().selectedOperation.getId(), AccountsState.getInstance().selectedOperation.getTags(), "customer.accounts_bank_movements_details");
    }

    /**
     * Fetches the operation with the given body through runOnActivity, under this screen's feature
     * path.
     */
    public void sendOperationLabel(String operationId, String body) {
        runOnActivity(() -> OperationApi.fetchOperation(operationId, getFeaturePath(), body));
    }

    /**
     * Requests suggested tags for this feature path. A successful SuggestedTagsEvent replaces
     * AccountsState.keys in onSuggestedTagsEvent.
     */
    public void trackScreenView() {
        OperationApi.fetchSuggestedTags(getFeaturePath());
    }

    /**
     * Requests the categories the operation is eligible for. A successful CategoryListEvent
     * refills AccountsState.categories.
     */
    public void updateOperationDistribution(String operationId) {
        OperationApi.fetchEligibleCategories(operationId, getFeaturePath());
    }

    /**
     * Sends the label body and comment, then updates the cache at once without waiting for the
     * reply. Every operation whose id matches, ignoring case, and the selected operation get the
     * new body on their first label.
     */
    public void updateOperationComment(String operationId, String body, String comment) {
        runOnActivity(() -> {
                    OperationApi.updateLabelComment(operationId, body, comment, "customer.accounts_bank_movements_details");
                }
        );
        for (Operation operation : AccountsState.getInstance().operations) {
            if (operation.getId() != null && operation.getId().equalsIgnoreCase(operationId)) {
                ((OperationLabel) operation.getLabels().get(0)).setBody(body);
                ((OperationLabel) AccountsState.getInstance().selectedOperation.getLabels().get(0)).setBody(body);
            }
        }
        for (Operation operation : AccountsState.getInstance().operations) {
            if (operation.getId() != null && operation.getId().equalsIgnoreCase(operationId)) {
                // A non-empty comment is pushed to the front of both comment lists, while null or
                // "" clears both lists. For example, "rent" becomes comment 0, and "" removes
                // every comment.
                if (comment != null && comment.length() > 0) {
                    operation.getComments().add(0, comment);
                    AccountsState.getInstance().selectedOperation.getComments().add(0, comment);
                } else {
                    operation.getComments().clear();
                    AccountsState.getInstance().selectedOperation.getComments().clear();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeApiActionLinkEvent(final ConsumedApiActionLinkEvent event) {
        if (!event.isFailed()) {
            // Only these three action features are handled; any other successful id is ignored.
            switch (event.getActionFeatureId()) {
                case "customer.pfm_budget_operation_documentlist":
                    Log.e("RESPONSE", event.getJsonResponse());
                    break;
                case "customer.pfm_budget_operation_delete":
                    if (AccountsState.getInstance().operations != null) {
                        // Works on a copy and then stores a fresh list, so the old list object is
                        // left as it was and AccountsState gets a new one.
                        ArrayList<Operation> newOperations = new ArrayList<>(AccountsState.getInstance().operations);
                        Iterator<Operation> i = newOperations.iterator();
                        while (i.hasNext()) {
                            Operation operation = i.next();
                            String id = operation.getId();
                            // Every entry whose id matches the selected operation's id, ignoring
                            // case, is removed. With no selection, nothing is removed.
                            if (id != null && AccountsState.getInstance().selectedOperation != null
                                    && id.equalsIgnoreCase(AccountsState.getInstance().selectedOperation.getId()))
                                i.remove();
                        }
                        if (AccountsState.getInstance().selectedOperation != null)
                            AccountsState.getInstance().selectedOperation = null;
                        AccountsState.getInstance().operations = new ArrayList<>(newOperations);
                    }
                    // After a delete the screen navigates back, since the operation it showed has
                    // been removed from the cache.
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                    break;
                case "customer.pfm_budget_operation_suggestions":
                    // The raw JSON is parsed with Gson straight into the shared suggested
                    // providers.
                    AccountsState.getInstance().suggestedProviders = new Gson().fromJson(event.getJsonResponse(), SuggestedProviderResponse.class);
                    break;
            }
        } else {
            // On failure, the last listener argument of the error simply navigates back.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default), event.getMessage(), null, getFeaturePath(),
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEligibleCategoriesEvent(final CategoryListEvent event) {
        // A failed request leaves the previous categories. Success refills the same list object in
        // place rather than replacing it.
        if (event.isFailed()) {
            // Do nothing
        } else if (event.categories != null) {
            AccountsState.getInstance().categories.clear();
            AccountsState.getInstance().categories.addAll(event.categories);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkStatusEvent(MarkStatusEvent event) {
        if (!event.isFailed()) {
            // Applied only while this fragment is added and resumed; otherwise the status change
            // is not reflected in the cache.
            if (isAdded() && isResumed()) {
                // A status of "checked", in any case, adds the CHECKED flag to the matching cached
                // operation and to the selected operation. Any other status removes that flag.
                boolean isStringSame = event.getStatus().getStatus().equalsIgnoreCase("checked");
                for (Operation operation : AccountsState.getInstance().operations) {
                    if (operation.getId() != null && AccountsState.getInstance().selectedOperation.getId() != null) {
                        if (operation.getId().equalsIgnoreCase(AccountsState.getInstance().selectedOperation.getId())) {
                            if (isStringSame) {
                                operation.getFlags().add("CHECKED");
                                AccountsState.getInstance().selectedOperation.getFlags().add("CHECKED");
                            } else {
                                operation.getFlags().remove("CHECKED");
                                AccountsState.getInstance().selectedOperation.getFlags().remove("CHECKED");
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationEvent(final OperationEvent event) {
        if (!event.isFailed()) {
            // The server copy replaces selectedOperation, so any earlier reference to the old
            // object is no longer the selection.
            AccountsState.getInstance().selectedOperation = event.response.getOperation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationLabelCommentEvent(final OperationLabelCommentEvent event) {
        if (!event.isFailed()) {
            // The selected operation already holds the edited labels, and they are copied to its
            // matching entries in the operations list.
            for (Operation op : AccountsState.getInstance().operations) {
                if (op.getId() != null && AccountsState.getInstance().selectedOperation != null
                        && op.getId().equalsIgnoreCase(AccountsState.getInstance().selectedOperation.getId())) {
                    op.setLabel(AccountsState.getInstance().selectedOperation.getLabels());
                }
            }
        } else {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default), event.getMessage(), null, getFeaturePath(),
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationTagsEvent(final OperationTagsEvent event) {
        if (!event.isFailed()) {
            // The selected operation's tags are copied to every cached operation whose id matches
            // it, ignoring case.
            for (Operation op : AccountsState.getInstance().operations) {
                if (op.getId() != null && AccountsState.getInstance().selectedOperation != null
                        && op.getId().equalsIgnoreCase(AccountsState.getInstance().selectedOperation.getId())) {
                    op.setTags(AccountsState.getInstance().selectedOperation.getTags());
                }
            }
        } else {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showErrorWithRetry(getString(R.string.error_default), event.getMessage(), null, getFeaturePath(), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }
                );
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuggestedTagsEvent(SuggestedTagsEvent event) {
        if (!event.isFailed()) {
            // A null or empty tag list keeps the previous keys. Otherwise the keys are replaced by
            // the tag labels, in the order received.
            if (event.getTags() != null && !event.getTags().isEmpty()) {
                AccountsState.getInstance().keys.clear();
                for (SuggestedTags suggestedTags : event.getTags()) {
                    AccountsState.getInstance().keys.add(suggestedTags.getLabel());
                }
            }
        }
    }
}
