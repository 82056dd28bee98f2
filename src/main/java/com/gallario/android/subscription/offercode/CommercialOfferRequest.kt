/*
 * Supplies ApiRequestLegacy with a GET for a visitor's commercial offer. The offer code is the
 * only query parameter; there are no path parameters and getBody is not overridden.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import java.util.HashMap

class CommercialOfferRequest(
    featureId: String,
    private val offerCode: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {

    override fun getUrl(): String {
        return "/_public_/bank/commercialoffervisitor/offercode"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf("offerCode" to offerCode)
    }
}
