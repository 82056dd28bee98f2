/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications on a fixed
 * channel. For data-only messages, it instead sends a local broadcast asking the app to load a
 * strong-authentication action link. A shown notification opens SplashActivity through a deep-link
 * URI, through one action link in the intent extras, or through one action button per link when
 * several are sent. Every received message, shown or not, is then logged with its id, category and
 * sent time. New tokens are stored, and for a logged-in user whose token changed, sent to the
 * server.
 */
package com.gallario.android.clients.firebase;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.notifications.channel.NotificationChannelHelper;
import com.gallario.android.clients.notifications.data.PushTokenHolder;
import com.gallario.android.clients.push.PushTokenRefreshRequest;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.push.NotificationHandler;
import com.gallario.android.clients.push.PushNotificationModuleKt;
import com.gallario.android.clients.session.StrongAuthNavigation;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.android.clients.tracking.CrashReporter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebasePushNotificationMessagingService extends FirebaseMessagingService {
    public static final String ANDROID_CHANNEL_ID = "com.gallario.android.clients.ANDROID";
    /**
     * Action of the local broadcast that carries the strong-auth link under the extra
     * actionLinkToGet; receivers must register for this exact string.
     */
    public static final String BROADCAST_ACTION_ACTIONLINK_LOADER_START = "com.gallario.android.clients.broadcast_action.loader_start";


    /**
     * Builds one notification button that launches SplashActivity with the link, category,
     * notification id and message id as extras; each button gets its own pending intent.
     */
    private void addActionButton(NotificationCompat.Builder builder, String actionLinkCategory, ActionLink actionLink, int notificationId, String messageId) {
        Intent startAppIntent = new Intent(this, SplashActivity.class);
        startAppIntent.putExtra("appActionLinkData", (Parcelable) actionLink);
        startAppIntent.putExtra("notificationCategory", actionLinkCategory);
        startAppIntent.putExtra("notificationId", notificationId);
        startAppIntent.putExtra("notificationMessageId", messageId);

        CharSequence title = actionLink.getLabel();
        int icon = 0;
        PendingIntent deepLinkPendingIntent = createPendingIntent(startAppIntent);
        NotificationCompat.Action action = new NotificationCompat.Action(icon, title, deepLinkPendingIntent);

        // Appended directly to the builder's public action list instead of through addAction.
        builder.mActions.add(action);
    }

    private PendingIntent createPendingIntent(Intent startAppIntent) {
        // The request code is a random value from 0 to 999, so pending intents usually differ in
        // request code and are not matched as the same one with other extras; FLAG_ONE_SHOT lets
        // each be fired once.
        return PendingIntent.getActivity(this, (int) (Math.random() * 1000), startAppIntent, PendingIntent.FLAG_ONE_SHOT);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Random id from 0 to 999; it identifies the posted notification and is passed in the
        // launch extras.
        int notificationId = (int) (Math.random() * 1000);

        NotificationChannelHelper concreteContextWrapper = new NotificationChannelHelper(getBaseContext());
        // The helper is built and asked for the security channel on every message, before anything
        // is posted.
        concreteContextWrapper.createSecurityChannel();
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Without a title and body no notification is shown; only a matching action link is broadcast
        showNotification:
        {
            String title = null, body = null;
            // Title and body come from the data map only when both keys exist; otherwise the
            // notification payload is used if it carries both.
            if (!remoteMessage.getData().containsKey("title") || !remoteMessage.getData().containsKey("body")) {
                if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null && remoteMessage.getNotification().getBody() != null) {
                    title = remoteMessage.getNotification().getTitle();
                    body = remoteMessage.getNotification().getBody();
                } else {
                    Map<String, String> payload = remoteMessage.getData();
                    if (payload != null && payload.get("json") != null) {
                        try {
                            JSONObject payloadData = new JSONObject(payload.get("json"));

                            // getString throws JSONException when actions is missing, which ends
                            // this branch without a broadcast.
                            String actionLinksStringified = payloadData.getString("actions");
                            String alertId = payloadData.optString("alertId");

                            Gson gson = new Gson();
                            Type type = new ActionLinkListTypeToken(this).getType();
                            ArrayList<ActionLink> actionLinks = gson.fromJson(actionLinksStringified, type);
                            // The broadcast fires only when alertId names the strong-auth form
                            // screen and at least one link was parsed; only the first link is
                            // sent.
                            if (actionLinks != null && alertId.equals(StrongAuthNavigation.getStrongAuthFormScreen().getName()) && actionLinks.size() >= 1) {
                                ActionLink actionLink = actionLinks.get(0);
                                Intent startStrongAuthFormIntent = new Intent();
                                startStrongAuthFormIntent.setAction(BROADCAST_ACTION_ACTIONLINK_LOADER_START);
                                startStrongAuthFormIntent.putExtra("actionLinkToGet", (Parcelable) actionLink);

                                LocalBroadcastManager.getInstance(this).sendBroadcast(startStrongAuthFormIntent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Leaves the block without building a notification, but the logging after the
                    // block still runs.
                    break showNotification;
                }
            } else {
                title = remoteMessage.getData().get("title");
                body = remoteMessage.getData().get("body");
            }

            // Sent time in milliseconds as text, passed only in the single-link extras.
            String timeSent = String.valueOf(remoteMessage.getSentTime());

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(body);

            // Auto-cancel removes the notification once tapped, and ongoing false lets the user
            // swipe it away.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                    .setStyle(bigTextStyle)
                    .setSmallIcon(R.drawable.logo_notification)
                    .setColor(Color.parseColor("#009DE0"))
                    .setSound(soundUri)
                    .setChannelId(ANDROID_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setOngoing(false)
                    .setAutoCancel(true);

            Map<String, String> payload = remoteMessage.getData();
            String messageId = remoteMessage.getMessageId();

            Intent startAppIntent = new Intent(this, SplashActivity.class);
            // The launch starts outside any activity, so the intent asks for a new task.
            startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (payload != null && payload.get("json") != null) {
                try {
                    JSONObject payloadData = new JSONObject(payload.get("json"));

                    // actions is read as raw text: a valid URL becomes a deep link, and anything
                    // else is parsed as a JSON list of action links.
                    String actionLinksStringified = payloadData.get("actions").toString();
                    if (URLUtil.isValidUrl(actionLinksStringified)) {
                        /* Deeplink */
                        startAppIntent.setData(Uri.parse(actionLinksStringified));
                        PendingIntent deepLinkPendingIntent = createPendingIntent(startAppIntent);
                        mBuilder.setContentIntent(deepLinkPendingIntent);
                    } else {
                        /* Manage ActionLinks */
                        Gson gson = new Gson();
                        Type type = new ActionLinkListTypeTokenCopy(this).getType();
                        ArrayList<ActionLink> actionLinks = gson.fromJson(actionLinksStringified, type);
                        // A null list, e.g. from the text "null", falls back to plainly opening
                        // the app.
                        if (actionLinks == null) {
                            PendingIntent startAppPendingIntent = createPendingIntent(startAppIntent);
                            mBuilder.setContentIntent(startAppPendingIntent);
                        } else {
                            String actionLinkCategory = payloadData.optString("category");
                            // One link goes into the tap intent's extras. Several become buttons
                            // and leave the body without a tap intent, and an empty list sets
                            // neither.
                            if (actionLinks.size() == 1) {
                                ActionLink actionLink = actionLinks.get(0);
                                startAppIntent.putExtra("appActionLinkData", (Parcelable) actionLink);
                                startAppIntent.putExtra("notificationId", notificationId);
                                startAppIntent.putExtra("notificationCategory", actionLinkCategory);
                                startAppIntent.putExtra("notificationMessageId", messageId);
                                startAppIntent.putExtra("notificationTimeSent", timeSent);

                                PendingIntent pendingIntent = createPendingIntent(startAppIntent);
                                mBuilder.setContentIntent(pendingIntent);
                            } else if (actionLinks.size() > 1) {
                                for (ActionLink actionLink : actionLinks) {
                                    addActionButton(mBuilder, actionLinkCategory, actionLink, notificationId, messageId);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    // On malformed JSON the notification is still posted, but without a tap
                    // intent.
                    e.printStackTrace();
                }
            } else {
                // Without a json payload, a tap just opens the app.
                PendingIntent startAppPendingIntent = createPendingIntent(startAppIntent);
                mBuilder.setContentIntent(startAppPendingIntent);
            }

            // Posted under the random id, so each message normally gets its own entry instead of
            // replacing the previous one.
            concreteContextWrapper.getNotificationManager().notify(notificationId, mBuilder.build());
        }


        Context context = getBaseContext();

        // Category stays empty when there is no json entry or it fails to parse; parse failures
        // are also reported.
        String category = "";
        try {
            if (remoteMessage.getData().containsKey("json")) {
                category = (new JSONObject((String) remoteMessage.getData().get("json"))).optString("category");
            }
        } catch (JSONException e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
        }
        // Runs for every message, including data-only ones that showed nothing, tagging each as
        // handled in the background.
        PushNotificationModuleKt.logNotification(
                context,
                remoteMessage.getMessageId(),
                category,
                String.valueOf(remoteMessage.getSentTime()),
                NotificationHandler.Background
        );
    }

    @Override
    public void onNewToken(String token) {
        // The old token is read before being overwritten so that a change can be detected.
        String oldToken = PreferencesStore.getString(PreferenceKey.DEVICE_FIREBASE_TOKEN);
        // Saved unconditionally, even when no user is logged in.
        PreferencesStore.putString(PreferenceKey.DEVICE_FIREBASE_TOKEN, token);
        boolean isUserConnected = BaseApplication.getAuthentication().isLoggedIn() &&
                PreferencesStore.getString(PreferenceKey.USER_LOGIN) != null;
        // No server call for a logged-out user or when no token was stored before, e.g. the first
        // token after install.
        if (!isUserConnected || oldToken == null) {
            return;
        }

        // Only a token that differs from the stored one triggers a refresh, with
        // ClearSessionAction as its function argument.
        if (!oldToken.equals(token)) {
            new PushTokenRefreshRequest(
                    new PushTokenHolder(token),
                    "customer.dashboard_home",
                    ClearSessionAction.INSTANCE
            ).execute();
        }
    }

}
