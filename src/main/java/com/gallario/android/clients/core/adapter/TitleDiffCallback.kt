/*
 * Tells DiffUtil how to compare title rows; both checks use data-class equality, so a row whose
 * label changes counts as removed and reinserted rather than updated.
 */
package com.gallario.android.clients.core.adapter

import androidx.recyclerview.widget.DiffUtil

internal class TitleDiffCallback : DiffUtil.ItemCallback<TitleRecyclerItem>() {
    override fun areItemsTheSame(
        oldItem: TitleRecyclerItem,
        newItem: TitleRecyclerItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TitleRecyclerItem,
        newItem: TitleRecyclerItem
    ): Boolean {
        return oldItem == newItem
    }
}
