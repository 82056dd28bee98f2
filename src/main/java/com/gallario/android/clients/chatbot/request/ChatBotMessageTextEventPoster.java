/*
 * Turns an API result into an EventBus post of ChatBotMessageEvent, carrying the success data as a
 * list. On ApiError it forwards that error's own text rather than a fixed message. Any other state
 * posts nothing.
 */
package com.gallario.android.clients.chatbot.request;

import com.gallario.android.clients.chatbot.event.ChatBotMessageEvent;
import com.gallario.android.clients.core.api.ApiError;
import com.gallario.android.clients.core.api.ApiState;
import com.gallario.android.clients.core.api.SuccessState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class ChatBotMessageTextEventPoster implements Function1 {
    public static final ChatBotMessageTextEventPoster INSTANCE = new ChatBotMessageTextEventPoster();

    private ChatBotMessageTextEventPoster() {
    }

    @Override
    public final Object invoke(Object o) {
        ApiState apiState = (ApiState) o;
        // The data is cast to a raw List unchecked; a non-list payload would fail here with
        // ClassCastException.
        if (apiState instanceof SuccessState) {
            EventBus.getDefault().post(new ChatBotMessageEvent((List) ((SuccessState) apiState).getData()));
        }

        if (apiState instanceof ApiError) {
            EventBus.getDefault().post(new ChatBotMessageEvent(true, ((ApiError) apiState).getError()));
        }
        return null;
    }
}
