/*
 * Describes a GET to the beta-mode profile URL with empty path and query maps; the feature id and
 * the callback receiving the raw string result go straight to ApiRequestLegacy.
 */
package com.gallario.android.clients.betamode.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class BetaModeGetRequest(featureId: String, updateDataState: (apiResult: ApiResult<String>) -> Unit) : ApiRequestLegacy(featureId, updateDataState){

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = HashMap()

    override fun getHttpMethod(): HttpMethod = HttpMethod.GET

    override fun getUrl(): String = "/_user_/_{userHash}_/session/profile/betamode"

}
