/*
 * Supplies ApiRequestLegacy with a POST to the check-process endpoint, with the whole
 * SubscriptionData as the body. resourceId is the single path parameter, keyed to match the
 * {resourceId} placeholder in the URL.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import java.util.HashMap

class CheckProcessRequest(
    featureId: String,
    private val resourceId: String,
    private val subscriptionData: SubscriptionData,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {
    override fun getUrl(): String {
        return "/_public_/subscription/prospectbankaccountflash/checkprocess/{resourceId}"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * The key "resourceId" matches the placeholder name written in getUrl.
     */
    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf("resourceId" to resourceId)
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getBody(): Any? {
        return subscriptionData
    }
}
