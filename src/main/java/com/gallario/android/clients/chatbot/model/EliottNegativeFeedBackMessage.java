/*
 * Builds a bot-side negative feedback prompt with a rate code, which getMessageType reports as
 * NEGATIVE_FEEDBACK_MESSAGE.
 */
package com.gallario.android.clients.chatbot.model;

public class EliottNegativeFeedBackMessage extends ChatBotMessage {

    public EliottNegativeFeedBackMessage(String message, String code){
        super(message);
        this.setNegativeFeedBack(true);
        this.setRateCode(code);
        this.setFromUser(false);
    }
}
