/*
 * Describes a PUT to the same beta-mode profile URL as BetaModeGetRequest, with empty path and
 * query maps; only the HTTP method differs.
 */
package com.gallario.android.clients.betamode.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class BetaModePutRequest(featureId: String, updateDataState: (apiResult: ApiResult<String>) -> Unit) : ApiRequestLegacy(featureId, updateDataState){

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = HashMap()

    override fun getHttpMethod(): HttpMethod = HttpMethod.PUT

    override fun getUrl(): String = "/_user_/_{userHash}_/session/profile/betamode"

}
