/*
 * Shows one category header row in a RecyclerView, looking up its TextView once when the holder is
 * built and setting its text on each bind.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;

public class CategoryLabelViewHolder extends RecyclerView.ViewHolder {

    TextView categoryLabelTextView;

    public CategoryLabelViewHolder(View itemView) {
        super(itemView);
        categoryLabelTextView = itemView.findViewById(R.id.categoryLabelTextView);
    }

    public void bind(String label) {
        // A null label shows the default string resource instead; an empty string is shown as it
        // is.
        categoryLabelTextView.setText(label != null ? label : itemView.getContext().getString(R.string.accounts_external_default_label));
    }
}
