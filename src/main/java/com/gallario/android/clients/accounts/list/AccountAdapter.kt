package com.gallario.android.clients.accounts.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.model.Account

/**
 * Every row shares the single click listener passed in here.
 */
class AccountAdapter (private val clickListener: AccountClickListener) : ListAdapter<Account, RecyclerView.ViewHolder>(AccountDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder creating only AccountViewHolder.
        holder as AccountViewHolder
        holder.bind(getItem(position), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_identifier_account, parent, false))
    }

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val labelView: TextView = view.findViewById(R.id.accountLabel)!!
        private val numberView: TextView = view.findViewById(R.id.accountNumber)!!

        fun bind(item: Account, itemClickListener: AccountClickListener) {
            labelView.text = item.label
            numberView.text = item.accountNumber
            itemView.setOnClickListener { itemClickListener.onAccountClick(item) }
        }
    }

}
