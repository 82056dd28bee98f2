/*
 * Treats two rows as the same item only when label and value both match, so any edit appears as a
 * removal plus an insertion.
 */
package com.gallario.android.clients.titlevalue

import androidx.recyclerview.widget.DiffUtil

internal class DiffCallback : DiffUtil.ItemCallback<TitleValueItem>(){
    override fun areItemsTheSame(oldItem: TitleValueItem, newItem: TitleValueItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TitleValueItem, newItem: TitleValueItem): Boolean {
        return oldItem == newItem
    }
}
