/*
 * Turns a messages-module Message into a chatbot message by copying its fields and flagging the
 * instance as a universe message. The view holder later reads its type and answerText.
 */
package com.gallario.android.clients.chatbot.model

import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.messages.model.MessageMedia
import com.gallario.android.clients.messages.model.Target
import com.gallario.android.clients.navigation.model.ActionLink

class ChatBotUniversMessage(message: Message) : ChatBotMessage(message.body) {
    var id: String
    var type: String
    /**
     * These empty defaults are replaced in init by the lists taken from the source Message.
     */
    var actions: List<ActionLink> = arrayListOf()
    var body: String
    var visualTheme: String
    var flags: List<String> = arrayListOf()
    var targets: List<Target> = arrayListOf()
    var medias: List<MessageMedia> = arrayListOf()

    init {
        setIsUniverseMessages(true)
        id = message.id
        type = message.type
        // answerText receives the body as well, because it is the text the view holder renders;
        // body keeps its own reference.
        answerText = message.body
        body = message.body
        visualTheme = message.visualTheme
        actions = message.actions
        flags = message.flags
        targets = message.targets
        medias = message.medias
    }
}
