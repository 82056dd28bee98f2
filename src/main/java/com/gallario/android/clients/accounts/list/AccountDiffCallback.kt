/*
 * Tells DiffUtil that two accounts are the same row when their accountKey matches, and that the
 * row needs rebinding when the accounts aren't equal.
 */
package com.gallario.android.clients.accounts.list

import androidx.recyclerview.widget.DiffUtil

import com.gallario.android.clients.accounts.model.Account

class AccountDiffCallback : DiffUtil.ItemCallback<Account>() {

    override fun areItemsTheSame(oldItem: Account, newItem: Account): Boolean {
        return oldItem.accountKey == newItem.accountKey
    }

    override fun areContentsTheSame(oldItem: Account, newItem: Account): Boolean {
        return oldItem == newItem
    }
}
