/*
 * Posts a feedback rating for one chatbot answer and turns the reply into follow-up bot messages.
 * getBody carries the rated resource and the choice, and parseJsonResult builds one bot message
 * per reply item unless the choice was negative.
 */
package com.gallario.android.clients.chatbot.request

import android.content.Context

import com.gallario.android.clients.chatbot.model.ChatBotMessage
import com.gallario.android.clients.chatbot.model.ChatbotFeedback
import com.gallario.android.clients.chatbot.model.EliottMessage
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.JsonPayload

import okhttp3.Response

import java.util.HashMap

/**
 * Sends the user's rating of a chatbot answer; the comment text is only sent with [ChatbotFeedback.COMMENT].
 */
open class FeedbackRequest(
    private val choice: ChatbotFeedback,
    private val rateCode: String,
    private val feedback: String?,
    private val context : Context,
    featureId : String,
    updateDataState: (ApiState<List<ChatBotMessage>>) -> Unit
) : ApiRequestWithDefaultRequester<List<ChatBotMessage>>(featureId, updateDataState) {

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    /**
     * Example: choice COMMENT with feedback text adds a third key, feedback; a null text or any
     * other choice leaves only resourceId and choice.
     */
    override fun getBody(): MutableMap<String, Any?>? = mutableMapOf<String, Any?>(
            "resourceId" to rateCode,
            "choice" to choice.value
        ).apply {
            if (feedback != null && choice == ChatbotFeedback.COMMENT) {
                this["feedback"] = feedback
            }
        }

    override fun getEndpoint(): String = "/_public_/assistant/chatbot/feedback"


    override fun parseResponse(jsonResponse: JsonPayload?, response: Response?): List<ChatBotMessage> = parseJsonResult(jsonResponse!!, response!!).orEmpty()

    /**
     * The result is never null here, so orEmpty in parseResponse only satisfies the nullable
     * return type.
     */
    fun parseJsonResult(jsonResult: JsonPayload, response: Response): List<ChatBotMessage>? {
        val responses = mutableListOf<ChatBotMessage>()
        val jsonArray = jsonResult.jsonArray
        for (i in 0 until jsonArray.length()) {
            // The test does not depend on i, so NEGATIVE yields an empty list for any reply size,
            // while any other choice maps three items to three messages.
            if(this.choice != ChatbotFeedback.NEGATIVE){
                responses.add(EliottMessage(jsonArray.getJSONObject(i), context))
            }
        }
        return responses
    }

}
