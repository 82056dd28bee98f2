/*
 * Holds one chat entry and works out from its flags and arrays which kind of entry it is. An entry
 * is either built from plain text by a subclass or parsed from a server JSON object. The JSON
 * constructor reads each optional key and then filters the documents array. A document whose
 * payload intent is intent_cancel becomes a CANCEL intent stored in the shared ChatBotState, and
 * the other documents are kept. getMessageType reads fields that either path sets, so setters
 * called after construction change its answer.
 */
package com.gallario.android.clients.chatbot.model;

import android.content.Context;

import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.R;
import com.gallario.android.clients.chatbot.repository.ChatBotState;
import com.gallario.android.clients.messages.model.MessageList;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so instances come from subclasses such as UserMessage and the Eliott feedback
 * messages, which use the text constructor.
 */
public abstract class ChatBotMessage {
    private int id;
    private String answerText;
    private boolean expectResponse;
    private String provider;
    private JSONArray media;
    private String rateCode;
    private JSONObject payload;
    private JSONArray actionLinks;
    private Date date;
    private JSONObject context;
    /**
     * Set only through deactivate; nothing turns it back to false.
     */
    private boolean isDeactivated = false;
    private boolean needFeedback;
    private boolean isFromUser = false;
    private boolean isFeedBack;
    private boolean isNegativeFeedBack;
    private MessageList universeMessages;
    private boolean isUniverseMessages;
    private JSONArray documents;

    /**
     * Returned by getMessageType. ELIOTT_MESSAGE is produced both for messages with documents or
     * links and as the fallback.
     */
    public enum MESSAGE_TYPE {
        USER_MESSAGE,
        MEDIA_MESSAGE,
        ELIOTT_MESSAGE,
        FEEDBACK_MESSAGE,
        NEGATIVE_FEEDBACK_MESSAGE,
        ELIOTT_MESSAGE_UNIVERS
    }

    /**
     * Package-private text constructor. The entry is stamped with the current time, and id, media,
     * links, payload, context and documents stay at their defaults until set.
     */
    ChatBotMessage(String answerText) {
        this.answerText = answerText;
        this.expectResponse = false;
        this.provider = null;
        this.rateCode = null;
        this.date = new Date();
    }

    public void deactivate() {
        isDeactivated = true;
    }

    public JSONArray getActionLinks() {
        return actionLinks;
    }

    public String getAnswerText() {
        return answerText;
    }

    public JSONObject getContext() {
        return context;
    }

    public Date getDate() {
        return date;
    }

    public JSONArray getDocuments() {
        return documents;
    }

    public int getId() {
        return id;
    }

    public JSONArray getMedia() {
        return media;
    }

