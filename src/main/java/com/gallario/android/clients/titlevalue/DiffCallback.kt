package com.gallario.android.clients.titlevalue

import androidx.recyclerview.widget.DiffUtil

internal class DiffCallback : DiffUtil.ItemCallback<TitleValueRecyclerItem>(){
    /**
     * Identity and contents are both data class equality, so any changed field counts as a
     * different item, animated as a remove plus an insert.
     */
    override fun areItemsTheSame(oldItem: TitleValueRecyclerItem, newItem: TitleValueRecyclerItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TitleValueRecyclerItem, newItem: TitleValueRecyclerItem): Boolean {
        return oldItem == newItem
    }
}
