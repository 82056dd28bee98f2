package com.gallario.android.clients.core.api

import app.api.ResponseHandler

/**
 * The logged-in client with the url placeholders ({name}) given apart from the query and the body.
 */
class ApiClient private constructor(private val client: app.api.ApiClient) {

    fun get(path: String, pathParams: Any?, queryParams: Any?, handler: ResponseHandler<*>, tag: String?) =
        client.getWithParams(path, pathParams, queryParams, handler, tag)

    fun simpleGet(path: String, pathParams: Any?, handler: ResponseHandler<*>, tag: String?) =
        client.getWithParams(path, pathParams, null, handler, tag)

    fun post(path: String, pathParams: Any?, body: Any?, handler: ResponseHandler<*>, tag: String?) =
        client.post(path, pathParams, body, handler, tag)

    fun postWithQuery(path: String, pathParams: Any?, queryParams: Any?, body: Any?, handler: ResponseHandler<*>, tag: String?) =
        client.postWithBody(path, pathParams, queryParams, body, handler, tag)

    fun put(path: String, pathParams: Any?, body: Any?, handler: ResponseHandler<*>, tag: String?) =
        client.put(path, pathParams, body, handler, tag)

    fun delete(path: String, pathParams: Any?, body: Any?, handler: ResponseHandler<*>, tag: String?) =
        client.delete(path, pathParams, body, handler, tag)

    companion object {
        fun getInstance() = ApiClient(UserAgentApiConfig.getClient())
    }
}
