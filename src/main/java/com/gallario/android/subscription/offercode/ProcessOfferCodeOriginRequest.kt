/*
 * Builds a PUT request that sends an offer origin code and a user key for one resource, and
 * reports progress through the updateDataState callback handed to the base requester. The request
 * supplies its endpoint, query map and JSON body separately. The response body is ignored, so
 * callers only learn the ApiState<Unit> transitions.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

class ProcessOfferCodeOriginRequest(
    private val originCode: String,
    featureId: String,
    private val resourceId: String,
    private val userKey: String,
    updateDataState: (ApiState<Unit>) -> Unit
) : ApiRequestWithDefaultRequester<Unit>(featureId, updateDataState) {

    override fun getMethod(): HttpMethod = HttpMethod.PUT

    override fun getEndpoint(): String {
        return "/_public_/subscription/prospectbankaccountflash/processoffercodeorigin/{resourceId}"
    }

    /**
     * The key is the same name as the {resourceId} placeholder in the endpoint path.
     */
    override fun getQueryParams(): HashMap<String, String> = hashMapOf("resourceId" to resourceId)

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    override fun getBody(): Map<String, String> = hashMapOf("userKey" to userKey, "originCode" to originCode)

    override fun parseResponse(jsonResponse: JsonPayload?, response: Response?) { }
}
