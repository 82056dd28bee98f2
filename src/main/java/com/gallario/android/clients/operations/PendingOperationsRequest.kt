/*
 * Describes a GET request for a card's pending operations. It has a fixed URL template, the card
 * key as its only path parameter and no query parameters, and it passes featureId and the result
 * callback to ApiRequestLegacy.
 */
package com.gallario.android.clients.operations

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class PendingOperationsRequest(private val creditCardKey: String, featureId: String, updateDataState: (ApiResult<String>) -> Unit) : ApiRequestLegacy(featureId, updateDataState) {
    
    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getUrl(): String {
        return "/_user_/_{userHash}_/bank/creditcardsystematicauthorization/pendingoperations/{creditCardKey}"
    }

    override fun getPathParams(): HashMap<String, String> {
        // The key matches the {creditCardKey} placeholder in getUrl.
        return hashMapOf(
            "creditCardKey" to creditCardKey
        )
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }
}
