/*
 * Shows a message with a free-text box and a send button for written feedback. Each bind restores
 * the visible state from the message's deactivated flag. A send only takes effect when the box
 * holds text. It then dims the row and hides the input, and calls the fragment's onCommentFeedback
 * with the comment code and the typed text. Finally it asks the item listener to deactivate the
 * message's links.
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
import com.gallario.android.clients.core.ui.BaseEditText;

public class FeedbackViewHolder extends RecyclerView.ViewHolder {
    TextView messageBody;
    BaseEditText feedBackEditText;
    BaseButtonAction sendButton;
    FrameLayout deactivateLayout;

    public interface FeedbackListener {
        void onCommentFeedback(String code, String category);
    }

    public FeedbackViewHolder(View itemView) {
        super(itemView);
        messageBody = itemView.findViewById(R.id.messageBody);
        feedBackEditText = itemView.findViewById(R.id.feedBackEditText);
        sendButton = itemView.findViewById(R.id.sendButton);
        deactivateLayout = itemView.findViewById(R.id.deactivateLayout);
    }

    /**
     * Both branches set every view so a recycled holder shows the right state. Deactivated hides
     * the input and button, shows the overlay and sets alpha to 0.4.
     */
    private void setDeactivated(boolean deactivated) {
        sendButton.setVisibility(deactivated ? View.GONE : View.VISIBLE);
        feedBackEditText.setVisibility(deactivated ? View.GONE : View.VISIBLE);
        deactivateLayout.setVisibility(deactivated ? View.VISIBLE : View.GONE);
        itemView.setAlpha(deactivated ? 0.4f : 1f);
    }

    public void bindMessage(ChatBotMessage message, final String comment, final FeedbackListener listener, final ChatBotItemListener itemListener) {
        setDeactivated(message.isDeactivated());
        messageBody.setText(message.getAnswerText());
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty text ignores the tap and leaves the row active. There is no trim,
                // so whitespace-only text is still sent.
                if (feedBackEditText != null &&
                        feedBackEditText.getText() != null &&
                        !feedBackEditText.getText().toString().isEmpty()) {
                    // The second argument to onCommentFeedback is the typed text. The listener
                    // must be a ChatBotFragment because of the cast.
                    setDeactivated(true);
                    ((ChatBotFragment) listener).onCommentFeedback(comment, feedBackEditText.getText()
                            .toString());
                    itemListener.deactivateButtonLinks(message);
                }
            }
        });
    }
}
