/*
 * Describes a bodiless POST to the user-scoped logout endpoint. getPathParams has no userHash
 * entry, so this class does not fill the {userHash} placeholder itself.
 */
package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class LogoutRequest(featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(
        featureId,
        updateDataState
    ) {

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST

    override fun getUrl(): String = "/_user_/_{userHash}_/session/auth/logout"

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = HashMap()
}
