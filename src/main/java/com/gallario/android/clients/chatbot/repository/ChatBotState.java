/*
 * Holds chatbot conversation state, the message list and the intent to show next, as a single
 * instance. getInstance creates that instance on first use and stores it in AppComponents under
 * the remote config, so later calls return the same object.
 */
package com.gallario.android.clients.chatbot.repository;

import com.gallario.android.clients.chatbot.model.ChatBotIntent;
import com.gallario.android.clients.chatbot.model.ChatBotIntentType;
import com.gallario.android.clients.chatbot.model.ChatBotMessage;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;

import java.util.ArrayList;
import java.util.List;

public class ChatBotState {

    private List<ChatBotMessage> messages = new ArrayList<>();
    private ChatBotIntent currentIntentToShow = new ChatBotIntent(ChatBotIntentType.NONE, null);

    public static ChatBotState getInstance() {
        // The instance is created lazily when nothing is stored yet; there is no locking around
        // the check and the set.
        if (AppComponents.getFeatureFlags(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setFeatureFlags(BaseApplication.getRemoteConfig(), new ChatBotState());
        }
        return AppComponents.getFeatureFlags(BaseApplication.getRemoteConfig());
    }

    public void clearAndSetMessages(List<ChatBotMessage> messages) {
        // A fresh list replaces the old one, so any list obtained earlier from getMessages keeps
        // its old contents.
        this.messages = new ArrayList<>();
        this.messages.addAll(messages);
    }

    public ChatBotIntent getCurrentIntentToShow() {
        return currentIntentToShow;
    }

    /**
     * Returns the live list, so changes made by callers change this state.
     */
    public List<ChatBotMessage> getMessages() {
        return messages;
    }

    public void setCurrentIntentToShow(ChatBotIntent currentIntentToShow) {
        this.currentIntentToShow = currentIntentToShow;
    }
}
