/*
 * Holds the section header row. SearchAdapter writes the HeaderItem label into text and then into
 * labelView, since this class has no bind method.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelView;
    public String text;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.labelTextView);
    }

}
