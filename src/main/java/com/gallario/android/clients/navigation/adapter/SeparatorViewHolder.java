/*
 * Holds the label view of a separator row. bindLabel keeps the label in the public label field and
 * shows it in labelView.
 */
package com.gallario.android.clients.navigation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class SeparatorViewHolder extends RecyclerView.ViewHolder {

    public String label;

    BaseTextView labelView;

    public SeparatorViewHolder(View itemView) {
        super(itemView);

        labelView = itemView.findViewById(R.id.labelTextView);
    }

    /**
     * Binds new label to the holder.
     *
     * @param label
     */
    public void bindLabel(String label) {
        this.label = label;

        this.labelView.setText(label);
    }

}
