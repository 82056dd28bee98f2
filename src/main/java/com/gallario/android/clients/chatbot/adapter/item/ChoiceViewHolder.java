/*
 * Shows a chat message that asks a yes/no question and reports the user's answer. Each bind
 * restores the row's look from the message's deactivated flag, so a recycled holder matches the
 * message it now shows. Tapping either button first dims this row and hides both buttons. It then
 * passes the comment code to the fragment's positive or negative feedback method and asks the item
 * listener to deactivate that message's links.
 */
package com.gallario.android.clients.chatbot.adapter.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.chatbot.listener.ChatBotItemListener;
import com.gallario.android.clients.chatbot.model.ChatBotMessage;
import com.gallario.android.clients.chatbot.ui.ChatBotFragment;
import com.gallario.android.clients.core.ui.BaseButtonAction;

public class ChoiceViewHolder extends RecyclerView.ViewHolder {
    TextView messageBody;
    BaseButtonAction yesButton;
    BaseButtonAction noButton;
    FrameLayout deactivateLayout;

    public interface ChoiceListener {
        void onPositiveFeedback(String code);

        void onNegativeFeedback(String code);
    }

    public ChoiceViewHolder(View itemView) {
        super(itemView);
        messageBody = itemView.findViewById(R.id.messageBody);
        yesButton = itemView.findViewById(R.id.yesButton);
        noButton = itemView.findViewById(R.id.noButton);
        deactivateLayout = itemView.findViewById(R.id.deactivateLayout);
    }

    /**
     * Every view is set in both branches because holders are recycled. Deactivated means both
     * buttons are GONE, the overlay is VISIBLE and alpha is 0.4. Otherwise the reverse holds, with
     * alpha 1.
     */
    private void setDeactivated(boolean deactivated) {
        yesButton.setVisibility(deactivated ? View.GONE : View.VISIBLE);
        noButton.setVisibility(deactivated ? View.GONE : View.VISIBLE);
        deactivateLayout.setVisibility(deactivated ? View.VISIBLE : View.GONE);
        itemView.setAlpha(deactivated ? 0.4f : 1f);
    }

    /**
     * The click lambdas are replaced on every bind, so they always capture the current message and
     * comment code, never those of an earlier binding.
     */
    public void bindMessage(ChatBotMessage message, final String comment, final ChoiceListener listener, final ChatBotItemListener itemListener) {
        setDeactivated(message.isDeactivated());
        messageBody.setText(message.getAnswerText());
        yesButton.setOnClickListener((v) -> onYesClick(listener, comment, itemListener, message, v));
        noButton.setOnClickListener((v) -> onNoClick(listener, comment, itemListener, message, v));
    }

    /**
     * The row is deactivated locally before the callbacks run, so it dims even before the fragment
     * reacts. The listener is cast to ChatBotFragment, so it must be that fragment or the click
     * throws ClassCastException.
     */
    public void onYesClick(ChoiceListener listener, String comment, ChatBotItemListener itemListener, ChatBotMessage message, View view) {
        setDeactivated(true);
        ((ChatBotFragment) listener).onPositiveFeedback(comment);
        itemListener.deactivateButtonLinks(message);
    }

    /**
     * Mirrors onYesClick with negative feedback, including the same ChatBotFragment cast and the
     * same order of steps.
     */
    public void onNoClick(ChoiceListener listener, String comment, ChatBotItemListener itemListener, ChatBotMessage message, View view) {
        setDeactivated(true);
        ((ChatBotFragment) listener).onNegativeFeedback(comment);
        itemListener.deactivateButtonLinks(message);
    }

}
