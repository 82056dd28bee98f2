/*
 * Shows Account items in a RecyclerView as data-bound rows, and AccountDiffCallback decides which
 * rows change when a new list is submitted. Each row gets the account and the shared click
 * listener through its binding.
 */
package com.gallario.android.clients.accounts.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.accounts.model.Account
import com.gallario.android.clients.databinding.ItemBankIdentifierAccountBinding

class AccountAdapter (private val clickListener: AccountClickListener) : ListAdapter<Account, RecyclerView.ViewHolder>(AccountDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AccountViewHolder, whatever
        // viewType is.
        holder as AccountViewHolder
        holder.bind(getItem(position), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AccountViewHolder(ItemBankIdentifierAccountBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    class AccountViewHolder(private val binding: ItemBankIdentifierAccountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Account, itemClickListener: AccountClickListener) {
            binding.account = item
            binding.bankIdentifier = itemClickListener
            // Applies the bindings now instead of on the next frame, so a recycled row doesn't
            // briefly show the previous account.
            binding.executePendingBindings()
        }
    }

}
