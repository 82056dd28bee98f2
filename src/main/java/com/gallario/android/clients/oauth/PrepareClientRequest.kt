/*
 * Describes a GET to the OAuth prepareclient endpoint whose only input is the caller's query map;
 * the String result goes to the callback passed to ApiRequestLegacy.
 */
package com.gallario.android.clients.oauth

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class PrepareClientRequest(
    featureId: String,
    private val params : HashMap<String,String>,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String = "/_user_/_{userHash}_/authentication/oauth/prepareclient"

    override fun getPathParams(): HashMap<String, String> = hashMapOf()

    /**
     * Returns the caller's own map instance, not a copy.
     */
    override fun getQueryParams(): HashMap<String, String> = params

    override fun getHttpMethod(): HttpMethod = HttpMethod.GET
}
