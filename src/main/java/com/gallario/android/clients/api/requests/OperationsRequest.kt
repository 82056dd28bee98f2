/*
 * Fetches one page of an account's operations and splits the reply into the operation list and a
 * token for the next page. The account key goes in the "resourceId" query parameter, named like
 * the placeholder in the endpoint, while paging and filter values go in the body parameters. A
 * token returned by parseResponse can be passed into a new request to ask for the following page.
 */
package com.gallario.android.clients.api.requests

import com.gallario.android.clients.accounts.model.OperationsResponse
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.google.gson.Gson
import okhttp3.Response

/**
 * Service used to retrieve operations
 */
class OperationsRequest(
    featureId: String,
    private val accountKey: String,
    private val filters: HashMap<String, Any>?,
    private val continuationToken: String?,
    updateDataState: (state: ApiState<FilteredOperationsResponse>) -> Unit
) : ApiRequestWithDefaultRequester<FilteredOperationsResponse>(
    featureId,
    updateDataState
) {

    override fun getEndpoint(): String = "/_user_/_{userHash}_/bank/account/operations/{resourceId}"

    override fun getMethod() = BaseApiRequest.HttpMethod.GET

    override fun getBody() = HashMap<String, Any>()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf(
        "resourceId" to accountKey
    )

    override fun getBodyParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()

        this.continuationToken?.let {
            params["continuationToken"] = it
        }

        // Filters are copied after the token, so a "continuationToken" key inside filters
        // overrides the constructor value.
        this.filters?.let {
            params.putAll(it)
        }
        return params
    }

    override fun parseResponse(result: JsonPayload?, response: Response?): FilteredOperationsResponse {
        val operationsResponse =
            Gson().fromJson(result!!.jsonObject.toString(), OperationsResponse::class.java)
        // The token comes from the first action whose api params contain "continuationToken". For
        // example, actions with params {} and then {"continuationToken":"abc"} give "abc", and no
        // such action gives null.
        val continuationToken = operationsResponse.actions?.firstOrNull {
            it.api.params?.has("continuationToken") ?: false
        }?.api?.params?.get("continuationToken")?.asString
        return FilteredOperationsResponse(continuationToken, operationsResponse.operations)
    }
}
