/*
 * Requests the service URL for one resource with a GET and passes featureId and the state callback
 * on to the base request. The resource id goes in the query map, and the body map is empty.
 * Parsing accepts only a "serviceUrl" field that Android's URLUtil reports as a valid URL.
 */
package com.gallario.android.clients.pin.service

import android.webkit.URLUtil
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response
import org.json.JSONException

internal class PinServiceUrlRequest(
    private val resourceId: String,
    featureId: String,
    updateDataState: (dataState: ApiState<String>) -> Unit
) : ApiRequestWithDefaultRequester<String>(featureId, updateDataState) {

    override fun getEndpoint(): String = "/_user_/_{userHash}_/bank/creditcardpin/pinbywebservice/{resourceId}"

    override fun getMethod(): HttpMethod = HttpMethod.GET

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf("resourceId" to resourceId)

    /**
     * parse json response to get the service url
     * @param jsonResult is the json to parse
     * @param response is the response details
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): String {
        // A missing "serviceUrl" makes getString throw JSONException, and a null payload fails on
        // the !! with NullPointerException. A value such as "not a url" fails isValidUrl and is
        // rejected with a JSONException too.
        return if (!URLUtil.isValidUrl(jsonResult!!.jsonObject.getString("serviceUrl"))) {
                throw JSONException("Une erreur est survenue")
            } else {
                jsonResult.jsonObject.getString("serviceUrl")
            }
    }
}
