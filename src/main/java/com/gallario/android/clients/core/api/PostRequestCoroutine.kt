/*
 * Sends the wrapped request as a POST through the request's own client. It passes the endpoint,
 * query and body parameters, the body, the buildUrl result and featureId, calling the client
 * directly from run.
 */
package com.gallario.android.clients.core.api

import kotlinx.coroutines.CoroutineScope

class PostRequestCoroutine(private val coroutineScope: CoroutineScope, private val apiRequest: BaseApiRequest<*>) {
    fun run() {
        apiRequest.createClient().postWithBody(
                apiRequest.getEndpoint(),
                apiRequest.getQueryParams(),
                apiRequest.getBodyParams(),
                apiRequest.getBody(),
                BaseApiRequest.buildUrl(apiRequest, apiRequest.featureId),
                apiRequest.featureId
        )
    }
}
