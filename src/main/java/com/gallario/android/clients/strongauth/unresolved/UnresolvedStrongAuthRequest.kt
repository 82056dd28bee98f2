/*
 * Sends a GET request, with no query or body parameters, to the current user's unresolved strong
 * authentication endpoint. The response is turned into an ActionLink when it contains a
 * resolveAction entry.
 */
package com.gallario.android.clients.strongauth.unresolved

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.navigation.model.ActionLink
import com.google.gson.Gson
import okhttp3.Response
import java.util.HashMap

class UnresolvedStrongAuthRequest(
    featureId: String,
    updateDataState: (ApiState<Any?>) -> Unit
) : ApiRequestWithDefaultRequester<Any?>(featureId, updateDataState) {
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): Any? {
        // A response without resolveAction gives null data. OtpRepository.handleUnresolvedOtp then
        // sends no broadcast, even though the request succeeded.
        return if (!jsonResult!!.jsonObject.has("resolveAction")) {
            null
        } else {
            // Reads the resolveAction value as a JSON string and maps it onto ActionLink with
            // Gson.
            Gson().fromJson(jsonResult.jsonObject.getString("resolveAction"), ActionLink::class.java)
        }
    }

    override fun getMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getBodyParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getEndpoint(): String {
        return "/_user_/_{userHash}_/session/strongauthentication/unresolved"
    }

}
