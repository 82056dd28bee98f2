/*
 * Event carrying a MessageList, or a failure flag and message, for the messages screen.
 */
package com.gallario.android.clients.messages.events;

import com.gallario.android.clients.core.events.BaseEvent;
import com.gallario.android.clients.messages.model.MessageList;

/**
 * Event carrying a {@link MessageList}.
 */
public class MessageListEvent extends BaseEvent {
    public MessageList messageList;

    @Override
    public void handleResult(Object result) {
        // A null result leaves the current list in place, for example one passed to the
        // constructor.
        if (result != null) {
            messageList = (MessageList) result;
        }
    }

    public MessageListEvent(MessageList messageList) {
        this.messageList = messageList;
    }

    public MessageListEvent() {}

    public MessageListEvent(boolean hasFailed, String errorMessage) {
        // failed and message are inherited from BaseEvent.
        failed = hasFailed;
        message = errorMessage;
    }
}
