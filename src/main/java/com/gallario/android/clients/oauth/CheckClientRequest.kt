/*
 * Describes a POST to the OAuth checkclient endpoint for one resource; the String result goes to
 * the updateDataState callback passed up to ApiRequestLegacy.
 */
package com.gallario.android.clients.oauth

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class CheckClientRequest(
    featureId: String,
    private val resourceId : String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    /**
     * resourceId is appended raw as the final path segment.
     */
    override fun getUrl(): String = "/_user_/_{userHash}_/authentication/oauth/checkclient/$resourceId"

    override fun getPathParams(): HashMap<String, String> = hashMapOf()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST
}
