/*
 * Shows attachment categories as navigation-entry rows carrying each category's label, and passes
 * a row tap on to the listener. setCategories keeps the caller's list by reference, and callers
 * must notify the adapter themselves. A tap goes through onCategoryClick, which needs the listener
 * to be an OperationDetailsCategoryAttachmentsFragment.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.AttachmentCategory;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories.OperationDetailsCategoryAttachmentsFragment;
import com.gallario.android.clients.navigation.adapter.NavigationEntryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AttachmentCategoryAdapter extends RecyclerView.Adapter {

    private List<AttachmentCategory> categories = new ArrayList<>();
    LayoutInflater inflater;
    private AttachmentCategoryListener listener;

    public AttachmentCategoryAdapter(Context context, AttachmentCategoryListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;

    }

    public void setCategories(List<AttachmentCategory> categories) {
        if (this.categories != categories) {
            this.categories.clear();
        }
        // A different old list is cleared, then replaced by the caller's list without copying; the view is
        // not notified.
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationEntryViewHolder navigationEntryViewHolder = (NavigationEntryViewHolder) holder;
        AttachmentCategory category = null;
        // A position at or past the end leaves category null, so the holder keeps whatever it
        // showed before.
        if (position <= categories.size() - 1) {
            category = categories.get(position);
        }

        if (category != null) {
            // Only the label is bound; the second argument is passed as null.
            navigationEntryViewHolder.bindTitle(category.getLabel(), null);
            final AttachmentCategory category2 = category;
            // onCategoryClick reads the listener field at tap time, so setListener also affects
            // rows that are already bound.
            navigationEntryViewHolder.itemView.setOnClickListener(v -> onCategoryClick(category2,v));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationEntryViewHolder(inflater.inflate(R.layout.item_navigation_entry, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * AttachmentCategoryListener declares no methods, so the listener is cast to the fragment to
     * reach selectAttachmentCategory; the View argument is not used.
     */
    public void onCategoryClick(AttachmentCategory item, View view) {
        ((OperationDetailsCategoryAttachmentsFragment) listener).selectAttachmentCategory(item);
    }

    public void setListener(AttachmentCategoryListener listener) {
        this.listener = listener;
    }

    public interface AttachmentCategoryListener {
    }
}
