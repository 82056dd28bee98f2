/*
 * Shows and manages the attachments of the operation selected in AccountsState. Each onResume runs
 * the operation's document-list action link; onLoadResult parses the response's items and actions
 * into the shared state from AppComponents.obtainAttachments(), fills the adapter and calls
 * renderActions to build the attach button. A long click opens a bottom sheet whose rename,
 * download and detach entries lead to editAttachment, downloadAttachment and a detach request
 * handled by onDetachResult. A ConsumedApiActionLinkEvent subscriber also reports detach outcomes
 * through dialogs and metrics. onCreateView must run before any result arrives, since the view
 * fields and adapter are only set there.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.AttachmentAdapter;
import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ActionLinkApiRequest;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.DefaultState;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BottomSheet.ActionBottomSheet;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationDetailsAttachmentsFragment extends BaseOperationDetailsAttachmentFragment implements AttachmentAdapter.AttachmentSelectListener, AttachmentAdapter.AttachmentActionListener {

    /**
     * Bound in onCreateView; showLoading, showAttachments, renderActions and the result callbacks
     * dereference these, so none of them may run before the view exists.
     */
    RecyclerView attachmentsRecyclerView;
    LinearLayout actionContainer;
    Toolbar toolbar;
    LottieAnimationView loadingAnimation;
    AttachmentAdapter adapter;


    /**
     * The attachment goes into the shared state before navigation because the details fragment is
     * created with an empty Bundle and so receives no attachment of its own.
     */
    @Override
    public void onAttachmentClick(Attachment attachment) {
        AppComponents.obtainAttachments().selectedAttachment = attachment;

        if (getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showFragment(new OperationDetailsAttachmentDetailsFragment(), new Bundle(), false);
        }
    }

    /**
     * Builds the sheet in a fixed order: the rename entry always, then one download entry per
     * attachment action whose contextual name is original_file (case ignored), then a delete entry
     * only when the shared actions hold detach_documents. A null attachment or a detached fragment
     * returns before any sheet is built.
     */
    @Override
    public void onAttachmentLongClick(Attachment attachment) {
        if (attachment == null || getActivity() == null || getContext() == null) {
            return;
        }

        // Long click lance l'action sheet
        ActionBottomSheet actionBottomSheet = new ActionBottomSheet();
        actionBottomSheet.addAction(
                "Renommer",
                ContextCompat.getDrawable(getContext(), R.drawable.ic_file_edit),
                (View.OnClickListener) p1 -> editAttachment(attachment)
        );
        ActionLink actionLink;

        // A null action list adds no download entries; two matching actions add two entries, each
        // bound to its own link.
        if (attachment.getActions() != null) {
            for (ActionLink actionLink2 : attachment.getActions()) {
                if (actionLink2.getContextualName() != null && actionLink2.getContextualName().equalsIgnoreCase("original_file")) {
                    actionBottomSheet.addAction(
                            actionLink2.getLabel(),
                            getContext().getDrawable(R.drawable.ic_file_download),
                            (View.OnClickListener) p1 -> {
                                downloadAttachment(actionLink2, attachment, p1);
                                return;
                            }
                    );
                }
            }
        }
        // The lookup reads the actions saved by onLoadResult, so until a load has stored one with
        // contextual name detach_documents the sheet offers no delete. Every delete reuses this
        // same link object.
        if ((actionLink = AppComponents.obtainAttachments().findActionByContextualName("detach_documents")) != null) {
            actionBottomSheet.addAction(
                    actionLink.getLabel(),
                    getContext().getDrawable(R.drawable.ic_file_delete),
                    p1 -> {
                        showLoading();
                        // These calls put the ids into the params held by the shared action link.
                        // Each long-click delete first resets the arrays on that link, so only
                        // the ids of this delete are sent.
                        if (actionLink.getApi().getParams().has("documentIds")) {
                            // Example: a previous delete left documentIds as [12]; this line swaps
                            // in an empty array and the next adds the tapped id, giving [34]
                            // rather than [12, 34]. A key absent from the params is never created.
                            actionLink.getApi().getParams().add("documentIds", new JsonArray());
                            actionLink.getApi().getParams().getAsJsonArray("documentIds").add(attachment.getId());
                        }
                        if (actionLink.getApi().getParams().has("operationIds")) {
                            actionLink.getApi().getParams().add("operationIds", new JsonArray());
                            actionLink.getApi().getParams().getAsJsonArray("operationIds").add(AccountsState.getInstance().selectedOperation.getId());
                        }
                        // The empty map adds no extra values, so the request carries only the
                        // link's own params set above; the outcome goes to onDetachResult.
                        new ActionLinkApiRequest(actionLink, new HashMap<>(), this::onDetachResult).execute();
                        return;
                    }
            );
        }
        actionBottomSheet.show((getActivity()).getSupportFragmentManager(), "ActionBottomSheetDialogFragment");
    }

    /**
     * Delivered by EventBus on the main thread. A successful event counts only when its feature id
     * is the detach feature, case ignored: it shows a confirm dialog and logs the detach metric
     * with error 0. A failed detach event logs error 1, and any failed event, whatever its feature
     * id, shows an error dialog whose listener pops the back stack.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeApiActionLinkEvent(ConsumedApiActionLinkEvent event) {
        if (!event.isFailed()) {
            if (event.getActionFeatureId().equalsIgnoreCase("customer.pfm_budget_operation_detach")) {
                // On envoi une popup
                View.OnClickListener onConfirmClickListener = new View.OnClickListener() {
                    // Confirming opens the movement details feature by id instead of popping this
                    // fragment.
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            BaseActivity activity = (BaseActivity) getActivity();
                            activity.openFeatureById("customer.accounts_bank_movements_details");
                        }
                    }
                };
                BaseActivity listDialogActivity = (BaseActivity) getActivity();
                if (listDialogActivity != null) {
                    listDialogActivity.showListDialog(getString(R.string.confirm_default),
                            getString(R.string.operation_details_unlink_attachment_confirm_details_single),
                            "customer.accounts_bank_movements_details",
                            new ArrayList<>(),
                            onConfirmClickListener,
                            R.raw.confirm);
                }
                // The metric is logged even when no activity is attached and the dialog was
                // skipped.
                Bundle bundle = new Bundle();
                bundle.putInt("error", 0);
                BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_detached_from_operation, "customer.accounts_bank_movements_details", bundle);
            }
        } else {
            if (event.getActionFeatureId().equalsIgnoreCase("customer.pfm_budget_operation_detach")) {
                Bundle bundle = new Bundle();
                bundle.putInt("error", 1);
                BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_detached_from_operation, "customer.accounts_bank_movements_details", bundle);
            }

            BaseActivity showErrorWithRetryActivity = (BaseActivity) getActivity();
            if (showErrorWithRetryActivity != null) {
                showErrorWithRetryActivity.showErrorWithRetry(getString(R.string.error_default),
                        event.getMessage(),
                        null,
                        "customer.accounts_bank_movements_details",
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getActivity() != null) {
                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    fragmentManager.popBackStack();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Reloads on every resume, including the first, even when onCreateView already showed
     * attachments from shared state. It assumes AccountsState has a selected operation; the link
     * used is that operation's action with the document-list feature id.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActionLink actionLinkFromProxy = AccountsState.getInstance().selectedOperation.getActionWithFeatureId("customer.pfm_budget_operation_documentlist");
        new ActionLinkApiRequest(actionLinkFromProxy, new HashMap<>(), this::onLoadResult).execute();
    }

    /**
     * Inflates the layout and binds the views, then either shows attachments already held in
     * shared state right away or shows the loader until onLoadResult fills the list. The adapter
     * is populated before it is set on the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operation_attachments, container, false);

        // Init view
        attachmentsRecyclerView = view.findViewById(R.id.attachmentsRecyclerView);
        actionContainer = view.findViewById(R.id.attachmentsActionLinearLayout);
        toolbar = view.findViewById(R.id.actionToolbar);
        loadingAnimation = view.findViewById(R.id.lottieAnimationView);

        // This fragment serves as both the select listener and the action listener;
        // showAttachments sets the select listener again on every fill.
        adapter = new AttachmentAdapter(getContext(), this, this);
        // back button action
        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.popBackStack();
            }
        });
        // Example: a shared list of three attachments from an earlier load shows three rows, hides
        // the loader at once and lets renderActions rebuild the button from the shared actions; a
        // null or empty list leaves the loader visible.
        if (AppComponents.obtainAttachments().attachments != null && AppComponents.obtainAttachments().attachments.size() > 0) {
            List<Attachment> attachmentList = AppComponents.obtainAttachments().attachments;
            adapter.setSelectListener(this);
            adapter.setAttachments(attachmentList);
            adapter.notifyDataSetChanged();
            loadingAnimation.setVisibility(View.GONE);
            renderActions();
        } else {
            showLoading();
        }
        // Init list
        attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        attachmentsRecyclerView.addItemDecoration(new ItemDividerDecoration(getContext()));
        attachmentsRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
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
     * Shows the default error title with the given message; the listener passed to
     * showErrorWithRetry pops the back stack, so acting on it leaves this screen rather than
     * reloading.
     */
    private void showError(String message) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showErrorWithRetry((getString(R.string.error_default)),
                    message,
                    null,
                    "customer.accounts_bank_movements_details",
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                fragmentManager.popBackStack();
                            }
                        }
                    });
        }
    }

    /**
     * Only shows the loader; it is hidden again by showAttachments, by the cached branch of
     * onCreateView, or by an ErrorState in the attach result callback.
     */
    void showLoading() {
        loadingAnimation.setVisibility(View.VISIBLE);
    }
    /**
     * Replaces the whole adapter list, redraws every row through notifyDataSetChanged, then hides
     * the loader.
     */
    void showAttachments(List<Attachment> mutableList) {
        adapter.setSelectListener(this);
        adapter.setAttachments(mutableList);
        adapter.notifyDataSetChanged();
        loadingAnimation.setVisibility(View.GONE);
    }

    /**
     * Called from onCreateView and after each parsed actions array, so the container is emptied
     * first; without that, a second load would add a second attach button. At most one button is
     * built, from the action whose contextual name is attach_documents; when none exists the
     * container is hidden.
     */
    void renderActions() {
        if (actionContainer.getChildCount() > 0) {
            actionContainer.removeAllViews();
        }
        ActionLink actionLink = AppComponents.obtainAttachments().findActionByContextualName("attach_documents");
        if (actionLink != null) {
            actionContainer.setVisibility(View.VISIBLE);
            View tag = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_action, actionContainer, false);
            ((BaseButton) tag.findViewById(R.id.actionButton)).setText(actionLink.getLabel());
            tag.setOnClickListener(new View.OnClickListener() {
                // Handles results when the attach link is sent as a request: ErrorState hides the
                // loader and pops the back stack, ErrorResult shows its error text, and
                // DefaultState shows the loader.
                public Unit onActionResult(ApiResult result) {
                    if (result instanceof ErrorState) {
                        loadingAnimation.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            fragmentManager.popBackStack();
                        }

                    } else if (result instanceof ErrorResult) {
                        showError(result.getError());
                    } else if (result instanceof DefaultState) {
                        showLoading();
                    }
                    return null;
                }

                @Override
                public void onClick(View v) {
                    // A link with the feature id customer.pfm_budget_operation_attach opens the
                    // add-attachment fragment locally; any other link is executed as a request.
                    // When no activity is attached the else branch runs, so the request is sent
                    // then too.
                    if (getActivity() != null && actionLink.getFeatureId().equalsIgnoreCase("customer.pfm_budget_operation_attach")) {
                        BaseActivity activity = (BaseActivity) getActivity();
                        activity.showFragment(new OperationDetailsAddAttachmentFragment(), new Bundle(), false);
                    } else {
                        new ActionLinkApiRequest(actionLink, new HashMap<>(), this::onActionResult).execute();
                    }
                }
            });
            actionContainer.addView(tag);
        } else {
            actionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachmentRemove(Attachment attachment) {

    }

    @Override
    public void onAttachmentOpen(Attachment attachment) {

    }

    /**
     * Reads the response body as a JSON string from the data of an ErrorState result. Each of its
     * items and actions keys that is present replaces the shared list and refreshes the screen; a
     * missing key keeps the previous shared value. A JSONException is only logged, leaving the
     * loader as it was. An ErrorResult shows an error dialog that pops the back stack, and a
     * DefaultState is only logged.
     */
    public Unit onLoadResult(ApiResult result) {
        if (result instanceof ErrorState) {
            try {
                JSONObject jSONObject = new JSONObject((String) result.getData());
                // Example: a body holding an items array of two attachments and an actions array
                // that includes attach_documents ends with two rows and one attach button.
                if (jSONObject.has("items")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("items");
                    // The TypeToken subclass keeps the ArrayList<Attachment> element type, which
                    // Gson needs to build Attachment objects instead of generic maps.
                    AppComponents.obtainAttachments().attachments = (List) new Gson().fromJson(jSONArray.toString(), new AttachmentListTypeToken(this).getType());
                    showAttachments(AppComponents.obtainAttachments().attachments);
                }
                if (jSONObject.has("actions")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("actions");
                    AppComponents.obtainAttachments().actions = (List<ActionLink>) new Gson().fromJson(jSONArray.toString(), new ActionLinkListTypeToken(this).getType());
                    renderActions();
                }
            } catch (JSONException e) {
                Log.e("Exception catch", e.getMessage());
            }
        }
        if (result instanceof ErrorResult) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.showErrorWithRetry(getString(R.string.error_default),
                        result.getError(),
                        null,
                        "customer.accounts_bank_movements_details",
                        null,
                        view -> {
                            if (getActivity() != null) {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                fragmentManager.popBackStack();
                            }
                        });
            }
        }
        if (result instanceof DefaultState) {
            Log.d("ok", "LoadingDataState");
        }
        return null;
    }

    /**
     * An ErrorState result shows the confirm dialog, whose DetachConfirmClickListener calls
     * sendOperationLabel and pops the back stack, and logs the detach metric with error 0. An
     * ErrorResult shows only the generic error text, not the result's own message; other results
     * are ignored.
     */
    public Unit onDetachResult(ApiResult apiResultWithError) {
        if (apiResultWithError instanceof ErrorState) {
            DetachConfirmClickListener detachConfirmClickListener = new DetachConfirmClickListener(this);
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.showListDialog(getString(R.string.confirm_default), getString(R.string.operation_details_unlink_attachment_confirm_details_single), "customer.accounts_bank_movements_details", new ArrayList<>(), detachConfirmClickListener, R.raw.confirm);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("error", 0);
            BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_detached_from_operation, "customer.accounts_bank_movements_details", bundle);
        } else if (apiResultWithError instanceof ErrorResult) {
            showError(getString(R.string.error_default));
        }
        return null;
    }

    /**
     * Hands the link's web target and the attachment label to downloadDocument and logs the
     * download metric, both only while an activity is attached.
     */
    public void downloadAttachment(ActionLink action, Attachment attachment, View p1) {
        if (getActivity() != null) {
            downloadDocument(action.getWeb(), attachment.getLabel());
            BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_download, "customer.accounts_bank_movements_details");
        }
    }
}
