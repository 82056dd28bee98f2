/*
 * Binds one date string into a header row, shown after a fixed French prefix in the view with id
 * dateTextView.
 */
package com.gallario.android.clients.accounts.adapter.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.R
import com.gallario.android.clients.core.ui.BaseTextView

class DateHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var dateView: BaseTextView = itemView.findViewById(R.id.dateTextView)

    fun bindDate(dateString: String) {
        // The caller passes an already formatted date, and no parsing happens here.
        dateView.text = "Mis à jour le $dateString"
    }
}
