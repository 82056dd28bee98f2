/*
 * The simplest holder: it shows a message's answer text, with no buttons, listeners or deactivated
 * state.
 */
package com.gallario.android.clients.chatbot.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.chatbot.model.ChatBotMessage;

public class TextViewHolder extends RecyclerView.ViewHolder {
    TextView messageBody;

    public TextViewHolder(View itemView) {
        super(itemView);
        messageBody = itemView.findViewById(R.id.messageBody);
    }

    /**
     * Only the text is set, so nothing else carries over between recycled bindings.
     */
    public void bindMessage(ChatBotMessage message) {
        messageBody.setText(message.getAnswerText());
    }
}
