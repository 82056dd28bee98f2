/*
 * Describes the POST that cancels a prebuilt transfer identified by resourceId, sending an empty
 * map as body and reducing the reply to its success flag; featureId and the updateDataState
 * callback are passed on to the base class.
 */
package com.gallario.android.clients.pisp.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

class PrebuiltTransferCancelRequest(
    featureId: String,
    private val resourceId: String,
    updateDataState: (ApiState<Boolean>) -> Unit
) : ApiRequestWithDefaultRequester<Boolean>(
    featureId = featureId,
    updateDataState = updateDataState
) {

    /**
     * A null payload raises NullPointerException; optBoolean gives false when success is missing
     * or not boolean-like.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): Boolean = jsonResult!!.jsonObject.optBoolean("success")

    override fun getEndpoint(): String = "/_user_/_{userHash}_/payment/prebuilttransfer/cancel/{resourceId}"

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    override fun getQueryParams(): HashMap<String, String> = hashMapOf("resourceId" to resourceId)

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    override fun getBody(): Any? = hashMapOf<String, String>()
}
