/*
 * Describes the GET that prepares a prebuilt transfer, passing the caller's params as body
 * parameters and wrapping the reply in PispClientInfo, as the check request does.
 */
package com.gallario.android.clients.pisp.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.pisp.model.PispClientInfo
import okhttp3.Response

class PrebuiltTransferPrepareRequest(
    featureId: String,
    private val resourceId: String,
    private val params: HashMap<String, String>,
    updateDataState: (ApiState<PispClientInfo>) -> Unit
) : ApiRequestWithDefaultRequester<PispClientInfo>(
    featureId = featureId,
    updateDataState = updateDataState
) {

    /**
     * A null payload raises NullPointerException; fields are only read later through the
     * PispClientInfo getters.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): PispClientInfo = PispClientInfo(jsonResult!!.jsonObject)

    override fun getEndpoint(): String = "/_user_/_{userHash}_/payment/prebuilttransfer/prepare/{resourceId}"

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.GET

    override fun getQueryParams(): HashMap<String, String> = hashMapOf("resourceId" to resourceId)

    /**
     * Returns the same HashMap given to the constructor, not a copy, so changes the caller makes
     * to it later are seen by this getter.
     */
    override fun getBodyParams(): HashMap<String, String> = params
}
