/*
 * Supplies ApiRequestLegacy with a GET for cities, with resourceId in the URL path and the
 * filtered string as the only query parameter.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import java.util.HashMap

class CityRequest(
    featureId: String,
    private val resourceId: String,
    private val filtered: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {

    override fun getUrl(): String {
        return "/_public_/geo/address/city/{resourceId}"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf("resourceId" to resourceId)
    }

    override fun getQueryParams(): HashMap<String, String> {
        // The filtered value is sent under the key "context", not under its property name.
        return hashMapOf("context" to filtered)
    }
}
