/*
 * Loads the user's tag labels as plain strings. A GET is sent with "includeReservedTags" set to
 * "false" in the body parameters, and parseResponse keeps only the "label" field of each array
 * element, in array order.
 */
package com.gallario.android.clients.api.requests

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

/**
 * Request to get user tags
 */
class UserTagsRequest(
    featureId: String,
    updateDataState: (state: ApiState<List<String>>) -> Unit
) : ApiRequestWithDefaultRequester<List<String>>(
    featureId,
    updateDataState
) {

    override fun getEndpoint(): String = "/_user_/_{userHash}_/moneycenter/tag/tags"

    override fun getMethod() = BaseApiRequest.HttpMethod.GET

    override fun getBody() = HashMap<String, Any>()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    override fun getBodyParams(): HashMap<String, String> = hashMapOf(
        "includeReservedTags" to "false"
    )

    override fun parseResponse(result: JsonPayload?, response: Response?): List<String> {
        val tags = arrayListOf<String>()

        // A null payload throws on the force-unwrap, and every element must be an object with a
        // "label" string or the whole parse stops with an exception.
        for (index in 0 until result!!.jsonArray.length()) {
            tags.add(result.jsonArray.getJSONObject(index).getString("label"))
        }
        return tags
    }
}
