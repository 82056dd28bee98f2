/*
 * Gson-mapped bank holding its list of accounts from the "accounts" key.
 */
package com.gallario.android.clients.accounts.model

import com.google.gson.annotations.SerializedName

class Bank {

    @SerializedName("accounts")
    lateinit var accounts: List<Account>
}
