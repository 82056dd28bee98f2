package com.gallario.android.clients.chatbot.listener;

/**
 * The adapter passes itself through it to its view holders.
 */
public interface ChatBotItemListener {
    void deactivateButtonLinks(com.gallario.android.clients.chatbot.model.ChatBotMessage message);
}
