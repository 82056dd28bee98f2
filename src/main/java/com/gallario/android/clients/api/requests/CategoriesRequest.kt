/*
 * Fetches the category list for one account and turns the JSON array reply into Category objects.
 * The request is a GET to a fixed endpoint, and the account key travels only in the body
 * parameters while the body and query maps stay empty. The list built by parseResponse is the
 * result type that updateDataState is declared to receive.
 */
package com.gallario.android.clients.api.requests

import com.gallario.android.clients.accounts.model.Category
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.google.gson.Gson
import okhttp3.Response

class CategoriesRequest(
    featureId: String,
    private val accountKey: String,
    updateDataState: (state: ApiState<List<Category>>) -> Unit
) : ApiRequestWithDefaultRequester<List<Category>>(featureId, updateDataState) {

    override fun getEndpoint(): String = "/_public_/moneycenter/category/categories"

    override fun getMethod() = BaseApiRequest.HttpMethod.GET

    override fun getBody(): Any {
        return HashMap<String, Any>()

    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap<String, String>()
    }

    override fun getBodyParams(): HashMap<String, ArrayList<String>> {
        // The value is a one-element list, so "accountKeys" always carries exactly this request's
        // account.
        return hashMapOf("accountKeys" to arrayListOf(accountKey))
    }

    override fun parseResponse(result: JsonPayload?, response: Response?): List<Category> {
        val categories = ArrayList<Category>()

        // A null result throws on the force-unwrap; each element is re-serialised and read by
        // Gson, and a JSON null element, whose text is "null", gives null and is skipped.
        for (index in 0 until result!!.jsonArray.length()) {
            val json = result.jsonArray.get(index).toString()
            val category = Gson().fromJson(json, Category::class.java)
            if (category != null) {
                categories.add(category)
            }
        }
        return categories
    }
}
