/*
 * Wraps a lambda so data-bound layouts can call onAccountClick with the tapped account.
 */
package com.gallario.android.clients.accounts.list

import com.gallario.android.clients.accounts.model.Account

class AccountClickListener(private val clickListener: (account: Account) -> Unit) {
    fun onAccountClick(account: Account) = clickListener.invoke(account)
}
