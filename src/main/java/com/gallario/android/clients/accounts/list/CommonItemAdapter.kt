/*
 * Shows AdditionalInformation entries as data-bound detail rows. Each item goes to its binding,
 * and CommonItemDiffCallback computes the updates when a list is submitted.
 */
package com.gallario.android.clients.accounts.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.core.model.common.AdditionalInformation
import com.gallario.android.clients.databinding.OperationComplementaryDetailsBinding

class CommonItemAdapter : ListAdapter<AdditionalInformation, RecyclerView.ViewHolder>(CommonItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because only CommonItemViewHolder is ever created, whatever viewType is.
        holder as CommonItemViewHolder
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommonItemViewHolder(OperationComplementaryDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    class CommonItemViewHolder(private val binding: OperationComplementaryDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdditionalInformation) {
            binding.setDetails(item)
            // Forces the binding to apply at once, so a recycled row shows the new item straight
            // away.
            binding.executePendingBindings()
        }
    }
}
