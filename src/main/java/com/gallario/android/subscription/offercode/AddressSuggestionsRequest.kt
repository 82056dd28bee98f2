/*
 * Supplies ApiRequestLegacy with a GET to the public address-suggestion endpoint, sending address,
 * zipCode and city as query parameters. The URL has no placeholders, so the path-parameter map is
 * empty. updateDataState, typed for an ApiResult<String>, goes straight to the base class.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import java.util.HashMap

class AddressSuggestionsRequest(
    private val address: String,
    private val zipCode: String,
    private val city: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {

    override fun getUrl(): String {
        return "/_public_/geo/address/addresssuggestions"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf(
            "address" to address,
            "zipCode" to zipCode,
            "city" to city
        )
    }
}
