/*
 * Describes the POST that confirms a prebuilt transfer identified by resourceId and reduces the
 * reply to its success flag, passing featureId and the updateDataState callback to the base class.
 */
package com.gallario.android.clients.pisp.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

class PrebuiltTransferConfirmRequest(
    featureId: String,
    private val resourceId: String,
    updateDataState: (ApiState<Boolean>) -> Unit
) : ApiRequestWithDefaultRequester<Boolean>(
    featureId = featureId,
    updateDataState = updateDataState
) {

    /**
     * A null payload raises NullPointerException; a missing success key gives false.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): Boolean = jsonResult!!.jsonObject.optBoolean("success")

    override fun getEndpoint(): String = "/_user_/_{userHash}_/payment/prebuilttransfer/confirm/{resourceId}"

    override fun getMethod(): BaseApiRequest.HttpMethod {
        return BaseApiRequest.HttpMethod.POST
    }

    /**
     * The key matches the {resourceId} placeholder in the endpoint path.
     */
    override fun getQueryParams(): HashMap<String, String> = hashMapOf("resourceId" to resourceId)

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()
}
