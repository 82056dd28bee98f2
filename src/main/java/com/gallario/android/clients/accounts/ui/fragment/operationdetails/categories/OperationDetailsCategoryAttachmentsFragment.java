/*
 * Shows a pickable list of attachment categories and, on a pick, opens the add-attachments list
 * screen. The categories live in the shared state returned by AppComponents.obtainAttachments().
 * onCreateView shows any cached list at once, or shows the loading animation when the cache is
 * empty. onResume then requests the list again through the "get_safe_box_categories" action link,
 * and that request reports back to handleServiceEvent. handleServiceEvent stores the parsed
 * categories in the shared state, refills the adapter and hides the loading animation. Choosing a
 * category records it as the shared selection before the next screen opens.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.AttachmentCategory;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments.BaseOperationDetailsAttachmentFragment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments.OperationDetailsAddAttachmentsListFragment;
import com.gallario.android.clients.accounts.list.AttachmentCategoryAdapter;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.ActionLinkApiRequest;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.DefaultState;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.injection.AppComponents;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public class OperationDetailsCategoryAttachmentsFragment extends BaseOperationDetailsAttachmentFragment
        implements AttachmentCategoryAdapter.AttachmentCategoryListener {

    Toolbar toolbar;

    BaseTextView titleView;

    RecyclerView attachmentsRecyclerView;

    LinearLayout attachmentsActionLayout;

    LottieAnimationView loadingView;

    AttachmentCategoryAdapter adapter;

    /**
     * Callback for the category request, passed as this::handleServiceEvent from onResume, and it
     * always returns null. DefaultState shows the loading animation, an ErrorState with data is
     * parsed as the category list, and ErrorResult shows the activity's error prompt. Loading-view
     * changes go through runOnUiThread, which runs them at once on the main thread or posts them
     * there from another thread.
     */
    public Unit handleServiceEvent(ApiResult event) {
        if (event instanceof ErrorState) {
            // The data is cast to String, so any other type throws ClassCastException. Parsed
            // categories replace the shared cache, which lets a later onCreateView show them
            // without waiting for a new request.
            if (event.getData() != null) {
                AppComponents
                        .obtainAttachments()
                        .categories = (List<AttachmentCategory>) new com.google.gson.Gson().fromJson((String) event.getData(),
                        new AttachmentCategoryListTypeToken(this).getType());
                final List<AttachmentCategory> categories = AppComponents
                        .obtainAttachments()
                        .categories;
                // The list is read into a local first, so the lambda binds the list parsed here
                // even if the shared cache is reassigned before the posted code runs.
                final Runnable finalCategoriesView = () -> {
                    adapter.setListener(this);
                    adapter.setCategories(categories);
                    adapter.notifyDataSetChanged();
                    hideLoadingAnimation();
                };

                // With no activity, the adapter is not refilled, but the shared cache still holds
                // the new list.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(finalCategoriesView);
                }
                hideLoadingAnimation();
            }
            hideLoadingAnimation();
        } else if (event instanceof ErrorResult) {
            final BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.showErrorWithRetry(
                        getString(R.string.error_default),
                        event.getError(),
                        null,
                        "customer.accounts_bank_movements_details",
                        null,
                        new AttachmentsBackClickListener(this));
            }
            hideLoadingAnimation();
        } else if (event instanceof DefaultState) {
            final Runnable showLoadingView = () -> loadingView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                getActivity().runOnUiThread(showLoadingView);
            }
        }
        return null;
    }

    /**
     * Does nothing once the fragment has lost its activity, because getActivity() then returns
     * null.
     */
    void hideLoadingAnimation() {
        final Runnable hideLoadingView = () -> loadingView.setVisibility(View.GONE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(hideLoadingView);
        }
    }

    /**
     * Adapter callback for a tapped category. The choice is written to the shared attachments
     * state before the next fragment is created, and that fragment is shown with an empty Bundle.
     * The cast assumes the host activity is a BaseActivity.
     */
    public void selectAttachmentCategory(AttachmentCategory selectedCategory) {
        AppComponents.obtainAttachments().selectedCategory = selectedCategory;
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showFragment(new OperationDetailsAddAttachmentsListFragment(), new Bundle(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_operation_attachments, container, false);

        attachmentsActionLayout = view.findViewById(R.id.attachmentsActionLinearLayout);
        titleView = view.findViewById(com.tooltip.R.id.title);
        attachmentsRecyclerView = view.findViewById(R.id.attachmentsRecyclerView);
        toolbar = view.findViewById(R.id.actionToolbar);
        loadingView = view.findViewById(R.id.loadingView);
        titleView.setText(getString(R.string.operation_details_add_existing_attachments_title));
        attachmentsActionLayout.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new AttachmentsNavigateUpListener(this));
        adapter = new AttachmentCategoryAdapter(getContext(), this);
        // Cached categories from an earlier request are shown immediately. A null or empty cache
        // leads instead to the loading animation, which stays until handleServiceEvent hides it.
        if (AppComponents.obtainAttachments().categories
                != null && AppComponents.obtainAttachments().categories.size() > 0){
            final List<AttachmentCategory> categories = AppComponents
                    .obtainAttachments()
                    .categories;
            final Runnable finalCategoriesView = () -> {
                adapter.setListener(this);
                adapter.setCategories(categories);
                adapter.notifyDataSetChanged();
                hideLoadingAnimation();
            };

            if (getActivity() != null) {
                getActivity().runOnUiThread(finalCategoriesView);
            }
        } else {
            final Runnable loadingViewCategory = () -> loadingView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                getActivity().runOnUiThread(loadingViewCategory);
            }
        }
        // The adapter object was already filled above when the cache was non-empty, so attaching
        // it here displays the cached list.
        attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        attachmentsRecyclerView.addItemDecoration(
                new ItemDividerDecoration(getContext()));
        attachmentsRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen fetches the list again. The && order
        // checks actions for null before the lookup, and the request is skipped when no action has
        // the name get_safe_box_categories.
        if (AppComponents.obtainAttachments().actions != null
                && AppComponents
                .obtainAttachments()
                .findActionByContextualName("get_safe_box_categories") != null) {
            // Sends an empty parameter map; progress and results arrive in handleServiceEvent.
            new ActionLinkApiRequest(
                    AppComponents
                            .obtainAttachments()
                            .findActionByContextualName("get_safe_box_categories"),
                    new HashMap<>(), this::handleServiceEvent).execute();
        }
    }


    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
    }

    @Override
    public String getTitle() {
        return null;
    }
}
