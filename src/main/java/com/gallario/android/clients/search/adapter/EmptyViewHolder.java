/*
 * Holder for any view type the adapter does not map. It binds nothing, so its layout shows
 * unchanged.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

}
