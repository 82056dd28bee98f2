/*
 * Describes a POST to the public generatematrix endpoint, with no path or query parameters and no
 * resourceId. Its result reaches the callback as an ApiResult<String>.
 */
package com.gallario.android.firstConnection.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class GenerateMatrixRequest (
        featureId: String,
        updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getBody(): Any {
        // Both imageset and maxButton are fixed constants, so every call sends the same body.
        return hashMapOf(Pair("imageset","appV6"),Pair("maxButton",10))
    }
    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }
    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf()
    }
    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }
    override fun getUrl(): String {
        return "/_public_/session/auth/generatematrix"
    }
}
