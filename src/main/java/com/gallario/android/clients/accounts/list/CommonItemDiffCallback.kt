/*
 * Compares AdditionalInformation with equals for both identity and contents. A changed entry is
 * therefore treated by DiffUtil as a removal plus an insertion, not as an in-place update.
 */
package com.gallario.android.clients.accounts.list

import androidx.recyclerview.widget.DiffUtil

import com.gallario.android.clients.core.model.common.AdditionalInformation

class CommonItemDiffCallback : DiffUtil.ItemCallback<AdditionalInformation>() {

    override fun areItemsTheSame(oldItem: AdditionalInformation, newItem: AdditionalInformation): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AdditionalInformation, newItem: AdditionalInformation): Boolean {
        return oldItem == newItem
    }
}
