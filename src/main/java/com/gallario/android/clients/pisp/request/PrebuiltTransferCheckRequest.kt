/*
 * Describes the POST that checks a prebuilt transfer against a chosen origin account, sending that
 * account key as "origin" in the body and wrapping the reply in PispClientInfo.
 */
package com.gallario.android.clients.pisp.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.pisp.model.PispClientInfo
import okhttp3.Response

class PrebuiltTransferCheckRequest(
    featureId: String,
    private val resourceId: String,
    private val originAccountKey: String,
    updateDataState: (ApiState<PispClientInfo>) -> Unit
) : ApiRequestWithDefaultRequester<PispClientInfo>(
    featureId = featureId,
    updateDataState = updateDataState
) {

    /**
     * A null payload raises NullPointerException; the JSON is wrapped unread, so missing fields
     * surface only when PispClientInfo getters run.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): PispClientInfo =
        PispClientInfo(jsonResult!!.jsonObject)

    override fun getEndpoint(): String = "/_user_/_{userHash}_/payment/prebuilttransfer/check/{resourceId}"

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    /**
     * resourceId appears both as a placeholder in the endpoint path and under the same key here.
     */
    override fun getQueryParams(): HashMap<String, String> = hashMapOf("resourceId" to resourceId)

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    override fun getBody(): Any? = hashMapOf("origin" to originAccountKey)
}
