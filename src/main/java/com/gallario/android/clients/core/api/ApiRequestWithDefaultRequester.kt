/*
 * Request base whose client is defaultRequester, which is by default the logged UserAgentApiConfig
 * client; subclasses may override it.
 */
package com.gallario.android.clients.core.api

import app.api.ApiClient

abstract class ApiRequestWithDefaultRequester<T>(featureId: String, updateDataState: (ApiState<T>) -> Unit) : BaseApiRequest<T>(featureId, updateDataState) {
    open val defaultRequester: ApiClient = UserAgentApiConfig.getClient()

    override fun createClient(): ApiClient {
        return defaultRequester
    }
}
