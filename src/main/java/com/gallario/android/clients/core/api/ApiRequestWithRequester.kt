/*
 * Request base that uses the client passed to its constructor, falling back to
 * UnloggedApiRequest's client when none is given.
 */
package com.gallario.android.clients.core.api

import app.api.ApiClient

abstract class ApiRequestWithRequester<T>(featureId: String, updateDataState: (ApiState<T>) -> Unit,
                                          private val apiRequester: ApiClient = UnloggedApiRequest.getClient()) : BaseApiRequest<T>(featureId, updateDataState) {

    override fun createClient(): ApiClient {
        return apiRequester
    }

}
