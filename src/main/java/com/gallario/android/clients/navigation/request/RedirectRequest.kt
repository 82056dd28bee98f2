package com.gallario.android.clients.navigation.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

/**
 * Asks the server what a web or deep-link URL stands for; the answer carries a "redirectUrl" and/or
 * an "action" (an ActionLink).
 */
class RedirectRequest(private val url: String, featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(featureId, updateDataState) {

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf("url" to url)

    override fun getUrl(): String = "/_public_/navigation/redirect/resolve"

    override fun getHttpMethod(): HttpMethod = HttpMethod.GET
}
