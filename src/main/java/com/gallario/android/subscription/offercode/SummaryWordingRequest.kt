/*
 * Supplies ApiRequestLegacy with a POST to the summary-wording endpoint, with no path or query
 * parameters. The body is a map pairing the subscription data with the list of step names.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import java.util.HashMap

class SummaryWordingRequest(
    featureId: String,
    private val subscriptionData: SubscriptionData?,
    private val steps: List<String>,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {
    override fun getUrl(): String {
        return "/_public_/subscription/prospectbankaccountflash/summarywording"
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

    override fun getBody(): Any {
        super.getBody()
        // "data" may hold null, since subscriptionData is nullable. "steps" keeps the list in the
        // order given, and an empty list is sent as is.
        return hashMapOf("data" to subscriptionData, "steps" to steps)
    }
}
