/*
 * Feedback kinds, each with a fixed integer code from 1 to 3.
 */
package com.gallario.android.clients.chatbot.model

enum class ChatbotFeedback(val value: Int) {
    POSITIVE(1),
    NEGATIVE(2),
    COMMENT(3),
}
