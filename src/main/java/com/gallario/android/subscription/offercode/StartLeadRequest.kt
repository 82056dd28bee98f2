/*
 * Builds on ApiRequestWithDefaultRequester typed to StartLeadResponse, not on ApiRequestLegacy. It
 * POSTs SubscriptionData as JSON to the start-lead endpoint, and parseResponse turns the reply
 * into a StartLeadResponse. resourceId is returned from getQueryParams under the key named by the
 * endpoint's placeholder. updateDataState receives ApiState values rather than ApiResult.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.subscription.bankaccount.data.StartLeadResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionData
import com.google.gson.Gson
import okhttp3.Response
import org.json.JSONObject
import java.util.HashMap

class StartLeadRequest(
    featureId: String,
    private val resourceId: String,
    private val subscriptionData: SubscriptionData,
    updateDataState: (ApiState<StartLeadResponse>) -> Unit
) : ApiRequestWithDefaultRequester<StartLeadResponse>(
    featureId,
    updateDataState
) {
    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf("resourceId" to resourceId)
    }

    /**
     * Empty, because the payload comes from getBody instead.
     */
    override fun getBodyParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getBody(): Any? {
        // Serialised with Gson (the @SerializedName keys) then re-parsed into a JSONObject.
        return JSONObject(Gson().toJson(subscriptionData))
    }

    override fun getEndpoint(): String {
        return "/_public_/subscription/prospectbankaccountflash/startlead/{resourceId}"
    }

    override fun parseResponse(jsonResponse: JsonPayload?, response: Response?): StartLeadResponse {
        // If jsonResponse or its jsonObject is null, the nullable toString yields the text "null",
        // so StartLeadResponse gets the string "null" rather than a Kotlin null.
        return StartLeadResponse(jsonResponse?.jsonObject.toString())
    }
}
