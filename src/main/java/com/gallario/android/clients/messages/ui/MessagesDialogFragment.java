/*
 * Shows messages one at a time in a dialog: renderMessage styles each one by its visual theme and
 * builds its body text, media and action buttons. Two modes decide where the next message comes
 * from: UNIVERSAL asks the message store by featureId and contextId, while LOGIN walks a list
 * given to setMessageList. Every render records the message and acknowledges it through
 * MessageApi. A button click either moves to the next message, dismisses, or hands the action link
 * to the host activity. The setters must run before the view is created, because onCreateView
 * reads blocking and renders at once.
 */
package com.gallario.android.clients.messages.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.events.AuthEvents;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseDialogFragment;
import com.gallario.android.clients.messages.events.MessageDialogClosingEvent;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messaging.MessageCallback;
import com.gallario.android.clients.messaging.MessageStore;
import com.gallario.android.clients.messages.network.MessageApi;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.session.StrongAuthNavigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessagesDialogFragment extends BaseDialogFragment {

    /**
     * Chosen per message from its visual theme: MEDIA_MESSAGE for "secondary", BASE_MESSAGE
     * otherwise. It picks backgrounds, icons and text colours, and decides whether the animation
     * view is used.
     */
    public enum MessageStyle {
        BASE_MESSAGE, MEDIA_MESSAGE
    }

    /**
     * UNIVERSAL is set by setMessage and takes later messages from the store; LOGIN is set by
     * setMessageList and consumes messageIterator.
     */
    private enum DisplayMode {
        UNIVERSAL, LOGIN
    }

    public final static String TAG = "MessagesDialogFragment";

    /**
     * Read in onCreateView to decide whether any close path exists, so it must be set before the
     * dialog is shown.
     */
    private boolean blocking;
    /**
     * In UNIVERSAL mode it must be non-null when showNextMessage runs, because it is compared with
     * equals. LOGIN mode overwrites it with each message's id.
     */
    private String featureId;
    private MessagesDialogFragment.MessageStyle messageStyle = MessagesDialogFragment.MessageStyle.BASE_MESSAGE;
    private MessagesDialogFragment.DisplayMode displayMode = MessagesDialogFragment.DisplayMode.UNIVERSAL;
    private Iterator<Message> messageIterator;
    private Message currentMessage;
    private View rootView;
    private View.OnClickListener defaultClickListener;
    /**
     * Matched by index to the current message's action links: listener i runs before button i's
     * own handling, but only when the list has that many entries.
     */
    private List<View.OnClickListener> clickListeners = new ArrayList<>();
    private MessageCallback dismissListener;
    private String contextId;
    /**
     * Maps labels to handlers. Insertion order fixes the button order, and the first entry gets
     * the primary button. When the map is non-empty it replaces the message's own actions, and
     * equal labels collapse into one button.
     */
    private LinkedHashMap<String, View.OnClickListener> actionClickListeners = new LinkedHashMap<>();


    /**
     * The featureId stored in the arguments is read back in onCreateView and overwrites any value
     * set earlier through setFeatureId or setMessageList.
     */
    public static MessagesDialogFragment newInstance(String featureId) {
        Bundle args = new Bundle();
        args.putString("featureId", featureId);

        MessagesDialogFragment fragment = new MessagesDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void renderMessage() {
        BaseApplication.getSecurityHelper().isVisible(currentMessage);

        if (currentMessage != null
            && currentMessage.getVisualTheme() != null
            && currentMessage.getVisualTheme().equalsIgnoreCase("secondary")) {
            messageStyle = MessagesDialogFragment.MessageStyle.MEDIA_MESSAGE;
        } else {
            messageStyle = MessagesDialogFragment.MessageStyle.BASE_MESSAGE;
        }

        /* Set close button */
        if (BaseApplication.getSecurityHelper().isVisible(currentMessage) && defaultClickListener != null) {
            // The close icon and cancelable state need both the store's visibility check and a
            // defaultClickListener, which exists only for non-blocking dialogs. Otherwise back and
            // outside taps cannot cancel the dialog.
            setCancelable(true);

            rootView.findViewById(R.id.closeModalImageView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.closeModalImageView).setOnClickListener(defaultClickListener);
        } else {
            setCancelable(false);

            rootView.findViewById(R.id.closeModalImageView).setVisibility(View.GONE);
        }

        if (currentMessage != null) {
            // Drawables need a context, so a detached fragment skips restyling but still fills in
            // the text and media.
            if (getContext() != null) {
                int layoutDrawableResId = messageStyle == MessageStyle.BASE_MESSAGE ? R.drawable.bg_header_account : R.drawable.layout_background;
                rootView.findViewById(R.id.mainLayout).setBackground(ContextCompat.getDrawable(getContext(), layoutDrawableResId));

                int logoDrawableResId = messageStyle == MessageStyle.BASE_MESSAGE ? R.drawable.logo_white_arrow : R.drawable.logo_notification;
                ((ImageView)rootView.findViewById(R.id.logoImageView)).setImageDrawable(getContext().getDrawable(logoDrawableResId));

                int closeDrawableResId = messageStyle == MessageStyle.BASE_MESSAGE ? R.drawable.ic_close_white : R.drawable.ic_close_blue;
                ((ImageView)rootView.findViewById(R.id.closeModalImageView)).setImageDrawable(getContext().getDrawable(closeDrawableResId));
            }

            if (currentMessage.getBody() != null) {
                // Turns each two-character backslash-n sequence into a real line break, so a body
                // stored as Hi, backslash, n, there shows on two lines.
                String messageString = currentMessage.getBody().replace("\\n", "\n");

                HtmlTextView.TextStyle textStyle = messageStyle == MessageStyle.BASE_MESSAGE ? HtmlTextView.TextStyle.MESSAGE_LIGHT : HtmlTextView.TextStyle.MESSAGE_DARK;
                HtmlTextView htmlTextView = ((HtmlTextView)rootView.findViewById(R.id.messageTextView));

                htmlTextView.setText(messageString, textStyle);
                htmlTextView.setupWebClient(featureId, null, null);

                rootView.findViewById(R.id.messageBody).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.messageBody).setVisibility(View.GONE);
            }

            if (currentMessage != null && currentMessage.hasMedia()) {
                rootView.findViewById(R.id.mediaView).setVisibility(View.VISIBLE);

                // The animation view is used only in MEDIA_MESSAGE style; a BASE_MESSAGE with
                // media shows mediaView but starts no animation.
                if (messageStyle == MessageStyle.MEDIA_MESSAGE && (currentMessage.getMainMedia() != null || currentMessage.getAnimationViewRes() != 0)) {
                    LottieAnimationView animationView = rootView.findViewById(R.id.animationView);
                    animationView.setVisibility(View.VISIBLE);

                    // These are two separate ifs, not if-else. When a message has both a resource
                    // and a Lottie main media, the JSON animation is loaded after the resource and
                    // replaces it.
                    if (currentMessage.getAnimationViewRes() != 0) {
                        animationView.setAnimation(currentMessage.getAnimationViewRes());
                        animationView.playAnimation();
                    } if (currentMessage.getMainMedia() != null
                            && currentMessage.getMainMedia().getMedia() != null
                            && currentMessage.getMainMedia().getMedia().has("type")
                            && currentMessage.getMainMedia().getMedia().has("params")
                            && currentMessage.getMainMedia().getMedia().getAsJsonPrimitive("type").getAsString().equalsIgnoreCase("animation")
                            && currentMessage.getMainMedia().getMedia().getAsJsonObject("params").has("type")
                            && currentMessage.getMainMedia().getMedia().getAsJsonObject("params").has("src")
                            && currentMessage.getMainMedia().getMedia().getAsJsonObject("params").getAsJsonPrimitive("type").getAsString().equalsIgnoreCase("lottie")) {
                        // The main media must have the shape
                        // {"type":"animation","params":{"type":"lottie","src":{...}}}. src is
                        // turned back into JSON text with toString, and the null cache key keeps
                        // Lottie from caching it.
                        animationView.setAnimationFromJson(
                                currentMessage.getMainMedia().getMedia().getAsJsonObject("params").get("src").toString(), null);
                        animationView.playAnimation();
                    }
                }
            }  else {
                rootView.findViewById(R.id.mediaView).setVisibility(View.GONE);
            }
        }

        // Buttons come from one of three sources, in this order: the caller's
        // actionClickListeners, the message's own action links, or the single default button when
        // the store lets the message be closed.
        if (currentMessage != null && !actionClickListeners.isEmpty()) {
            LinearLayout actionViews = rootView.findViewById(R.id.actions);
            actionViews.removeAllViews();

            Iterator it = actionClickListeners.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, View.OnClickListener> entry = (Map.Entry<String, View.OnClickListener>) it.next();
                Object key = entry.getKey() + ":" + entry.getValue();

                // The position is the entry's index in key order, so the first label gets the
                // primary layout; three labels get positions 0, 1 and 2.
                int position = new ArrayList<>(actionClickListeners.keySet()).indexOf(entry.getKey());
                String label = entry.getKey();
                View.OnClickListener callback = entry.getValue();

                View actionView = createActionView(position, label, actionViews);
                // The caller's handler runs first and the dialog then always closes, so these
                // buttons never move on to a next message.
                actionView.setOnClickListener(v -> {
                    callback.onClick(v);
                    dismiss();
                });

                actionViews.addView(actionView);
            }

            actionViews.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.actionButtonDefault).setVisibility(View.GONE);
        } else if (currentMessage != null && currentMessage.getActions() != null && currentMessage.getActions().size() > 0) {
            // A blocking message with actions can only be left through one of its buttons.
            if (blocking) {
                setCancelable(false);
            }

            List<ActionLink> actions = currentMessage.getActions();

            rootView.findViewById(R.id.actionButtonDefault).setVisibility(View.GONE);

            LinearLayout actionViews = rootView.findViewById(R.id.actions);

            if (actions != null && actions.size() > 0) {
                // Clears the buttons of the previous message, so re-rendering after
                // showNextMessage does not stack them.
                if (actionViews.getChildCount() > 0) {
                    actionViews.removeAllViews();
                }

                for(int i = 0; i < actions.size(); i++) {
                    ActionLink link = actions.get(i);

                    View actionView = createActionView(i, link.getLabel(), actionViews);

                    // Copied into a final local because the lambda needs an effectively final
                    // index.
                    final int index = i;
                    actionView.setOnClickListener(v -> {
                        if (clickListeners != null && index < clickListeners.size()) {
                            clickListeners.get(index).onClick(v);
                        }
                        // Without an activity there is nowhere to navigate, so the dialog just
                        // closes.
                        BaseActivity activity = (BaseActivity)getActivity();

                        if (activity == null) {
                            dismiss();
                            return;
                        }


                        // A link without a feature id becomes the empty string and falls to the
                        // default case of the switches below.
                        String linkedFeatureId = link.getFeatureId() != null ? link.getFeatureId() : "";
                        // If we're on a blocking message
                        if (blocking) {
                            // Codes: 0 (continue) shows the OTP dialog, 1 (bypass) posts
                            // AuthEvents, and 2 (cancel) closes the OTP fragments. 3 (pending
                            // delete) sends the link request and then closes the OTP fragments, 4
                            // logs out, and -1 for any other id opens the linked feature. The
                            // dialog is dismissed before any of these runs.
                            int code = -1;

                            dismiss();

                            switch (linkedFeatureId) {
                                case "ext.continue" :
                                    code = 0;
                                    break;
                                case "ext.bypass" :
                                    code = 1;
                                    break;
                                case "ext.cancel" :
                                    code = 2;
                                    break;
                                case "customer.strong_authentication_pending_delete" :
                                    code = 3;
                                    break;
                                case "customer.login_logout":
                                    code = 4;
                                    break;
                                default:
                                    break;
                            }

                            if(code != 0) {
                                switch (code) {
                                    case 1 :
                                        EventBus.getDefault().post(new AuthEvents());
                                        break;
                                    case 2 :
                                        StrongAuthNavigation.dismissOtpFragments(activity);
                                        break;
                                    case 3 :
                                        // Runs the link as a request with an empty parameter map
                                        // and no-op callbacks, ignoring its result.
                                        ActionLinkRequest linkRequest = new ActionLinkRequest<>(link, new HashMap<>(), UserAgentApiConfig.INSTANCE.getClient(), NoOpPairFunction.INSTANCE, NoOpSingleArgFunction.INSTANCE);
                                        linkRequest.execute();

                                        StrongAuthNavigation.dismissOtpFragments(activity);
                                        break;
                                    case 4:
                                        activity.logout("");
                                        break;
                                    default:
                                        activity.openLinkedFeature(link, linkedFeatureId);
                                        break;
                                }
                            } else {
                                // ext.continue reopens the challenge with the OTP currently held
                                // by OtpChallengeManager and the link's feature id.
                                StrongAuthNavigation.showOtpDialog(activity.getSupportFragmentManager(), OtpChallengeManager.getInstance().currentOtp, null, linkedFeatureId);
                            }
                        } else {
                            /* Non blocking messages */
                            int code = -1;

                            // For non-blocking messages, continue, bypass and cancel all move to
                            // the next message and keep the dialog open. Any other link closes the
                            // dialog and opens the linked feature.
                            switch (linkedFeatureId) {
                                case "ext.continue" :
                                case "ext.bypass" :
                                    code = 1;
                                    break;
                                case "ext.cancel" :
                                    code = 2;
                                    break;
                                default :
                                    break;
                            }

                            if (code == 0 || code == 1 || code == 2) {
                                showNextMessage();
                            } else {
                                dismiss();

                                activity.openLinkedFeature(link, linkedFeatureId);
                            }
                        }
                    });

                    actionViews.addView(actionView);
                }

                actionViews.setVisibility(View.VISIBLE);
                actionViews.invalidate();
            }
        } else if (BaseApplication.getSecurityHelper().isVisible(currentMessage)) {
            // With no actions, the default button appears only when the store's visibility check
            // passes. It moves to the next message, as the close icon does, when a
            // defaultClickListener exists.
            rootView.findViewById(R.id.actions).setVisibility(View.GONE);
            rootView.findViewById(R.id.actionButtonDefault).setVisibility(View.VISIBLE);

            if (defaultClickListener != null) {
                rootView.findViewById(R.id.actionButtonDefault).setOnClickListener(defaultClickListener);
            }
        } else {
            // The message can be neither closed nor acted on, so no buttons are shown.
            rootView.findViewById(R.id.actions).setVisibility(View.GONE);
            rootView.findViewById(R.id.actionButtonDefault).setVisibility(View.GONE);
        }

        if (currentMessage != null) {
            MessageStore messageStore = BaseApplication.getSecurityHelper();

            // Blocking messages are not remembered as displayed
            if (!currentMessage.getFlags().contains("BLOCKING")) {
                messageStore.hiddenIds.add(currentMessage.getId());
            }

            // Every render, including blocking messages and re-renders, acknowledges the message
            // with the current featureId and the login state from the authentication object.
            MessageApi.acknowledgeMessage(currentMessage, featureId, BaseApplication.getAuthentication().connected);
        }
    }

    /**
     * Runs after a close, a back press or a non-blocking ext link. When no message is left it
     * calls dismissListener.onComplete before dismissing, so the listener fires only when messages
     * run out, never when an action button dismisses.
     */
    private void showNextMessage() {
        switch (this.displayMode) {
            case UNIVERSAL:
                Message messageNext;
                // This feature never chains a second message, so the dialog closes after the
                // first.
                if (featureId.equals("ext.device_user_post_comment")) {
                    messageNext = null;
                } else {
                    // Asks the store for another message with the same featureId and contextId; a
                    // null result ends the sequence.
                    messageNext = BaseApplication.getSecurityHelper().findMessage(featureId, contextId);
                }

                if (messageNext != null) {
                    this.currentMessage = messageNext;
                    this.renderMessage();
                } else {
                    if (dismissListener != null) {
                        dismissListener.onComplete();
                    }

                    dismiss();
                }

                break;

                case LOGIN:
                    Message messageNextV2 = messageIterator.hasNext() ? messageIterator.next() : null;

                    if (messageNextV2 != null) {
                        currentMessage = messageNextV2;
                        // In LOGIN mode featureId follows the current message's id, which is the
                        // value renderMessage acknowledges with.
                        featureId = currentMessage != null ? currentMessage.getId() : "";

                        renderMessage();
                    } else {
                        if (dismissListener != null) {
                            dismissListener.onComplete();
                        }

                        dismiss();
                    }

                    break;
        }
    }

    /**
     * Inflates into actionViews without attaching, so LinearLayout params are generated for the
     * cast below. Position 0 gets the primary button with no top margin; later positions get the
     * exit style with a 16dp gap, which is 32 pixels at density 2.
     */
    private View createActionView(int position, String label, LinearLayout actionViews) {
        View actionView;

        if (position == 0) {
            actionView = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_action, actionViews, false);

            ((BaseButton)actionView.findViewById(R.id.actionButton)).setText(label);
        } else {
            actionView = LayoutInflater.from(getContext()).inflate(R.layout.ui_base_button_exit_action, actionViews, false);

            // The colour override applies only in BASE_MESSAGE style; MEDIA_MESSAGE keeps the
            // layout's own colour.
            if (getContext() != null && messageStyle == MessageStyle.BASE_MESSAGE) {
                ((BaseButton)actionView.findViewById(R.id.exitButton)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryLight));
            }

            ((BaseButton)actionView.findViewById(R.id.exitButton)).setText(label);
        }

        LinearLayout.LayoutParams actionLayoutParams = (LinearLayout.LayoutParams)actionView.getLayoutParams();
        actionLayoutParams.setMargins(0, position == 0 ? 0 : (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0, 0);
        actionView.setLayoutParams(actionLayoutParams);

        return actionView;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    /**
     * May be null or shorter than the action list; clicks check both before calling a listener.
     */
    public void setClickListeners(List<View.OnClickListener> clickListeners) {
        this.clickListeners = clickListeners;
    }

    public void setActionClickListeners(LinkedHashMap<String, View.OnClickListener> actionClickListeners) {
        this.actionClickListeners = actionClickListeners;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    /**
     * Switches to LOGIN mode and makes the first element current at once; an empty list leaves
     * currentMessage and featureId unchanged. featureId becomes that message's id, but arguments
     * from newInstance overwrite it again in onCreateView.
     */
    public void setMessageList(List<Message> messages) {
        this.displayMode = MessagesDialogFragment.DisplayMode.LOGIN;
        messageIterator = messages.iterator();

        if (messageIterator.hasNext()) {
            Message messageNext = messageIterator.next();

            currentMessage = messageNext;
            featureId = currentMessage != null ? currentMessage.getId() : "";
        }
    }

    /**
     * Switches back to UNIVERSAL mode; the message is rendered when the view is created.
     */
    public void setMessage(Message message) {
        this.currentMessage = message;
        this.displayMode = MessagesDialogFragment.DisplayMode.UNIVERSAL;
    }

    public void setDismissListener(MessageCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setContextId(String contextId) { this.contextId = contextId; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments take priority over the setters: whenever arguments exist, featureId becomes
        // the stored value, or null if none was stored.
        if (getArguments() != null) {
            featureId = getArguments().getString("featureId");
        }

        rootView = inflater.inflate(R.layout.dialog_messages, container, false);

        // Only non-blocking dialogs get a defaultClickListener, which the close icon, the default
        // button and the back press all use to move to the next message.
        if (!blocking) {
            defaultClickListener = v -> showNextMessage();
            // Back goes on as the close button does, while the message can be closed.
            ((androidx.appcompat.app.AppCompatDialog) getDialog()).getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Back does nothing while the dialog is not cancelable, that is, while the
                    // close icon is hidden.
                    if (isCancelable()) defaultClickListener.onClick(null);
                }
            });
        }

        // Renders once here with whatever message the setters supplied; later messages are
        // rendered in place by showNextMessage.
        renderMessage();

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal of the dialog, whatever caused it.
        EventBus.getDefault().post(new MessageDialogClosingEvent());
    }

}
