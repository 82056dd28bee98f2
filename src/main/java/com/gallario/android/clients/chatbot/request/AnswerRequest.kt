/*
 * Sends the user's chatbot answer as a POST and turns the reply into a list of chat messages for
 * the caller's state callback. getBody packs the answer text, the message's context and payload,
 * and the origin feature id. parseResponse hands the JSON to parseJsonResult, which flattens each
 * reply item into optional universe messages followed by one bot message. The Android Context
 * passed in is used only to build those bot messages.
 */
package com.gallario.android.clients.chatbot.request

import android.content.Context

import com.gallario.android.clients.chatbot.model.ChatBotMessage
import com.gallario.android.clients.chatbot.model.ChatBotUniversMessage
import com.gallario.android.clients.chatbot.model.EliottMessage
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.core.base.RefererFeatureId
import com.gallario.android.clients.messages.model.Message

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import okhttp3.Response

import java.util.HashMap

/**
 * @param message - chatbot message
 */
open class AnswerRequest(
    private val message: ChatBotMessage,
    private val context : Context,
    featureId : String,
    updateDataState: (ApiState<List<ChatBotMessage>>) -> Unit
) : ApiRequestWithDefaultRequester<List<ChatBotMessage>>(featureId, updateDataState) {

    // region Public Properties

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    /**
     * The message's payload and context are re-parsed from their string form into Gson
     * JsonObjects; each is null when the message has none, and the cast fails if the text is not a
     * JSON object. The local context shadows the Android Context property only inside this method.
     * featureId and pageId both carry the same origin feature value.
     */
    override fun getBody(): MutableMap<String, Any?>? {
            val payload = message.getPayload()?.let { JsonParser.parseString(it.toString()) as JsonObject }
            var context = message.getContext()?.let { JsonParser.parseString(it.toString()) as JsonObject }
            return mutableMapOf<String, Any?>(
                "query" to this.message.getAnswerText(),
                "context" to context,
                "payload" to payload,
                "featureId" to RefererFeatureId.getOriginFeature(),
                "pageId" to RefererFeatureId.getOriginFeature()
            )
        }

    override fun getEndpoint(): String = "/_public_/assistant/chatbot/answer"

    /**
     * Both arguments must be non-null, since the !! throws NullPointerException otherwise.
     */
    override fun parseResponse(jsonResponse: JsonPayload?, response: Response?): List<ChatBotMessage> = parseJsonResult(jsonResponse!!, response!!)

    fun parseJsonResult(jsonResult: JsonPayload, response: Response): List<ChatBotMessage> {
        val responses = mutableListOf<ChatBotMessage>()
        val jsonArray = jsonResult.jsonArray
        // For each reply item, its universe messages come first and its own bot message last.
        // Example: two items, the first holding three universe messages, yield five entries in
        // this order: three universe messages, bot message 0, bot message 1.
        for (i in 0 until jsonArray.length()) {
            if (jsonArray.getJSONObject(i)
                    .has("universeMessages") && jsonArray.getJSONObject(i)
                    .getJSONObject("universeMessages").length() != 0
            ) {
                for (j in 0 until jsonArray.getJSONObject(i)
                    .getJSONObject("universeMessages").getJSONArray("messages").length()
                ) {
                    responses.add(
                        ChatBotUniversMessage(
                            Message(
                                jsonArray.getJSONObject(i)
                                    .getJSONObject("universeMessages")
                                    .getJSONArray("messages")
                                    .getJSONObject(j)
                            )
                        )
                    )
                }
            }
            responses.add(EliottMessage(jsonArray.getJSONObject(i), context))
        }
        return responses
    }

}
