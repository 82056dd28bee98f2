/*
 * Runs the chatbot conversation screen. onStart takes the conversation list from the ChatBotState
 * singleton and creates an adapter, onResume attaches that adapter, and onStop writes the list
 * back, so onStart must run before onResume. Typed text and the intent button both go through
 * sendUserMessage, which appends the user's message, shows the waiting label and starts an
 * AnswerRequest. Replies come back as EventBus events on the main thread and are appended by
 * onMessageAnswerEvent or onInitMessageAnswerEvent. After each append, the current intent in
 * ChatBotState decides whether the bottom bar shows the intent button or the text input.
 */
package com.gallario.android.clients.chatbot.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.gallario.android.clients.R;
import com.gallario.android.clients.chatbot.ChatbotFeatures;
import com.gallario.android.clients.chatbot.adapter.item.ChoiceViewHolder;
import com.gallario.android.clients.chatbot.adapter.item.ElliotMessageViewHolder;
import com.gallario.android.clients.chatbot.adapter.item.FeedbackViewHolder;
import com.gallario.android.clients.chatbot.event.ChatBotInitMessageEvent;
import com.gallario.android.clients.chatbot.event.ChatBotMessageEvent;
import com.gallario.android.clients.chatbot.list.ChatBotMessageAdapter;
import com.gallario.android.clients.chatbot.model.ChatBotIntent;
import com.gallario.android.clients.chatbot.model.ChatBotIntentType;
import com.gallario.android.clients.chatbot.model.ChatBotMessage;
import com.gallario.android.clients.chatbot.model.ChatBotUniversMessage;
import com.gallario.android.clients.chatbot.model.ChatbotFeedback;
import com.gallario.android.clients.chatbot.model.EliottFeedBackMessage;
import com.gallario.android.clients.chatbot.model.EliottMessage;
import com.gallario.android.clients.chatbot.model.EliottNegativeFeedBackMessage;
import com.gallario.android.clients.chatbot.model.UserMessage;
import com.gallario.android.clients.chatbot.repository.ChatBotState;
import com.gallario.android.clients.chatbot.request.AnswerRequest;
import com.gallario.android.clients.chatbot.request.ChatBotMessageTextEventPoster;
import com.gallario.android.clients.chatbot.request.ChatBotRepository;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.BaseEditText;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.SpacingItemDecoration;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.tracking.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChatBotFragment extends BaseFragment implements ChoiceViewHolder.ChoiceListener, FeedbackViewHolder.FeedbackListener, ElliotMessageViewHolder.MessageListener {

    RecyclerView recyclerView;

    Toolbar toolbar;

    BaseEditText inputEditText;
    BaseTextView waitingTextView;
    BaseTextView counterTextView;

    AppCompatImageButton sendButton;

    Button intentButton;

    ChatBotMessageAdapter adapter;
    /**
     * Last non-null context seen in a reply, attached to every later user message; it stays null
     * until a reply carries one.
     */
    private JSONObject chatContext;
    RecyclerView.SmoothScroller scroller;
    /**
     * Index used by scrollToLastMessage. It is set to the list size when a user message is added
     * or feedback is given, so the scroll targets that point rather than the newest reply.
     */
    private int lastMessagePosition = 0;

    /**
     * Replaced in onStart by the list from ChatBotState; onResume hands the same list to the
     * adapter through setMessages.
     */
    private List<ChatBotMessage> messages = new ArrayList<>();

    /**
     * Appends to both the local list and the adapter, but only while the fragment is added and
     * resumed. A message arriving at any other time is dropped from both and so is not saved in
     * onStop.
     */
    private void addMessage(ChatBotMessage chatBotMessage) {
        if (isAdded() && isResumed()) {
            if (chatBotMessage instanceof UserMessage) {
                // The new message's index equals the size before adding: with three messages
                // already in the list it gets index 3, and so does lastMessagePosition.
                lastMessagePosition = messages.size();
            }
            Runnable runnable = () -> {
                ChatBotIntent intent = ChatBotState.getInstance().getCurrentIntentToShow();
                // the first intent type replaces the text input with the intent button
                if (intent.getType().ordinal() == 0) {
                    intentButton.setText(intent.getMessage().getAnswerText());
                    intentButton.setVisibility(View.VISIBLE);
                    inputEditText.setVisibility(View.INVISIBLE);
                    counterTextView.setVisibility(View.INVISIBLE);
                    sendButton.setVisibility(View.INVISIBLE);
                } else {
                    intentButton.setVisibility(View.INVISIBLE);
                    inputEditText.setVisibility(View.VISIBLE);
                    counterTextView.setVisibility(View.VISIBLE);
                    // The send button is not simply made visible here; onInputChanged sets it from
                    // the current text length.
                    onInputChanged();
                }
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
            messages.add(chatBotMessage);
            adapter.addMessage(chatBotMessage);
        }
    }

    /**
     * Static, and given the context and feature path directly, so it can run from the
     * runOnActivity callback without reading the fragment.
     */
    static void sendAnswerRequest(ChatBotMessage message, Context context, String featurePath) {
        new AnswerRequest(message, context, featurePath, ChatBotMessageTextEventPoster.INSTANCE).execute();
    }

    /**
     * Jumps to lastMessagePosition, then smooth-scrolls with the snap-to-start scroller built in
     * onCreate. The lambda that runs 200 ms later reads lastMessagePosition again, so it uses
     * whatever value the field holds by then.
     */
    private void scrollToLastMessage() {
        if (isAdded() && isResumed()) {
            Runnable runnable = () -> {
                recyclerView.scrollToPosition(lastMessagePosition);
                scroller.setTargetPosition(lastMessagePosition);
                // The layout manager is set in onResume; when it is missing, the failure goes to
                // CrashReporter and the smooth scroll is skipped.
                if (recyclerView.getLayoutManager() == null) {
                    CrashReporter.recordException(new IllegalAccessException("TchatBot LayoutManager is null. Can not display new message."));
                    return;
                }
                recyclerView.getLayoutManager().startSmoothScroll(scroller);
                recyclerView.postDelayed(() -> {
                    scroller.setTargetPosition(lastMessagePosition);
                    if (recyclerView.getLayoutManager() == null) {
                        CrashReporter.recordException(new IllegalAccessException("TchatBot LayoutManager is null. Can not display new message."));
                        return;
                    }
                    recyclerView.getLayoutManager().startSmoothScroll(scroller);
                }, 200);
            };
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }
    }

    /**
     * Steps run in order: attach the context, hide the keyboard, append and scroll to the message,
     * show the waiting label, and only then start the request.
     */
    private void sendUserMessage(ChatBotMessage message) {
        if (chatContext != null)
            message.setContext(chatContext);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
        }
        addMessage(message);
        scrollToLastMessage();
        showWaiting();
        // Context and feature path are read now and captured by the lambda given to runOnActivity.
        Context context = getContext();
        String featurePath = getFeaturePath();
        runOnActivity(() -> sendAnswerRequest(message, context, featurePath));
    }

    /**
     * Sets the visible count and a spoken description built from the same number followed by a
     * resource string, for example 115 and then that string.
     */
    private void updateCounter(String remainingCharCountString) {
        counterTextView.setText(remainingCharCountString);
        StringBuilder builder = new StringBuilder().append(remainingCharCountString).append(" ");
        builder.append(getString(R.string.chatbot_remaining_characters_description));
        counterTextView.setContentDescription(builder.toString());
    }

    @Override
    public String getFeaturePath() {
        return ChatbotFeatures.getHelpChatbotFeature().getName();
    }

    /**
     * Always returns true; its real work is the side effect on the bottom navigation. The entry at
     * index count minus 2 is the one just below the top of the back stack. With 3 entries it
     * checks entry 1, and the navigation is shown unless that entry is named after
     * ContactLayerFragment. With fewer than 2 entries the navigation is always shown.
     */
    @Override
    public boolean isLoginRequired() {
        CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null) {
            int backStack = activity.getSupportFragmentManager().getBackStackEntryCount();

            int goodBackStack = backStack - 2;
            if (goodBackStack >= 0) {
                // if index >= 0, check if previous fragment is the contact layer
                boolean isBottomNavigationNeedToBeDisplayed =
                        !Objects.equals(
                                activity.getSupportFragmentManager().getBackStackEntryAt(goodBackStack).getName(),
                                ContactLayerFragment.class.getSimpleName()
                        );
                if (isBottomNavigationNeedToBeDisplayed) {
                    // reset navigation bar
                    activity.showBottomNavigation();
                }
            } else {
                // back index < 0
                activity.showBottomNavigation();
            }
        }
        return true;
    }

    /**
     * Sends the message held by the shared current intent as if the user had typed it; nothing is
     * sent when that intent holds no message.
     */
    protected void onIntentButtonClick(View view) {
        ChatBotMessage messageToSend = ChatBotState.getInstance().getCurrentIntentToShow().getMessage();
        if (messageToSend != null)
            sendUserMessage(messageToSend);
    }

    /**
     * The text is read and the field is cleared before sending. The send button shows only for
     * more than one character, so a tap normally sends at least two characters.
     */
    protected void onSendClick(View view) {
        String textMessage = null;
        if (inputEditText != null && inputEditText.getText() != null) {
            textMessage = inputEditText.getText().toString();
            inputEditText.clearText();
        }
        if (textMessage != null) {
            ChatBotMessage messageToSend = new UserMessage(textMessage);
            sendUserMessage(messageToSend);
        }
    }

    public void hideWaiting() {
        Runnable runnable = () -> {
            waitingTextView.setVisibility(View.GONE);
        };
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * The send button appears only above one character: a length of 1 hides it and a length of 2
     * shows it. The counter shows 120 minus the length, so 5 characters show 115.
     */
    protected void onInputChanged() {
        if (inputEditText != null && inputEditText.getText() != null && counterTextView != null) {
            int currentLength = inputEditText.getText().length();
            sendButton.setVisibility(currentLength > 1 ? View.VISIBLE : View.INVISIBLE);
            int max = 120;
            String remaining = String.valueOf(max - currentLength);
            updateCounter(remaining);
        }
    }

    /**
     * Reports negative feedback with an empty message, then appends a fixed bot prompt carrying
     * the same rate code. lastMessagePosition is set first so the scroll lands on that prompt.
     */
    @Override
    public void onNegativeFeedback(String code) {
        lastMessagePosition = messages.size();
        String message = "";
        sendFeedback(ChatbotFeedback.NEGATIVE, code, message);
        ChatBotMessage response2 = new EliottNegativeFeedBackMessage("Afin d'am\u00e9liorer nos r\u00e9ponses, merci de nous indiquer pourquoi celle-ci ne vous convient pas.", code);
        addMessage(response2);
        scrollToLastMessage();
    }

    /**
     * The chosen category goes to the server as the feedback message text, and the waiting label
     * stays until an event handler hides it.
     */
    @Override
    public void onCommentFeedback(String code, String category) {
        showWaiting();
        sendFeedback(ChatbotFeedback.COMMENT, code, category);
    }

    public void openSubFragment(com.gallario.android.clients.navigation.model.ActionLink actionLink) {
        ((CustomerActivity) getActivity()).openActionLink(actionLink, getFeaturePath());
    }

    /**
     * Sends the message, then resets the shared intent to NONE with no message.
     */
    public void onIntentMessage(ChatBotMessage message) {
        sendUserMessage(message);
        ChatBotState.getInstance().setCurrentIntentToShow(new ChatBotIntent(ChatBotIntentType.NONE, null));
    }

    @Override
    public void onPositiveFeedback(String code) {
        // Unlike negative feedback, nothing is appended here; the waiting label stays until the
        // reply event arrives.
        lastMessagePosition = messages.size();
        showWaiting();
        sendFeedback(ChatbotFeedback.POSITIVE, code, "");
    }

    /**
     * A null rate code sends nothing. getContext and getFeaturePath are called when the callback
     * runs, not when this method is called.
     */
    protected void sendFeedback(ChatbotFeedback feedback, String code, String message) {
        if (code != null) {
            runOnActivity(() -> ChatBotRepository.sendFeedback(feedback, code, message, getContext(), getFeaturePath()));
        }
    }

    public void showWaiting() {
        Runnable runnable = () -> waitingTextView.setVisibility(View.VISIBLE);
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Sets the window to resize for the keyboard and to start with it hidden; onResume repeats
     * this. The scroller returns -1, LinearSmoothScroller's SNAP_TO_START, so the target item
     * lines up with the top. Without a context the scroller is not created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        if (getContext() == null) return;
        scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return -1;
            }
        };
    }

    /**
     * Binds the views and click handlers; the counter starts at 120, the same limit onInputChanged
     * subtracts from.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chatbot, container, false);
        recyclerView = view.findViewById(R.id.tchatRecycler);

        toolbar = view.findViewById(R.id.toolbar);

        inputEditText = view.findViewById(R.id.inputTchatEditText);
        waitingTextView = view.findViewById(R.id.waitingTextView);
        counterTextView = view.findViewById(R.id.counterTextView);
        sendButton = view.findViewById(R.id.sendMessageButton);
        intentButton = view.findViewById(R.id.intentButton);

        sendButton.setOnClickListener(this::onSendClick);
        intentButton.setOnClickListener(this::onIntentButtonClick);

        inputEditText.addTextChangedListener(new ChatBotTextWatcher(this));
        updateCounter(String.valueOf(120));
        return view;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    /**
     * Each universe message in the first answer is wrapped as a ChatBotUniversMessage and appended
     * before the bot message itself, so it appears above it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitMessageAnswerEvent(ChatBotInitMessageEvent event) {
        if (event.getEliottMessage() != null && event.getEliottMessage().getUniverseMessages() != null) {
            if (event.getEliottMessage().getUniverseMessages().getMessages().size() > 0) {
                for (Message message : event.getEliottMessage().getUniverseMessages().getMessages()) {
                    addMessage(new ChatBotUniversMessage(message));
                }
            }
        }
        addMessage(event.getEliottMessage());
        hideWaiting();
    }

    /**
     * Each reply message goes through the steps below in order and can add several entries. For
     * example, an EliottMessage with links, a usable rate code and needFeedback true adds three: a
     * text-only copy, the original relabelled, and a feedback prompt. A failed event adds a single
     * bot message with the event's text instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageAnswerEvent(ChatBotMessageEvent event) {
        hideWaiting();

        if (!event.isFailed()) {
            List<ChatBotMessage> chatBotMessages = event.getMessages();
            if (chatBotMessages != null) {
                hideWaiting();

                for (ChatBotMessage message : chatBotMessages) {
                    if (message.getContext() != null) {
                        chatContext = message.getContext();
                    }
                    if (message instanceof ChatBotUniversMessage) {
                        addMessage(message);
                    }
                    if (message instanceof EliottMessage) {
                        // an answer with links shows its text alone; the links follow under a fixed label
                        addMessage(message.getActionLinks() != null ? new EliottMessage(message.getAnswerText()) : message);
                    }

                    // A message with action links is shown with a fixed label instead of its own
                    // text, below the answer's text.
                    if (message.getActionLinks() != null) {
                        // This changes the object that came in the event, not a copy, so for an
                        // EliottMessage the original text survives only in the copy added above.
                        message.setAnswerText(getString(R.string.chatbot_info_interet));
                        addMessage(message);
                    }

                    // The literal string null counts as no rate code.
                    if (message.getRateCode() != null && !message.getRateCode().equals("null")) {
                        if (message.isNeedFeedback()) {
                            // No feedback prompt is added when the first universe message has type
                            // error.
                            boolean isUnverseMessagesError = message.getUniverseMessages() != null && !message.getUniverseMessages().getMessages().isEmpty() && message.getUniverseMessages().getMessages().get(0).getType().equals("error");
                            if (!isUnverseMessagesError) {
                                EliottFeedBackMessage feedBackMessage = new EliottFeedBackMessage(getString(R.string.chatbot_reponse_utils), message.getRateCode());
                                addMessage(feedBackMessage);
                            }
                        }
                    }
                }
                // One scroll after all entries are added, to lastMessagePosition as set when the
                // user's message or feedback was sent.
                scrollToLastMessage();
            }

        } else {
            addMessage(new EliottMessage(event.getMessage()));
        }
    }

    /**
     * Each resume sets a new LinearLayoutManager that stacks from the end and attaches the adapter
     * built in onStart. The spacing decoration is added only when none exists, since decorations
     * stay on the RecyclerView and another would be added on every resume. An empty list starts a
     * session with a fixed context key and shows the waiting label until onInitMessageAnswerEvent
     * hides it; otherwise the saved conversation shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(16));
        }

        adapter.setMessages(messages);
        adapter.setUserListener(this);
        adapter.setRateListener(this);
        adapter.setFeedbackListener(this);

        if (messages.size() == 0) {
            showWaiting();
            runOnActivity(() -> ChatBotRepository.initChatbot("customer.dashboard_home"));
        } else {
            hideWaiting();
        }
    }

    /**
     * Restores the conversation from ChatBotState and builds a new adapter each time the fragment
     * starts; onResume depends on both.
     */
    @Override
    public void onStart() {
        super.onStart();

        toolbar.setNavigationOnClickListener(view -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        messages = ChatBotState.getInstance().getMessages();
        adapter = new ChatBotMessageAdapter(requireContext(), this, this, this);
    }

    /**
     * Hands the current list back to ChatBotState so the next onStart restores the conversation.
     */
    @Override
    public void onStop() {
        super.onStop();
        ChatBotState.getInstance().clearAndSetMessages(messages);
    }
}
