/*
 * Builds the add-attachment menu for the selected operation. Each resume fetches the operation's
 * document-list action link through an ActionLinkRequest. `parseAttachmentResponse` turns the
 * payload into an AttachementResponse, and `onAttachmentsLoaded` stores its lists in the shared
 * AppComponents attachments holder before calling `refreshMenu`. `refreshMenu` rebuilds the
 * entries from the stored actions, showing the Lottie loader while no actions are stored and
 * hiding it once they are. The entries open the category screen, or open
 * OperationDetailsAddAttachmentNameFragment with FileRequest 1888 (camera) or 1887 (library). The
 * name screen reads that code to pick the source.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.model.AttachementResponse;
import com.gallario.android.clients.accounts.model.Attachment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories.OperationDetailsCategoryAttachmentsFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.api.ApiState;
import com.gallario.android.clients.core.api.SuccessState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.base.JsonPayload;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.navigation.adapter.NavigationEntryViewHolder;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.ui.item.NavigationMenuLineSeparator;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import okhttp3.Response;

import org.json.JSONException;

public class OperationDetailsAddAttachmentFragment extends BaseOperationDetailsAttachmentFragment {

    /**
     * Assigned in onCreateView; its navigation click pops the back stack.
     */
    Toolbar toolbar;

    /**
     * Container that refreshMenu empties and refills. It must be assigned in onCreateView before
     * refreshMenu runs.
     */
    LinearLayout attachmentsMenu;

    /**
     * Loader shown while the attachment actions are not yet known and hidden once refreshMenu
     * finds them.
     */
    LottieAnimationView loadingAnimation;

    /**
     * Reads the attachment actions from AppComponents and dynamically displays them
     */
    void refreshMenu() {
        // we need to check if the fragment is still attached and resumed since
        // this may run after an asynchronous call
        if (!isAdded() || !isResumed()) return;
        // The menu is rebuilt on every load, and each resume triggers a load. Without clearing
        // first, entries would be duplicated on every return to this screen.
        if (attachmentsMenu.getChildCount() > 0) {
            attachmentsMenu.removeAllViews();
        }
        // UI change chosen by the branch below and posted to the UI thread, because refreshMenu
        // can run from the request callback.
        Runnable phoneTask;
        //If we have the actions list we create the menu
        if (AppComponents.obtainAttachments().actions != null) {
            // The existing-file entry appears only when the stored actions contain
            // get_safe_box_categories.
            if (AppComponents.obtainAttachments().findActionByContextualName("get_safe_box_categories") != null) {
                NavigationEntryViewHolder holder = new NavigationEntryViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_navigation_entry, attachmentsMenu, false));
                String propertyValue = getString(R.string.operation_details_add_attachment_add_existing_file_button);
                holder.bindTitle(propertyValue, null);
                holder.itemView.setOnClickListener(this::onCategoriesClicked);
                attachmentsMenu.addView(holder.itemView);
                attachmentsMenu.addView(new NavigationMenuLineSeparator(getContext()));
            }
            // One add_new_document action yields two entries, camera and library. Each entry is
            // followed by its own separator.
            if (AppComponents.obtainAttachments().findActionByContextualName("add_new_document") != null) {
                // Picture from camera item
                NavigationEntryViewHolder holder = new NavigationEntryViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_navigation_entry, attachmentsMenu, false));
                String propertyValue = getString(R.string.operation_details_add_attachment_add_picture_button);
                holder.bindTitle(propertyValue, null);
                holder.itemView.setOnClickListener(this::onTakePictureClicked);
                attachmentsMenu.addView(holder.itemView);
                attachmentsMenu.addView(new NavigationMenuLineSeparator(getContext()));
                // Picture from library item
                holder = new NavigationEntryViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_navigation_entry, attachmentsMenu, false));
                propertyValue = getString(R.string.operation_details_add_attachment_add_file_media_button);
                holder.bindTitle(propertyValue, null);
                holder.itemView.setOnClickListener(this::onChooseFromLibraryClicked);
                attachmentsMenu.addView(holder.itemView);
                attachmentsMenu.addView(new NavigationMenuLineSeparator(getContext()));
            }
            // Actions are known, even if none matched, so the loader is hidden.
            phoneTask = () -> loadingAnimation.setVisibility(View.GONE);
        } else {
            // Actions are still null, meaning no load has finished, so the loader keeps spinning.
            phoneTask = () -> {
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.playAnimation();
                loadingAnimation.resumeAnimation();
            };
        }
        // With no activity the visibility change is dropped, but the menu views above are already
        // rebuilt.
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(phoneTask);
    }


    /**
     * Starts Attachments Categories page
     */
    public void onCategoriesClicked(View view) {
        // Tracking below runs even when the activity is gone and nothing is shown.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showFragment(new OperationDetailsCategoryAttachmentsFragment(), new Bundle(), false);
        }
        BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_opened, getFeaturePath());
    }


    /**
     * Check permissions before starting take picture page
     */
    public void onTakePictureClicked(View view) {
        // Camera capture needs CAMERA. Up to Android P it also needs WRITE_EXTERNAL_STORAGE.
        if(getActivity() != null && getContext() != null) {
            if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                // Requests both permissions with code 1 and returns. Neither the name screen nor
                // the metric runs on this tap.
                requestPermissions(new String [] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                return;
            }
        }
        // The name screen reads EditAction false as add mode and FileRequest 1888 as camera
        // capture in its onResume.
        if (getActivity() != null) {
            OperationDetailsAddAttachmentNameFragment fragment = new OperationDetailsAddAttachmentNameFragment();
            Bundle data = new Bundle();
            data.putBoolean("EditAction", false);
            data.putInt("FileRequest", 1888);
            ((BaseActivity) getActivity()).showFragment(fragment, data, false);
        }
        // Counted only when permissions were already granted, because the request path returned
        // above.
        BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_picture_taken, getFeaturePath());
    }


    /**
     * Starts Choose from library page
     */
    public void onChooseFromLibraryClicked(View view) {
        if (getActivity() != null) {
            OperationDetailsAddAttachmentNameFragment fragment = new OperationDetailsAddAttachmentNameFragment();
            Bundle data = new Bundle();
            data.putBoolean("EditAction", false);
            // 1887 makes the name screen open the gallery picker instead of the camera.
            data.putInt("FileRequest", 1887);
            ((BaseActivity) getActivity()).showFragment(fragment, data, false);
        }
        BaseApplication.getDeviceInfo().trackResource(R.string.metric_document_picture_chosen_from_library, getFeaturePath());
    }


    /**
     * Parses documents list from API response and creates Attachement and ActionLink objects
     * @return AttachementResponse
     */
    public AttachementResponse parseAttachmentResponse(JsonPayload payload, Response response) {
        // Both lists start empty, so a payload without "items" or "actions" yields empty lists
        // rather than null.
        ArrayList<Attachment> attachments = new ArrayList<>();
        ArrayList<ActionLink> actions = new ArrayList<>();
        try {
            if(payload.getJsonObject().has("items")) {
                for (int i = 0; i < payload.getJsonObject().getJSONArray("items").length(); i++) {
                    // Each element of "items" becomes one Attachment through its Builder.
                    Attachment attachment = new Attachment.Builder(payload.getJsonObject().getJSONArray("items").getJSONObject(i)).build();
                    attachments.add(attachment);
                }
            }
            if (payload.getJsonObject().has("actions")) {
                for (int i = 0; i < payload.getJsonObject().getJSONArray("actions").length(); i++) {
                    // Each element of "actions" becomes one ActionLink.
                    actions.add(new ActionLink(payload.getJsonObject().getJSONArray("actions").getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            // A JSONException keeps what was already collected. If the third item fails, the
            // response has two attachments and no actions, because actions are parsed after items.
            e.printStackTrace();
        }

        return new AttachementResponse(attachments, actions);
    }

    /*
        Action called when the response of attachements is finished
     */
    public Unit onAttachmentsLoaded(ApiState state) {
        // On success both lists replace the shared holder's contents. The menu is then rebuilt,
        // which also hides the loader.
        if (state instanceof SuccessState) {
            AttachementResponse attachementResponse = (AttachementResponse) ((SuccessState) state).getData();
            AppComponents.obtainAttachments().attachments = attachementResponse.getAttachmentsList();
            AppComponents.obtainAttachments().actions = attachementResponse.getActionsList();
            refreshMenu();
        }

        // On failure the error dialog's retry click pops back to the nearest attachment screen
        // instead of retrying the load.
        if(state instanceof ApiError) {
            BaseActivity activity = (BaseActivity) getActivity();
            if(activity != null) {
                activity.showErrorWithRetry(
                        getString(R.string.error_default),
                        ((ApiError) state).getError(),
                        null,
                        getFeaturePath(),
                        null,
                        (view) -> {
                            if (getActivity() != null) {
                                popFragmentsToAttachments();
                            }
                        });
            }
        }
        // The Kotlin callback type expects Unit; null is returned for every state.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be assigned before refreshMenu, which reads attachmentsMenu and
        // loadingAnimation.
        View rootView = inflater.inflate(R.layout.fragment_operation_add_attachment, container, false);
        toolbar = rootView.findViewById(R.id.actionToolbar);
        attachmentsMenu = rootView.findViewById(R.id.attachmentsMenuLinearLayout);
        loadingAnimation = rootView.findViewById(R.id.addingAttachmentsLottieLoading);
        toolbar.setNavigationOnClickListener((view) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });

        // Starts with the loader visible. The refreshMenu call below hides it at once if actions
        // from an earlier load are still in the shared holder.
        Runnable phoneTask = () -> {
            loadingAnimation.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
            loadingAnimation.resumeAnimation();
        };
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(phoneTask);

        // The fragment is not yet resumed during onCreateView, so refreshMenu returns at its
        // isResumed check here. The menu appears only after the load started in onResume
        // completes.
        refreshMenu();
        return rootView;
    }

    @Override
    public String getFeaturePath() {
        // Passed to tracking and to error dialogs as this screen's feature path.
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

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> pathParams = new HashMap<>();
        // Requires AccountsState to hold a selectedOperation. The document-list link is looked up
        // by feature id on every resume.
        ActionLink attachmentsActionLink = AccountsState.getInstance().selectedOperation.getActionWithFeatureId("customer.pfm_budget_operation_documentlist");
        // No path parameters are added. The link's own definition drives the request, and the two
        // method references handle parsing and the result.
        new ActionLinkRequest<>(attachmentsActionLink, pathParams, UserAgentApiConfig.INSTANCE.getClient(), this::parseAttachmentResponse, this::onAttachmentsLoaded).execute();
    }
}
