/*
 * Adapts a list of chatbot messages to RecyclerView rows, choosing a view holder layout from each
 * message's type and sliding in each row the first time it is bound. Messages come in one at a
 * time through addMessage or all at once through setMessages. Binding hands each holder the
 * listener that matches its row type, read at bind time. It also hands over the adapter itself as
 * a ChatBotItemListener, so a holder can call deactivateButtonLinks on its message.
 */
package com.gallario.android.clients.chatbot.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.chatbot.adapter.item.ChoiceViewHolder;
import com.gallario.android.clients.chatbot.adapter.item.ChatBotUniversViewHolder;
import com.gallario.android.clients.chatbot.adapter.item.ElliotMessageViewHolder;
import com.gallario.android.clients.chatbot.adapter.item.FeedbackViewHolder;
import com.gallario.android.clients.chatbot.adapter.item.TextViewHolder;
import com.gallario.android.clients.chatbot.listener.ChatBotItemListener;
import com.gallario.android.clients.chatbot.model.ChatBotMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatBotMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatBotItemListener {

    /**
     * Highest position that has already played the slide-in animation; starting at -1 lets
     * position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private LayoutInflater inflater;
    private List<ChatBotMessage> messages = new ArrayList<>();
    private ElliotMessageViewHolder.MessageListener feedbackListener;
    private FeedbackViewHolder.FeedbackListener rateListener;
    private ChoiceViewHolder.ChoiceListener userListener;

    public ChatBotMessageAdapter(Context c, ChoiceViewHolder.ChoiceListener userListener, FeedbackViewHolder.FeedbackListener rateListener, ElliotMessageViewHolder.MessageListener feedbackListener) {
        inflater = LayoutInflater.from(c);
        this.userListener = userListener;
        this.rateListener = rateListener;
        this.feedbackListener = feedbackListener;
    }

    public void addMessage(ChatBotMessage message) {
        // The id is the list size before the add, so for messages added this way the id equals the
        // row index: the first gets 0, the third gets 2. setMessages assigns no ids.
        message.setId(messages.size());
        messages.add(message);
        // Only the new last row is announced, so existing rows are not rebound.
        notifyItemInserted(messages.size() - 1);
    }

    public void setMessages(List<ChatBotMessage> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        // Replaces the contents of the adapter's own list rather than keeping the caller's list,
        // then redraws every row.
        notifyDataSetChanged();
    }

    public ChatBotMessage getMessage(int position) {
        // A position at or past the end yields null; callers treat null as "nothing to show". A
        // negative position is not checked here and reaches List.get.
        if (position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    public void setRateListener(FeedbackViewHolder.FeedbackListener rateListener) {
        this.rateListener = rateListener;
    }

    public void setFeedbackListener(ElliotMessageViewHolder.MessageListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public void setUserListener(ChoiceViewHolder.ChoiceListener userListener) {
        this.userListener = userListener;
    }

    /**
     * Marks the message used, so a rebind keeps its row dimmed.
     */
    @Override
    public void deactivateButtonLinks(ChatBotMessage message) {
        message.deactivate();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View types: 0 user text, 1 default bot message, 2 media, 3 feedback choice, 4 negative
        // feedback, 5 univers message. ELIOTT_MESSAGE, any type not listed and a missing message
        // all map to 1.
        ChatBotMessage message = getMessage(position);
        if (message != null) {
            switch (message.getMessageType()) {
                case FEEDBACK_MESSAGE:
                    return 3;
                case NEGATIVE_FEEDBACK_MESSAGE:
                    return 4;
                case MEDIA_MESSAGE:
                    return 2;
                case USER_MESSAGE:
                    return 0;
                case ELIOTT_MESSAGE_UNIVERS:
                    return 5;
                default:
                    return 1;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast below depends on getItemViewType and onCreateViewHolder having produced the
        // matching holder class for this message type.
        ChatBotMessage message = getMessage(position);
        if (message == null) {
            return;
        }

        switch (message.getMessageType()) {
            case ELIOTT_MESSAGE:
                ((ElliotMessageViewHolder) holder).bindLinks(message, feedbackListener, this);
                break;
            case USER_MESSAGE:
                ((TextViewHolder) holder).bindMessage(message);
                break;
            case FEEDBACK_MESSAGE:
                ((ChoiceViewHolder) holder).bindMessage(message, message.getRateCode(), userListener, this);
                break;
            case NEGATIVE_FEEDBACK_MESSAGE:
                ((FeedbackViewHolder) holder).bindMessage(message, message.getRateCode(), rateListener, this);
                break;
            case MEDIA_MESSAGE:
                ((ElliotMessageViewHolder) holder).bindMessage(message, feedbackListener);
                break;
            case ELIOTT_MESSAGE_UNIVERS:
                ((ChatBotUniversViewHolder) holder).bindMessage(message);
                break;
        }
        View itemView = holder.itemView;
        // Only rows beyond the furthest one already animated slide in. Scrolling back up or
        // rebinding row 3 after rows 0 to 5 were shown plays no animation, but a newly added row 6
        // does.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(),
                    android.R.anim.slide_in_left);
            itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2, along with any unknown type, fall to the default branch and use the
        // ElliotMessageViewHolder layout.
        switch (viewType) {
            case 0:
                return new TextViewHolder(inflater.inflate(R.layout.item_user_chatbot_message, parent, false));
            case 3:
                return new ChoiceViewHolder(inflater.inflate(R.layout.item_eliot_feedback_chatbot_message, parent, false));
            case 4:
                return new FeedbackViewHolder(inflater.inflate(R.layout.item_eliot_negative_feedback_chatbot_message, parent, false));
            case 5:
                return new ChatBotUniversViewHolder(inflater.inflate(R.layout.item_eliot_chatbot_message_univers, parent, false));
            default:
                return new ElliotMessageViewHolder(inflater.inflate(R.layout.item_eliot_chatbot_message, parent, false));
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, matching the ids that addMessage assigns.
        return position;
    }
}
