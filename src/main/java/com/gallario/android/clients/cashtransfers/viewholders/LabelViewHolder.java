/*
 * Holds a single text view and shows whatever label string it is given, replacing any text from
 * the row it was last bound to.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelView;

    public LabelViewHolder(View view) {
        super(view);
        labelView = view.findViewById(R.id.labelTextView);
    }

    public void bindLabel(String label) {
        labelView.setText(label);

    }
}
