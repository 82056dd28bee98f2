/*
 * Supplies ApiRequestLegacy with a GET to the prospect incentive-offer endpoint under
 * fromphonenumber. resourceId fills the only path placeholder; there are no query parameters and
 * getBody is not overridden.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import java.util.HashMap

class PhoneIncentiveOfferRequest(
    featureId: String,
    private val resourceId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {

    override fun getUrl(): String {
        return "/_public_/subscription/prospectincentiveoffer/fromphonenumber/{resourceId}"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf("resourceId" to resourceId)
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }
}
