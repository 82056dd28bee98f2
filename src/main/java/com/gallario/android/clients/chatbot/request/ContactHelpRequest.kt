/*
 * Requests the help-and-contact layer content with a GET and parses the reply object into
 * ContactLayerInfo for the state callback; it sends no body or query parameters.
 */
package com.gallario.android.clients.chatbot.request

import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.JsonPayload

import okhttp3.Response

import java.util.HashMap

class ContactHelpRequest(
    featureId : String,
    updateDataState: (ApiState<ContactLayerInfo>) -> Unit
) : ApiRequestWithDefaultRequester<ContactLayerInfo>(featureId, updateDataState) {

    // region Public Properties

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    /**
     * The path carries a {userHash} placeholder rather than a concrete user value.
     */
    override fun getEndpoint(): String = "/_user_/_{userHash}_/assistant/chatbot/helpandcontactlayercontent"

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.GET

    // endregion Public Properties


    override fun parseResponse(jsonResponse: JsonPayload?, response: Response?): ContactLayerInfo = parseJsonResult(jsonResponse!!, response!!)

    /**
     * Only the top-level JSON object is read and the OkHttp Response is ignored, though the !! in
     * parseResponse still requires it to be non-null.
     */
    fun parseJsonResult(jsonResult: JsonPayload, response: Response): ContactLayerInfo = ContactLayerInfo.fromJson(jsonResult.jsonObject)


}
