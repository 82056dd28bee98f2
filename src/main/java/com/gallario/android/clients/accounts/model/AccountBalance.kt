/*
 * Gson-mapped balance line; amount falls back to 0.0 when absent, while a missing string key
 * leaves its lateinit field unset.
 */
package com.gallario.android.clients.accounts.model

import com.google.gson.annotations.SerializedName

class AccountBalance {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("label")
    lateinit var label: String

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("currency")
    lateinit var currency: String
}
