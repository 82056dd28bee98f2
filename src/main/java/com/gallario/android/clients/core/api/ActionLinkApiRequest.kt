/*
 * Builds a legacy request from an ActionLink's API description. Its JSON params are parsed into a
 * map. Keys whose {key} placeholder appears in href become path parameters, and the rest become
 * query parameters, or for POST only the body.
 */
package com.gallario.android.clients.core.api

import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.tracking.CrashReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class ActionLinkApiRequest(private val actionLink: ActionLink, private val queryParameters: HashMap<String, String>,
                           updateDataState: (ApiResult<String>) -> Unit)
    : ApiRequestLegacy(actionLink.featureId, updateDataState) {

    private fun parseApiParams(): HashMap<String, Any> {
        var apiParams = hashMapOf<String, Any>()
        try {
            // Gson given the raw HashMap class yields numbers as Double. Malformed JSON is
            // recorded and leaves the empty map.
            apiParams = Gson().fromJson(this.actionLink.api.params, apiParams.javaClass)
        } catch (e: JsonSyntaxException) {
            CrashReporter.recordException(e)
        }
        return apiParams
    }

    /**
     * Whole doubles print without a fraction, so 42.0 becomes "42" while 1.5 stays "1.5".
     */
    private fun paramToString(v: Any): String =
        if (v is Double && !v.isInfinite() && v == Math.floor(v)) v.toLong().toString() else v.toString()

    override fun getPathParams(): HashMap<String, String> {
        val pathParams = hashMapOf<String, String>()
        // Placeholder matching here ignores case, unlike the exact-case substitution in
        // createCallback.
        parseApiParams().forEach { (k, v) ->
            if (this.actionLink.api.href.contains("{$k}", true)) {
                pathParams[k] = paramToString(v)
            }
        }
        return pathParams
    }

    override fun getQueryParams(): HashMap<String, String> {
        // POST leaves the given map untouched because those params travel in getBody instead.
        if (resolveHttpMethod() == HttpMethod.POST) {
            return queryParameters
        }

        // Entries are written into the constructor's map, so the caller's map changes too.
        parseApiParams().forEach { (k, v) ->
            if (!this.actionLink.api.href.contains("{$k}", true)) {
                queryParameters[k] = paramToString(v)
            }
        }

        return queryParameters
    }

    override fun getHttpMethod(): HttpMethod = this.resolveHttpMethod()

    override fun getUrl(): String {
        return actionLink.api.href
    }

    override fun getBody(): Any? {
        val queryParams = hashMapOf<String, Any>()
        parseApiParams().forEach { (k, v) ->
            if (!this.actionLink.api.href.contains("{$k}", true)) {
                queryParams[k] = v
            }
        }

        return queryParams
    }

    private fun resolveHttpMethod(): HttpMethod {
        var method = HttpMethod.GET

        // Only exact upper-case names match; any other value falls back to GET.
        when(this.actionLink.api.method) {
            "GET" -> method = HttpMethod.GET
            "POST" -> method = HttpMethod.POST
            "PUT" -> method = HttpMethod.PUT
            "PATCH" -> method = HttpMethod.PATCH
            "DELETE" -> method = HttpMethod.DELETE
        }

        return method
    }
}
