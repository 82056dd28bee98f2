/*
 * Renders bot messages in two modes. bindMessage shows the message text and, when the first media
 * entry is an image, loads it with Picasso. bindLinks shows the text plus one clickable row per
 * document and then per action link. Both modes start with resetContent, which clears rows left by
 * a previous binding, sets up the HTML view and applies the message's deactivated state. A
 * document click sends a UserMessage built from the document to the fragment, and an action-link
 * click opens a sub-fragment. Both clicks then ask the item listener to deactivate the message's
 * links and dim this row.
 */
package com.gallario.android.clients.chatbot.adapter.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.chatbot.ChatbotFeatures;
import com.gallario.android.clients.chatbot.listener.ChatBotItemListener;
import com.gallario.android.clients.chatbot.model.ChatBotMessage;
import com.gallario.android.clients.chatbot.model.UserMessage;
import com.gallario.android.clients.chatbot.ui.ChatBotFragment;
import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.tracking.CrashReporter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElliotMessageViewHolder extends RecyclerView.ViewHolder {
    FrameLayout deactivateLayout;
    CardView elliotMessageLayout;
    HtmlTextView messageBody;
    TextView messageHiddenBody;
    LinearLayout linksList;
    AppCompatImageView messageImageView;

    public interface MessageListener {
    }

    public ElliotMessageViewHolder(View itemView) {
        super(itemView);
        deactivateLayout = itemView.findViewById(R.id.deactivateLayout);
        elliotMessageLayout = itemView.findViewById(R.id.elliotMessageLayout);
        messageBody = itemView.findViewById(R.id.messageBody);
        messageHiddenBody = itemView.findViewById(R.id.messageHiddenBody);
        linksList = itemView.findViewById(R.id.linksList);
        messageImageView = itemView.findViewById(R.id.messageImageView);
    }

    /**
     * linksList only ever grows through addView, so rows from an earlier binding must be removed
     * here or a recycled holder would show them too. The HTML view is configured with the help
     * chatbot feature's name and two nulls. When its HTML listener fires, the hidden body text is
     * cleared 100 ms later via postDelayed.
     */
    private void resetContent(ChatBotMessage message) {
        if (linksList != null && linksList.getChildCount() > 0) {
            linksList.removeAllViewsInLayout();
        }
        messageBody.setupWebClient(ChatbotFeatures.getHelpChatbotFeature().getName(),
                null,
                null
        );
        messageBody.setListenerHtml((view, htmlContent) -> {
            messageHiddenBody.postDelayed(
                    () -> messageHiddenBody.setText(""),
                    100
            );
        });
        setDeactivated(message.isDeactivated());
    }

    static void openImage(MessageListener listener, String url, View v) {
        Fragment fragment = (ChatBotFragment) listener;
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.parse(url), "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }

    /**
     * Unlike the other holders, this only toggles the overlay and alpha. When the layout has no
     * deactivateLayout, nothing is changed, including alpha.
     */
    private void setDeactivated(boolean deactivated) {
        if (deactivateLayout != null) {
            deactivateLayout.setVisibility(deactivated ? View.VISIBLE : View.GONE);
            itemView.setAlpha(deactivated ? 0.4f : 1f);
        }
    }

    /**
     * getAnswerText() must be non-null because isEmpty() is called on it. The hidden body gets the
     * Html.fromHtml rendering, while the HTML view gets the raw string.
     */
    public void bindMessage(ChatBotMessage message, MessageListener listener) {
        resetContent(message);
        if (!message.getAnswerText().isEmpty()) {
            messageBody.setVisibility(View.VISIBLE);
            messageHiddenBody.setText(Html.fromHtml(message.getAnswerText()));
            messageBody.setText(message.getAnswerText());
            messageBody.invalidate();
        } else {
            // Visibility is reset to VISIBLE in the other branch, so a reused holder does not keep
            // a hidden body.
            messageBody.setVisibility(View.GONE);
        }
        // Only index 0 of the media array is read. The view is made visible before the type check,
        // and an entry whose "type" is not "image" (case-insensitive) loads nothing into it.
        if (message.getMedia() != null && message.getMedia().length() > 0) {
            messageImageView.setVisibility(View.VISIBLE);
            try {
                JSONObject imageJson = message.getMedia().getJSONObject(0);
                if (imageJson.has("type") && imageJson.getString("type").equalsIgnoreCase("image")) {
                    String imageUrl = imageJson.getString("url");
                    RequestCreator requestCreator = Picasso.get()
                            .load(imageUrl);
                    // The logo_white drawable shows until Picasso finishes loading. A null
                    // callback means load success or failure is not observed here.
                    requestCreator.placeholder(R.drawable.logo_white);
                    requestCreator.into(this.messageImageView, null);
                    messageImageView.setOnClickListener((v) -> {
                        openImage(listener, imageUrl, v);
                    });
                }
            } catch (JSONException e) {
                // A missing "url" or other parse error only prints a stack trace. The image view
                // stays visible.
                e.printStackTrace();
            }
        } else {
            messageImageView.setVisibility(View.GONE);
        }

    }

    /**
     * The image is always hidden here and the body always shown, even for empty text. Rows are
     * appended at index getChildCount(), so documents come before action links. For example, 2
     * documents and 1 action give rows 0 and 1 for the documents and row 2 for the action.
     */
    public void bindLinks(ChatBotMessage message, MessageListener listener, ChatBotItemListener itemListener) {
        resetContent(message);
        messageImageView.setVisibility(View.GONE);
        linksList.setVisibility(View.GONE);
        messageHiddenBody.setText(Html.fromHtml(message.getAnswerText()));
        messageBody.setText(message.getAnswerText());
        messageBody.setVisibility(View.VISIBLE);
        messageBody.invalidate();
        JSONArray actions = message.getActionLinks();
        JSONArray docs = message.getDocuments();

        // Each document needs a "title" string and a "payload" object. If either is missing, the
        // JSONException is recorded and no row is added. The item created before the try is then
        // discarded.
        if (docs != null && docs.length() > 0) {
            linksList.setVisibility(View.VISIBLE);
            for (int indexLink = 0; indexLink < docs.length(); indexLink++) {
                LinkViewItem item = new LinkViewItem(itemView.getContext());
                try {
                    JSONObject answerDocument = docs.getJSONObject(indexLink);
                    JSONObject payload = answerDocument.getJSONObject("payload");
                    // The title is both the row's text and, on click, the text of the UserMessage
                    // sent to the fragment.
                    final String title = answerDocument.getString("title");
                    item.linkText.setText(title);
                    View.OnClickListener documentClick = (v) -> onDocumentClick(
                            title,
                            payload,
                            listener,
                            itemListener,
                            message,
                            v);
                    item.linkText.setOnClickListener(documentClick);
                    linksList.addView(item, linksList.getChildCount());
                    linksList.invalidate();
                } catch (JSONException jsonException) {
                    CrashReporter.recordException(jsonException);
                }
            }
        }
        if (actions != null && actions.length() > 0) {
            linksList.setVisibility(View.VISIBLE);
            for (int indexLink = 0; indexLink < actions.length(); indexLink++) {
                LinkViewItem item = new LinkViewItem(itemView.getContext());
                try {
                    // As in the document loop, a failed parse is reported and no row is added.
                    ActionLink actionLink = new com.google.gson.Gson().fromJson(actions.getJSONObject(indexLink)
                            .toString(), ActionLink.class);
                    // The label shown is the one Gson read from the action object.
                    String text = actionLink.getLabel();
                    item.linkText.setText(text);
                    item.linkText.setOnClickListener((v) -> onActionLinkClick(
                            listener,
                            actionLink,
                            itemListener,
                            message,
                            v));
                    linksList.addView(item,
                            linksList.getChildCount());
                } catch (JSONException jsonException) {
                    CrashReporter.recordException(jsonException);
                }
            }
        }
    }

    /**
     * The fragment receives the same text the user saw plus the document's payload. The fragment
     * is notified before the row is deactivated, and the listener must be a ChatBotFragment.
     */
    public void onDocumentClick(String title, JSONObject payload, MessageListener listener, ChatBotItemListener itemListener, ChatBotMessage message, View view) {
        UserMessage messageItem = new UserMessage(title);
        messageItem.setPayload(payload);
        ((ChatBotFragment) listener).onIntentMessage(messageItem);
        itemListener.deactivateButtonLinks(message);
        setDeactivated(true);

    }

    /**
     * Same order as onDocumentClick, but the parsed ActionLink is handed to the fragment's
     * openSubFragment instead of sending a message.
     */
    public void onActionLinkClick(MessageListener listener, ActionLink actionLink, ChatBotItemListener itemListener, ChatBotMessage message, View view) {
        ((ChatBotFragment) listener).openSubFragment(actionLink);
        itemListener.deactivateButtonLinks(message);
        setDeactivated(true);
    }
}
