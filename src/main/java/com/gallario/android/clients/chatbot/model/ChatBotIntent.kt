/*
 * Pairs an intent type with an optional chatbot message, which defaults to null.
 */
package com.gallario.android.clients.chatbot.model

class ChatBotIntent(val type: ChatBotIntentType, val message: ChatBotMessage? = null) {
}
