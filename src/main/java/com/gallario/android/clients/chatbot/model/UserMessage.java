/*
 * Wraps text the user sends; getMessageType returns USER_MESSAGE for it before any other check.
 */
package com.gallario.android.clients.chatbot.model;

public class UserMessage extends ChatBotMessage {

    public UserMessage(String message){
        super(message);
        this.setFromUser(true);
    }
}
