/*
 * Gson-mapped amount and currency. The amount defaults to 0.0, while currency is lateinit.
 */
package com.gallario.android.clients.accounts.model

import com.google.gson.annotations.SerializedName

class Balance {

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("currency")
    lateinit var currency: String
}
