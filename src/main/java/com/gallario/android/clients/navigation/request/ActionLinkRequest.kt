package com.gallario.android.clients.navigation.request

import app.api.ApiClient
import com.gallario.android.clients.core.api.ApiRequestWithRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.Gson
import okhttp3.Response

/**
 * Runs the call a server ActionLink describes (api.href, api.method, api.params): params named in the
 * href fill its placeholders, the others go in the query (GET, DELETE) or the body; the answer is
 * mapped with parser.
 */
class ActionLinkRequest<T>(
    private val actionLink: ActionLink,
    private val queryParameters: HashMap<String, String>,
    apiRequester: ApiClient,
    private val parser: (JsonPayload, Response) -> T,
    updateDataState: (ApiState<T>) -> Unit
) : ApiRequestWithRequester<T>(actionLink.featureId ?: "", updateDataState, apiRequester) {

    private fun params(inHref: Boolean): HashMap<String, String> {
        val all: HashMap<String, String> = actionLink.api?.params?.let { Gson().fromJson(it, HashMap<String, String>().javaClass) } ?: HashMap()
        return HashMap(all.filterKeys { actionLink.api.href.contains("{$it}", true) == inHref })
    }

    override fun getMethod(): HttpMethod = HttpMethod.values().firstOrNull { it.name == actionLink.api?.method } ?: HttpMethod.GET

    override fun getEndpoint(): String = actionLink.api.href

    override fun getQueryParams(): HashMap<String, String> =
        if (getMethod() == HttpMethod.GET || getMethod() == HttpMethod.DELETE) HashMap(queryParameters + params(false) + params(true)) else HashMap(queryParameters + params(true))

    override fun getBodyParams(): HashMap<String, String> = params(false)

    override fun parseResponse(jsonResponse: JsonPayload?, response: Response?): T = parser(jsonResponse ?: JsonPayload(), response!!)
}
