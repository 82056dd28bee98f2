package com.gallario.android.clients.accounts.api.response

import com.gallario.android.clients.accounts.model.Operation

import h.e.e.d0.b

/**
 * Every field is nullable, since the response may leave any of them out.
 */
class CASOperationResponse {

    @b("operations")
    var operations: ArrayList<Operation>? = null

    @b("balance")
    var balance: Double? = null

    @b("balanceCurrency")
    var balanceCurrency: String? = null
}
