package com.gallario.android.clients.chatbot.listener;

/**
 * Marker interface with no methods. The adapter passes itself through it to its view holders.
 */
public interface ChatBotItemListener {
}
