/*
 * A chatbot message written by the bot. Every constructor sets isFromUser to false after the
 * superclass has stored the text.
 */
package com.gallario.android.clients.chatbot.model

import android.content.Context
import com.gallario.android.clients.messages.model.MessageList
import org.json.JSONObject

class EliottMessage : ChatBotMessage {

    constructor(message: String) : super(message) {
        isFromUser = false
    }

    constructor(message: String, universeMessages: MessageList?) : super(message) {
        isFromUser = false
        // Universe messages are attached only when a list is given; null leaves them unset.
        if (universeMessages != null)
            setUniverseMessages(universeMessages)
    }

    constructor(eliottJson: JSONObject?, context: Context?) : super(eliottJson, context) {
        isFromUser = false
    }
}
