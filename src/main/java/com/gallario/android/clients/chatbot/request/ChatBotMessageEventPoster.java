/*
 * Turns an API result into an EventBus post of ChatBotMessageEvent. A success posts its data as
 * the message list, and an error posts a fixed generic failure text. It is the callback that
 * ChatBotRepository.sendFeedback hands to FeedbackRequest.
 */
package com.gallario.android.clients.chatbot.request;

import com.gallario.android.clients.chatbot.event.ChatBotMessageEvent;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.api.ApiState;
import com.gallario.android.clients.core.api.SuccessState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class ChatBotMessageEventPoster implements Function1 {
    public static final ChatBotMessageEventPoster INSTANCE = new ChatBotMessageEventPoster();

    private ChatBotMessageEventPoster() {
    }

    @Override
    public final Object invoke(Object o) {
        ApiState apiState = (ApiState) o;
        // A success carries its data cast to a raw List, with no element check.
        if (apiState instanceof SuccessState) {
            EventBus.getDefault().post(new ChatBotMessageEvent((List) ((SuccessState) apiState).getData()));
        }

        // States that are neither SuccessState nor ApiError post nothing.
        if (apiState instanceof ApiError) {
            EventBus.getDefault().post(new ChatBotMessageEvent(true, "Une erreur est survenue"));
        }
        return null;
    }
}
