/*
 * Sends a GET request for a feature's pending actions through whichever ApiClient the caller
 * supplies, with no query or body parameters. parseResponse turns the JSON actions array into a
 * list of ActionLink objects.
 */
package com.gallario.android.clients.actions.pending

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.Gson
import app.api.ApiClient
import okhttp3.Response
import java.util.HashMap

class PendingActionsRequest(featureId: String,
                            private val apiRequester: ApiClient,
                            updateDataState: (state: ApiState<ArrayList<ActionLink>>) -> Unit)
    : ApiRequestWithDefaultRequester<ArrayList<ActionLink>>(featureId, updateDataState) {
    override fun getMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getBodyParams(): HashMap<String, String> {
        return HashMap()
    }

    override val defaultRequester: ApiClient
        get() = apiRequester

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/customer/action/pending"
    }

    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): ArrayList<ActionLink> {
        val data = arrayListOf<ActionLink>()
        // A null payload or a missing actions array throws rather than yielding an empty list.
        val json = jsonResult!!.jsonObject.getJSONArray("actions")
        val size = json.length()
        for (i in 0 until size) {
            // Each element is serialised back to text and mapped by Gson. Elements that Gson maps
            // to null are skipped, so the list can be shorter than the array.
            Gson().fromJson(json.get(i).toString(), ActionLink::class.java)?.let { data.add(it) }
        }
        return data
    }
}
