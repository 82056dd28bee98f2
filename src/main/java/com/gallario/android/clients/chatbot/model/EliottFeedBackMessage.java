/*
 * Builds a bot-side feedback prompt with a rate code, which getMessageType reports as
 * FEEDBACK_MESSAGE.
 */
package com.gallario.android.clients.chatbot.model;

public class EliottFeedBackMessage extends ChatBotMessage {

    public EliottFeedBackMessage(String message, String code){
        super(message);
        this.setFeedBack(true);
        this.setRateCode(code);
        this.setFromUser(false);
    }
}
