/*
 * Acknowledges one sponsorship message by sending a POST to the ackmessage endpoint, with the
 * message id passed as the resourceId query parameter, and turns the JSON reply into an
 * AckMessageResponse.
 */
package com.gallario.android.clients.sponsorship.request

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.sponsorship.data.AckMessageResponse
import okhttp3.Response

class AckMessageRequest(
    featureId: String,
    private val messageId: String,
    updateDataState: (ApiState<AckMessageResponse>) -> Unit
) : ApiRequestWithDefaultRequester<AckMessageResponse>(featureId, updateDataState) {

    /**
     * Needs a non-null payload whose object holds a boolean "ack". A null payload throws
     * NullPointerException, and a missing or non-boolean key throws JSONException.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): AckMessageResponse =
        AckMessageResponse(
            jsonResult!!.jsonObject.getBoolean("ack")
        )

    override fun getMethod() = HttpMethod.POST

    override fun getQueryParams() = hashMapOf("resourceId" to messageId)

    override fun getBodyParams() = hashMapOf<String, String>()

    override fun getEndpoint() = "/_user_/_{userHash}_/bank/sponsorship/ackmessage/{resourceId}"
}
