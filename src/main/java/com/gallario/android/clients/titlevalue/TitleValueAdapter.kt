/*
 * Shows TitleValueItem rows through data binding, and ListAdapter diffs each submitted list using
 * DiffCallback.
 */
package com.gallario.android.clients.titlevalue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallario.android.clients.databinding.ItemTitleValueBinding

class TitleValueAdapter : ListAdapter<TitleValueItem, RecyclerView.ViewHolder>(DiffCallback()) {

    class ViewHolder(private val binding: ItemTitleValueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TitleValueItem){
            binding.setViewModel(item)
            // Applies the bound item at once instead of on the next frame, so a recycled row never
            // shows the previous item's values.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder.
        val account = getItem(position)
        (holder as ViewHolder).bind(account)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ItemTitleValueBinding.inflate(LayoutInflater.from(parent.context),parent,false))

}
