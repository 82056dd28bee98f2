/*
 * Event for the chatbot's opening message. It is built empty, with an EliottMessage, or as a
 * failure carrying an error text.
 */
package com.gallario.android.clients.chatbot.event

import com.gallario.android.clients.chatbot.model.EliottMessage
import com.gallario.android.clients.core.events.BaseEvent
import org.json.JSONObject

class ChatBotInitMessageEvent : BaseEvent<Any> {
    var eliottMessage: EliottMessage? = null
        private set

    constructor() {}

    constructor(eliottMessage: EliottMessage) {
        this.eliottMessage = eliottMessage
    }

    constructor(failed: Boolean, errorMessage: String) {
        setFailed(failed)
        setMessage(errorMessage)
    }

    override fun handleResult(result: Any) {
        // The cast is unconditional, so a result that is not a JSONObject throws
        // ClassCastException.
        jsonData = result as JSONObject
    }
}
