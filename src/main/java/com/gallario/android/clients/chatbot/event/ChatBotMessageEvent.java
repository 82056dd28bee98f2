/*
 * Carries a chatbot reply to event subscribers. It holds either a list of parsed messages or,
 * through the second constructor, a failure flag and text set on the base event. ChatBotFragment
 * reads getMessages only when isFailed is false.
 */
package com.gallario.android.clients.chatbot.event;

import com.gallario.android.clients.chatbot.model.ChatBotMessage;
import com.gallario.android.clients.core.events.BaseEvent;

import java.util.List;

import org.json.JSONArray;

public class ChatBotMessageEvent extends BaseEvent {

    private List<ChatBotMessage> messages;

    public ChatBotMessageEvent(List<ChatBotMessage> message) {
        this.messages = message;
    }

    @Override
    public void handleResult(Object o) {
        JSONArray array = (JSONArray) o;
    }

    public List<ChatBotMessage> getMessages() {
        return messages;
    }

    public ChatBotMessageEvent(boolean isFailed, String message) {
        setFailed(isFailed);
        setMessage(message);
    }
}
