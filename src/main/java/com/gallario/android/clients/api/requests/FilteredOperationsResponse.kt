package com.gallario.android.clients.api.requests

import com.gallario.android.clients.accounts.model.Operation

/**
 * Operations response with continuationToken
 */
data class FilteredOperationsResponse(
    val continuationToken: String?,
    var operations: List<Operation>
)
