/*
 * Lists the documents of the selected category that are not yet attached to the current operation,
 * lets the user check some of them, and posts the checked ids to attach them. onResume sends the
 * fetch request with the category as its only parameter. The add button rewrites the attach
 * action's documentIds array from the checked entries and sends it. Both responses go through
 * handleDocumentsResult, which picks its branch from the action's feature id. The attachments
 * field holds the full fetched list and is shared by the adapter callbacks that check and uncheck
 * entries and by the button that reads them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.AttachmentAdapter;
import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.api.ApiState;
import com.gallario.android.clients.core.api.LoadingState;
import com.gallario.android.clients.core.api.SuccessState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.base.JsonPayload;
import com.gallario.android.clients.core.helpers.DocumentDownloader;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.BottomSheet.ActionBottomSheet;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.tracking.CrashReporter;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself to the adapter as both select and action listener, once in the
 * constructor and again after each successful fetch.
 */
public class OperationDetailsAddAttachmentsListFragment extends BaseOperationDetailsAttachmentFragment
		implements AttachmentAdapter.AttachmentSelectListener, AttachmentAdapter.AttachmentActionListener {

	BaseTextView titleView;

	BaseTextView noAttachmentView;

	RecyclerView attachmentsRecyclerView;

	LinearLayout actionLayout;

	Toolbar toolbar;

	LottieAnimationView loadingView;

	BaseButtonAction addDocumentButton;

	AttachmentAdapter attachmentsAdapter;

	/**
	 * Holds the full, unfiltered list from the last non-empty fetch. It starts empty, so a click
	 * before loading sends an empty documentIds array.
	 */
	List<Attachment> attachments = new ArrayList<>();

	public OperationDetailsAddAttachmentsListFragment() {
	}

	/**
	 * Builds one Attachment per element of the payload's "items" array. On a JSONException it
	 * returns the entries parsed so far, so a payload without "items" yields an empty list rather
	 * than a failure.
	 */
	private ArrayList<Attachment> parseAttachments(JsonPayload payload) {
		ArrayList<Attachment> items = new ArrayList<>();
		try {
			for (int i = 0; i < payload.getJsonObject().getJSONArray("items").length(); i++) {
				items.add(
						new Attachment.Builder(payload.getJsonObject().getJSONArray("items").getJSONObject(i)).build()
				);
			}
		} catch (JSONException ignored) {
			ignored.printStackTrace();
		}
		return items;
	}

	/**
	 * The state type is checked first (success, error or loading), then the action's feature id.
	 * This lets the fetch and the attach requests share one handler.
	 */
	private void handleDocumentsResult(ActionLink action, ApiState<ArrayList<Attachment>> apiState) {
		if (apiState instanceof SuccessState) {
			switch (action.getFeatureId()) {
				case "customer.documents_safe_box_documents_home":
					final ArrayList<Attachment> attachmentsList = (ArrayList<Attachment>) ((SuccessState) apiState).getData();
					if (attachmentsList != null) {
						if (!attachmentsList.isEmpty()) {
							// The unfiltered list is kept so that check and uncheck lookups and
							// the add button see every id, including those hidden from display.
							attachments = attachmentsList;
							final String processedAttachmentId = AccountsState.getInstance().selectedOperation.getId();
							final ArrayList<Attachment> attachmentsToDisplay = new ArrayList<>();
							for (final Attachment attachment : attachmentsList) {
								// Entries already attached to the selected operation are left out.
								// For example, with operation id "op1", a document linked to op1
								// is not shown again.
								if (!attachment.isAttachedToOperation(processedAttachmentId)) {
									attachmentsToDisplay.add(attachment);
								}
							}

							// The adapter is cleared and notified before the new items are set.
							// Listeners and selectability are reapplied on every load.
							attachmentsAdapter.clear();
							attachmentsAdapter.notifyDataSetChanged();
							attachmentsAdapter.setSelectable(true);
							attachmentsAdapter.setSelectListener(this);
							attachmentsAdapter.setActionListener(this);
							attachmentsAdapter.setAttachments(attachmentsToDisplay);
							attachmentsAdapter.notifyDataSetChanged();
							showContent();
						} else {
							// An empty result shows the message with the category label filled in,
							// or an empty string when no category is selected. The list itself is
							// left as it was.
							noAttachmentView.setVisibility(View.VISIBLE);
							noAttachmentView.setText(String.format(
									getString(R.string.operation_details_no_attachment),
									AppComponents.obtainAttachments().selectedCategory != null
											? AppComponents.obtainAttachments().selectedCategory.getLabel()
											: ""
							));
						}
					}
					break;
				// The attach response is read as a JSON array with one element per posted
				// document.
				case "customer.pfm_budget_operation_attach":
					JsonPayload jsonPayload = ((SuccessState) apiState).getJsonResponse();
					if (jsonPayload != null) {
						try {
							JSONArray postResponse = jsonPayload.getJsonArray();
							String errorMessage = "";
							boolean isError = false;
							// Each element that has an "error" object marks the whole result as
							// failed. Its message, if present, is appended and followed by three
							// line breaks. An error without a message still counts but adds no
							// text.
							for (int i = 0; i < postResponse.length(); i++) {
								JSONObject object = postResponse.getJSONObject(i);
								if (object.has("error")) {
									if (object.getJSONObject("error").has("message")) {
										errorMessage = errorMessage.concat(object.getJSONObject("error").getString("message") + "\n\n\n");
									}
									isError = true;
								}
							}

							if (getActivity() != null) {
								Bundle params = new Bundle();

								if (isError) {
									((BaseActivity) getActivity())
											.showErrorWithRetry(
													getString(R.string.error_default_title),
													errorMessage,
													getString(R.string.default_back),
													"customer.accounts_bank_movements_details",
													v -> {
													},
													v -> {
													});
									// The failure metric records error=1 once, however many
									// elements failed.
									params.putInt("error", 1);
									BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_attached_to_operation, "customer.accounts_bank_movements_details", params);
								} else {
									((BaseActivity) getActivity())
											.showListDialog(getString(R.string.confirm_default),
													getString(R.string.operation_details_add_attachment_confirm_details),
													"customer.accounts_bank_movements_details",
													new ArrayList<>(),
													v -> {
														if (getActivity() != null) {
															// Confirming the dialog leaves the screen through
															// finishAfterConfirm, which goes back like the back
															// button.
															finishAfterConfirm();
														}
													},
													R.raw.confirm);
									// The count is the number of response elements. For example,
									// three posted ids answered by three elements record "3".
									params.putString("count", Integer.toString(postResponse.length()));
									BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_attached_to_operation, "customer.accounts_bank_movements_details", params);
								}
							}
						} catch (JSONException e) {
							// A malformed response shows no dialog, but it still records the error
							// metric and reports the exception.
							Log.e("Exception catch", e.getMessage());
							Bundle params = new Bundle();
							params.putInt("error", 1);
							BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_attached_to_operation, "customer.accounts_bank_movements_details", params);
							CrashReporter.recordException(e);
						}

					}
					break;
				default:
			}
			// Any successful result, whatever its feature id, hides the loader and shows the
			// action layout again.
			showContent();
		} else if (apiState instanceof ApiError) {
			((BaseActivity) requireActivity())
					.showErrorWithRetry(
							getString(R.string.error_default),
							((ApiError) apiState).getError(),
							null,
							"customer.accounts_bank_movements_details",
							null,
							(v -> requireActivity().getSupportFragmentManager().popBackStack()));
			// After an API error the content is restored behind the dialog. The dialog's callback
			// pops the back stack.
			showContent();
		} else if (apiState instanceof LoadingState) {
			// While a request is running, the action layout is hidden so the add button cannot be
			// tapped again.
			loadingView.setVisibility(View.VISIBLE);
			actionLayout.setVisibility(View.GONE);
		}
	}

	void showContent() {
		loadingView.setVisibility(View.GONE);
		actionLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Records the download metric and starts a download of the action's web link, using the
	 * attachment label as the name. The downloader is stored in the inherited documentDownloader
	 * field.
	 */
	public void downloadAttachment(final ActionLink action, final Attachment attachment, final View v) {
		if (getActivity() != null) {
			BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_download, "customer.accounts_bank_movements_details");
			documentDownloader = new DocumentDownloader();
			documentDownloader.download(OperationDetailsAddAttachmentsListFragment.this, action.getWeb(), attachment.getLabel());
		}
	}

	@Override
	public void onAttachmentClick(final Attachment attachment) {

	}

	@Override
	public void onAttachmentLongClick(final Attachment attachment) {
		if (attachment != null && getActivity() != null && getContext() != null) {
			final ActionBottomSheet actionSheet = new ActionBottomSheet();
			// Only actions with the contextual name "original_file" become entries in the bottom
			// sheet. The sheet is shown even when no entry was added.
			for (final ActionLink action : attachment.getActions()) {
				if (action.getContextualName().equalsIgnoreCase("original_file")) {
					actionSheet
							.addAction(
									action.getLabel(),
									ContextCompat.getDrawable(getContext(), R.drawable.ic_file_download),
									(v -> {
										downloadAttachment(action, attachment, v);
									}));
				}
			}
			actionSheet.show(getActivity().getSupportFragmentManager(), "ActionBottomSheetDialogFragment");
		}
	}

	@Override
	public void onAttachmentOpen(final Attachment attachment) {
		// Unchecks every entry in the full list whose id matches ignoring case. The add button's
		// enabled state is left unchanged.
		for (final Attachment checkedAttachment : attachments) {
			if (checkedAttachment.getId().equalsIgnoreCase(attachment.getId())) {
				checkedAttachment.uncheck();
			}
		}
	}

	@Override
	public void onAttachmentRemove(final Attachment attachment) {
		for (final Attachment checkedAttachment : attachments) {
			if (checkedAttachment.getId().equalsIgnoreCase(attachment.getId())) {
				// Checks the matching entry and enables the add button. Nothing in this class
				// disables the button again afterwards.
				checkedAttachment.check();
				addDocumentButton.setEnabled(true);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_operation_attachments, container, false);
		titleView = view.findViewById(R.id.title);
		noAttachmentView = view.findViewById(R.id.noAttachmentTextView);
		attachmentsRecyclerView = view.findViewById(R.id.attachmentsRecyclerView);
		actionLayout = view.findViewById(R.id.attachmentsActionLinearLayout);
		toolbar = view.findViewById(R.id.actionToolbar);
		loadingView = view.findViewById(R.id.lottie_loading);
		addDocumentButton = view.findViewById(R.id.addDocument);

		if (AppComponents.obtainAttachments() != null &&
				AppComponents.obtainAttachments().selectedCategory != null) {
			titleView.setText(AppComponents.obtainAttachments().selectedCategory.getLabel());
		}

		toolbar.setNavigationOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

		ActionLink addDocumentAction = AppComponents.obtainAttachments().
				findActionByContextualName("attach_documents");
		if (addDocumentAction != null) {
			addDocumentButton.setText(addDocumentAction.getLabel());
			addDocumentButton.setOnClickListener(v -> {
				// Empty the ids of a previous request before adding the checked ones
				for (int index = addDocumentAction.getApi().getParams().getAsJsonArray("documentIds").size() - 1; index >= 0; index--) {
					// Removing from the last index down keeps the remaining indexes valid while
					// the shared array shrinks.
					addDocumentAction.getApi().getParams().getAsJsonArray("documentIds").remove(index);
				}
				// Only checked entries of the full list are sent. For example, with two checked
				// documents documentIds holds exactly those two ids.
				for (final Attachment attachment : attachments) {
					if (attachment.isCheck()) {
						addDocumentAction.getApi().getParams().getAsJsonArray("documentIds").add(attachment.getId());
					}
				}
				(new ActionLinkRequest<ArrayList<Attachment>>(
						addDocumentAction,
						new HashMap<String, String>(),
						UserAgentApiConfig.INSTANCE.getClient(),
						(jsonPayload, acceptedChecksum) -> parseAttachments(jsonPayload),
						apiState -> {
							// The attach action is passed along, so its feature id decides which
							// branch of handleDocumentsResult runs.
							handleDocumentsResult(addDocumentAction, apiState);
							return null;
						})).execute();
			});
			// The button starts disabled and becomes usable only when onAttachmentRemove checks an
			// entry.
			addDocumentButton.setEnabled(false);
		}

		attachmentsAdapter = new AttachmentAdapter(getContext(), this, this);

		attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		attachmentsRecyclerView.addItemDecoration(new ItemDividerDecoration(getContext()));
		attachmentsRecyclerView.setAdapter(attachmentsAdapter);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is fetched again on every resume, so returning to this screen reloads it.
		if (AppComponents.obtainAttachments().actions != null &&
				AppComponents.obtainAttachments().findActionByContextualName("get_safe_box_documents") != null) {
			ActionLink getAttachmentAction = AppComponents.obtainAttachments().
					findActionByContextualName("get_safe_box_documents");
			JsonObject parameters = new JsonObject();
			if (AppComponents.obtainAttachments().selectedCategory != null) {
				parameters.addProperty("category", AppComponents.obtainAttachments().selectedCategory.getId());
			}
			// This replaces the shared action's params with a fresh object that holds only the
			// category, or no parameters at all when no category is selected.
			getAttachmentAction.getApi().setParams(parameters);
			(new ActionLinkRequest<ArrayList<Attachment>>(
					getAttachmentAction,
					new HashMap<>(),
					UserAgentApiConfig.INSTANCE.getClient(),
					(jsonPayload, acceptedChecksum) -> parseAttachments(jsonPayload),
					apiState -> {
						handleDocumentsResult(getAttachmentAction, apiState);
						return null;
					})).execute();
		}
	}

	@Override
	public String getFeaturePath() {
		// The same feature path is passed to every dialog and metric in this class.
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
     * Leaves this screen as the back button would.
     */
    void finishAfterConfirm() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
