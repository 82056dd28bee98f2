/*
 * Lists the two intent kinds a ChatBotIntent can carry.
 */
package com.gallario.android.clients.chatbot.model

enum class ChatBotIntentType {
    CANCEL,
    NONE
}
