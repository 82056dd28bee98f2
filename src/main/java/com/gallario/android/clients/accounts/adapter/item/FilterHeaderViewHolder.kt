/*
 * Caches a header row's filter button and search field, found once when the holder is built, so
 * adapter code can reach them directly without repeated lookups.
 */
package com.gallario.android.clients.accounts.adapter.item

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseTextView

class FilterHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val filterButton = itemView.findViewById<ImageView>(R.id.filterButton)
    val searchEditText = itemView.findViewById<BaseTextView>(R.id.searchEditText)
}