    /**
     * Retrieve the type of message
     */
    public MESSAGE_TYPE getMessageType() {
        // The checks run in a fixed order and the first match wins; empty arrays count as absent.
        // For example, a message with isFromUser true and two media items is USER_MESSAGE. One
        // with no media, one action link and isFeedBack true is ELIOTT_MESSAGE, because the
        // documents-or-links test comes before the feedback flags.
        MESSAGE_TYPE type;
        if (isFromUser()) {
            type = MESSAGE_TYPE.USER_MESSAGE;
        } else if (getMedia() != null && getMedia().length() > 0) {
            type = MESSAGE_TYPE.MEDIA_MESSAGE;
        } else if (getDocuments() != null && getDocuments().length() > 0 || getActionLinks() != null && getActionLinks().length() > 0) {
            type = MESSAGE_TYPE.ELIOTT_MESSAGE;
        } else if (isFeedBack()) {
            type = MESSAGE_TYPE.FEEDBACK_MESSAGE;
        } else if (isNegativeFeedBack()) {
            type = MESSAGE_TYPE.NEGATIVE_FEEDBACK_MESSAGE;
        } else if (isUniverseMessages()) {
            type = MESSAGE_TYPE.ELIOTT_MESSAGE_UNIVERS;
        } else {
            type = MESSAGE_TYPE.ELIOTT_MESSAGE;
        }
        return type;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getProvider() {
        return provider;
    }

    public String getRateCode() {
        return rateCode;
    }

    public MessageList getUniverseMessages() {
        return universeMessages;
    }

    public boolean isDeactivated() {
        return isDeactivated;
    }

    public boolean isExpectResponse() {
        return expectResponse;
    }

    public boolean isFeedBack() {
        return isFeedBack;
    }

    public boolean isFromUser() {
        return isFromUser;
    }

    public boolean isNeedFeedback() {
        return needFeedback;
    }

    public boolean isNegativeFeedBack() {
        return isNegativeFeedBack;
    }

    public boolean isUniverseMessages() {
        return isUniverseMessages;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setContext(JSONObject context) {
        this.context = context;
    }

    public void setExpectResponse(boolean expectResponse) {
        this.expectResponse = expectResponse;
    }

    public void setFeedBack(boolean feedBack) {
        isFeedBack = feedBack;
    }

    public void setFromUser(boolean fromUser) {
        isFromUser = fromUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUniverseMessages(boolean isUniverseMessagesElliotMessage) {
        isUniverseMessages = isUniverseMessagesElliotMessage;
    }

    public void setMedia(JSONArray media) {
        this.media = media;
    }

    public void setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
    }

    public void setNegativeFeedBack(boolean negativeFeedBack) {
        isNegativeFeedBack = negativeFeedBack;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public void setUniverseMessages(MessageList universeMessages) {
        this.universeMessages = universeMessages;
    }

    /**
     * A null object returns at once and leaves every field at its default, including a null date,
     * unlike the text constructor. Otherwise the fields are read in order inside one try block. A
     * key holding the wrong type throws JSONException, which stops the reading at that key and
     * leaves every later field at its default.
     */
    public ChatBotMessage(JSONObject message, Context context) {
        if (message == null) {
            return;
        }
        try {
            // has() guards each optional key: a missing boolean reads as false, and a missing
            // string, object or array reads as null.
            this.answerText = message.has("answerText") ? message.getString("answerText") : null;
            this.expectResponse = message.has("expectResponse") && message.getBoolean("expectResponse");
            this.provider = message.has("provider") ? message.getString("provider") : null;
            this.media = message.has("media") ? message.getJSONArray("media") : null;
            this.rateCode = message.has("rateCode") ? message.getString("rateCode") : null;
            this.actionLinks = message.has("links") ? message.getJSONArray("links") : null;
            this.payload= message.has("payload") ? message.getJSONObject("payload") : null;
            this.context = message.has("context") ? message.getJSONObject(("context")) : null;
            this.needFeedback = message.has("needFeedback") && message.getBoolean("needFeedback");
            // Requires universeMessages to hold a non-empty messages array; otherwise it stays
            // null and the remaining fields are still read.
            this.universeMessages = message.optJSONObject("universeMessages") != null
                    && message.optJSONObject("universeMessages").optJSONArray("messages") != null
                    && message.getJSONObject("universeMessages").getJSONArray("messages").length() > 0
                    ? new MessageList(message.getJSONObject("universeMessages"))
                    : null;
            // Without a date key the current time is used; otherwise the string must follow the
            // pattern given here.
            this.date = message.has("date") ? AppUtils.parseDate(message.getString("date"), "yyyy-MM-dd HH:mm:ss") : new Date();
            JSONArray rawDocuments;
            if (message.has("documents")) {
                rawDocuments = message.getJSONArray("documents");
            } else {
                rawDocuments = null;
            }
            // Each document is checked on its own. An entry that is not an object, or that lacks a
            // payload object, throws inside the inner try and is logged and skipped, and the loop
            // goes on with the next index.
            if (rawDocuments != null) {
                JSONArray documents = new JSONArray();
                boolean hasCancel = false;
                for (int i = 0; i < rawDocuments.length(); i++) {
                    try {
                        JSONObject document = rawDocuments.getJSONObject(i);
                        JSONObject notation = document.getJSONObject("payload");
                        // optString gives an empty string when intent is absent, so such a
                        // document is kept.
                        String intent = notation.optString("intent");

                        if (!intent.equals("null") && intent.equals("intent_cancel")) {
                            String title;
                            if (notation.has("title")) {
                                title = notation.getString("title");
                            } else {
                                // Here context is the Android Context parameter, not the JSON
                                // context field read above. The resource string becomes the button
                                // text when the payload has no title.
                                title = context.getString(R.string.chatbot_ask_another_question);
                            }
                            ChatBotMessage cancelMessage = new UserMessage(title);
                            cancelMessage.setPayload(notation);
                            ChatBotIntent intent1 = new ChatBotIntent(ChatBotIntentType.CANCEL, cancelMessage);
                            // With several cancel documents, each one overwrites the shared intent
                            // and the last one wins; cancel documents never reach this.documents.
                            ChatBotState.getInstance().setCurrentIntentToShow(intent1);
                            hasCancel = true;
                        } else {
                            documents.put(document);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // If every document was a cancel intent or malformed, documents stays null. The
                // shared intent is reset to NONE only when no CANCEL intent was set just above
                // in the same loop.
                if (documents.length() != 0) {
                    this.documents = documents;
                } else if (!hasCancel) {
                    ChatBotIntent intent = new ChatBotIntent(ChatBotIntentType.NONE, null);
                    ChatBotState.getInstance().setCurrentIntentToShow(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
