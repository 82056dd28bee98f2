/*
 * Shows one selected attachment: its title, an optional image preview decoded from base64, and a
 * toolbar menu entry for each of its other actions. onCreateView reads the selected attachment
 * from AppComponents and shows the attachments list fragment instead when none is set. Menu
 * entries dispatch on the contextual name: rename, download, detach (rewrites the id arrays, then
 * onDetachResult), or a generic request followed by sendOperationLabel. The request callbacks
 * return a null Unit.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ActionLinkApiRequest;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationDetailsAttachmentDetailsFragment extends BaseOperationDetailsAttachmentFragment {

	ImageView previewImageView;

	BaseTextView titleView;

	BaseTextView noThumbnailView;

	Toolbar toolbar;

	LottieAnimationView loadingView;

	/**
	 * Shows the default error dialog with the given message. Its callback pops the back stack,
	 * returning to the previous screen.
	 */
	private void showError(final String errorMessage) {
		((BaseActivity) requireActivity())
				.showErrorWithRetry(
						getString(R.string.error_default),
						errorMessage,
						null,
						"customer.accounts_bank_movements_details",
						null,
						(v -> requireActivity().getSupportFragmentManager().popBackStack()));
	}

	/**
	 * The server's success answer is evidently delivered as ErrorState; the preview is handled
	 * on that branch. A failed request hides the loader and shows that there is no preview.
	 */
	public Unit onPreviewLoaded(final ApiResult apiResult) {
		if (apiResult instanceof ErrorState) {
			JSONObject jsonObject = null;
			try {
				// The result data must be a JSON string. fileContent is decoded with flag 0
				// (Base64.DEFAULT), and the full decoded length is given to BitmapFactory.
				jsonObject = new JSONObject((String) apiResult.getData());
				if (jsonObject.has("fileContent")) {
					previewImageView.setImageBitmap(
							BitmapFactory.decodeByteArray(
									Base64.decode(jsonObject.getString("fileContent"), 0),
									0,
									Base64.decode(jsonObject.getString("fileContent"), 0).length));
					noThumbnailView.setVisibility(View.GONE);
					BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_picker_opened, "customer.accounts_bank_movements_details");
				} else {
					// A response without fileContent shows the no-thumbnail text instead of an
					// image.
					noThumbnailView.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The loader is hidden even after a JSONException, leaving the preview empty.
			loadingView.setVisibility(View.GONE);
		} else if (apiResult instanceof ErrorResult) {
			loadingView.setVisibility(View.GONE);
			noThumbnailView.setVisibility(View.VISIBLE);
		}
		return null;
	}

	public Unit onDetachResult(final ApiResult apiResult) {
		if (apiResult instanceof ErrorState) {
			// Confirming the dialog goes through DetailsActionClickListener, which receives this
			// fragment.
			final DetailsActionClickListener finishActivityOnDialogClick = new DetailsActionClickListener(this);
			BaseActivity baseActivity = (BaseActivity) getActivity();
			if (baseActivity != null) {
				baseActivity.showListDialog(
						getString(R.string.confirm_default),
						getString(R.string.operation_details_unlink_attachment_confirm_details_single),
						"customer.accounts_bank_movements_details", new ArrayList<>(),
						finishActivityOnDialogClick,
						R.raw.confirm);
			}
			Bundle params = new Bundle();
			// The metric records error=0 for a completed detach. The other branch records no
			// metric.
			params.putInt("error", 0);
			BaseApplication.getDeviceInfo().trackResourceWithBundle(R.string.metric_document_detached_from_operation, "customer.accounts_bank_movements_details", params);
		} else if (apiResult instanceof ErrorResult) {
			showError(getString(R.string.error_default));
		}
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_operation_attachment_details, container, false);
		previewImageView = view.findViewById(R.id.attachmentPreviewImageView);
		titleView = view.findViewById(R.id.title);
		noThumbnailView = view.findViewById(R.id.noThumbnailTextView);
		toolbar = view.findViewById(R.id.actionToolbar);
		loadingView = view.findViewById(R.id.lottie_loading);

		Attachment attachment = AppComponents.obtainAttachments().selectedAttachment;
		toolbar.setNavigationOnClickListener(new DetailsCloseClickListener(this));
		if (attachment != null) {
			titleView.setText(attachment.getLabel());
			// The no-thumbnail text is shown by default and hidden only when a preview action is
			// found. The response handler may show it again.
			noThumbnailView.setVisibility(View.VISIBLE);
			for (final ActionLink action : attachment.getActions()) {
				// An action with a null contextual name falls to the menu branch, which treats it
				// as unknown.
				if (action.getContextualName() != null && action.getContextualName().equalsIgnoreCase("preview")) {
					noThumbnailView.setVisibility(View.GONE);
					(new ActionLinkApiRequest(
							action,
							new HashMap<String, String>(),
							this::onPreviewLoaded
					)).execute();
					// The loader is shown after the request is started. onPreviewLoaded hides it
					// on either result type.
					loadingView.setVisibility(View.VISIBLE);
				} else {
					// Each non-preview action adds one menu item labelled with the action's label.
					// The click handler keeps references to that action and attachment.
					final Menu menu = toolbar.getMenu();
					MenuItem.OnMenuItemClickListener actionListener = menuItem -> {

						final String actionName = action.getContextualName() != null ? action.getContextualName() : "";
						// A null contextual name is taken as an unknown one, since switch on a
						// String calls hashCode.
						switch (actionName) {
							case "rename":
								editAttachment(attachment);
								break;
							case "original_file":
								downloadDocument(action.getWeb(), attachment.getLabel());
								break;
							case "detach_from_operations":
								// Only keys already present in the action's params are rewritten.
								// A missing key is not added.
								if (action.getApi().getParams().has("documentIds")) {
									// The action's shared params are reset first, so repeated
									// taps send this id once.
									action.getApi().getParams().add("documentIds", new JsonArray());
									action.getApi().getParams().getAsJsonArray("documentIds").add(attachment.getId());
								}
								if (action.getApi().getParams().has("operationIds")) {
									action.getApi().getParams().add("operationIds", new JsonArray());
									// The operation id comes from the selected operation in
									// AccountsState.
									action.getApi().getParams().getAsJsonArray("operationIds").add(AccountsState.getInstance().selectedOperation.getId());
								}
								(new ActionLinkApiRequest(action, new HashMap<String, String>(), this::onDetachResult)).execute();
								break;
							default:
								(new ActionLinkApiRequest(
										action,
										new HashMap<String, String>(),
										apiResult -> {
											// After the generic request finishes, with any result,
											// the selected operation's id and nature id are sent.
											sendOperationLabel(AccountsState.getInstance().selectedOperation.getId(),
													AccountsState.getInstance().selectedOperation.getNatureId());
											return null;
										}
								)).execute();
								break;
						}
						// Returning false reports the click as not consumed.
						return false;
					};
					menu.add(action.getLabel()).setOnMenuItemClickListener(actionListener);
				}
			}
		} else {
			// With no selected attachment, the attachments list fragment is shown instead. The
			// view is still returned.
			if (getActivity() != null) {
				((BaseActivity) getActivity()).showFragment(new OperationDetailsAttachmentsFragment(), new Bundle(), false);
			}
		}

		return view;
	}

	@Override
	public String getFeaturePath() {
		// The same feature path is used by the dialogs and metrics in this class.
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
    void closeScreen() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
