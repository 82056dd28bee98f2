package com.gallario.android.clients.chatbot.request

import com.gallario.android.clients.chatbot.model.ContactLayerInfo
import com.gallario.android.clients.core.api.ApiRequest
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.JsonPayload

import okhttp3.Response

import java.util.HashMap

/**
 * Fetches the help and contact layer content for the current user; the request takes no body and
 * no query parameters.
 */
class ContactHelpRequest(
    featureId : String,
    updateDataState: (ApiState<ContactLayerInfo>) -> Unit
) : ApiRequestWithDefaultRequester<ContactLayerInfo>(featureId, updateDataState) {

    // region Public Properties

    override val bodyParams: HashMap<String, String>
        get() = hashMapOf()

    /**
     * The _{userHash}_ segment is a placeholder in the path, so this endpoint is per user, unlike
     * the public chatbot endpoints.
     */
    override val endpoint: String
        get() = "/_user_/_{userHash}_/assistant/chatbot/helpandcontactlayercontent"

    override val queryParams: HashMap<String, String>
        get() = hashMapOf()

    override val method: ApiRequest.HttpMethod
        get() = ApiRequest.HttpMethod.GET

    // endregion Public Properties


    override fun parseJsonResult(jsonResult: JsonPayload, response: Response): ContactLayerInfo = ContactLayerInfo.fromJson(jsonResult.jsonObject)


}
