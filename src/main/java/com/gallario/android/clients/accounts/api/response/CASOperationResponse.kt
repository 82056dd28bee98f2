/*
 * Gson target for the operations response: a list of operations plus a balance and its currency,
 * each left null when its JSON key is absent.
 */
package com.gallario.android.clients.accounts.api.response

import com.gallario.android.clients.accounts.model.Operation

import com.google.gson.annotations.SerializedName

class CASOperationResponse {

    @SerializedName("operations")
    var operations: ArrayList<Operation>? = null

    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("balanceCurrency")
    var balanceCurrency: String? = null
}
