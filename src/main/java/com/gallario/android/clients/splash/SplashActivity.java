/*
 * Starts the app: it waits for a first network status, loads the settings, applies them across the
 * app's services, then shows an initial message dialog or moves straight on to
 * ExternalRedirectActivity. A local CHECK_NETWORK broadcast supplies the status. The first
 * non-zero status triggers applyMockSettings, which, like onResume, sends the settings request
 * only once a status is known. onSettingsEvent and onMessagesRefreshedEvent each set a flag and
 * call showMessagesIfReady, whose body runs once, after both have arrived. Settings messages are
 * copied into the shared MessageStore list that showMessagesIfReady later reads.
 */
package com.gallario.android.clients.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gallario.android.clients.R;
import com.gallario.android.clients.advertising.AdvertisingManager;
import com.gallario.android.clients.advertising.adjust.AdjustManager;
import com.gallario.android.clients.bankidentifier.navigation.BankIdentifierScreens;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ExternalRedirectActivity;
import com.gallario.android.clients.core.RuntimeTypeMarker;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.helpers.ConnectivityHelper;
import com.gallario.android.clients.core.model.common.BaseBroadcastReceiver;
import com.gallario.android.clients.icons.IconFont;
import com.gallario.android.clients.messaging.MessageStore;
import com.gallario.android.clients.messages.events.MessageDialogClosingEvent;
import com.gallario.android.clients.messages.events.MessageListRefreshedEvent;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messages.ui.MessagesDialogFragment;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.privacy.PrivacyInstance;
import com.gallario.android.clients.promo.PromoColorRegistry;
import com.gallario.android.clients.settings.events.SettingsEvent;
import com.gallario.android.clients.settings.model.Settings;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.talratia.TalratiaModule;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RuntimeTypeMarker
public class SplashActivity extends BaseActivity {

    /**
     * Passes system connectivity changes to ConnectivityHelper.checkConnection;
     * checkNetworkReceiver listens for the local status broadcast.
     */
    private BaseBroadcastReceiver connectivityReceiver3;
    private BaseBroadcastReceiver checkNetworkReceiver;
    /**
     * Cleared the first time showMessagesIfReady passes its gate, so the dialog-or-redirect step
     * runs once. It also keeps later settings events from rebuilding the shortcuts.
     */
    private boolean initEnabled = true;
    private boolean settingsLoaded = false;
    private boolean messagesLoaded = false;
    /**
     * 0 means no network status has been received yet; settings are requested only once it is
     * non-zero.
     */
    private int networkStatus = 0;

    ConstraintLayout mainView;

    /**
     * Used as the feature id for the settings request, the initial message lookup and the error
     * dialog.
     */
    private String initFeatureId = "ext.app_initialization";

    /**
     * Builds a launcher shortcut that reopens this activity with ACTION_VIEW and a
     * "<customerUrl>/feature-redirect?featureId=<id>" URI as data, which redirectToExternal later
     * passes on. The short label doubles as the shortcut id. Needs settings already stored in
     * BaseApplication.
     */
    private ShortcutInfo createShortcut(String appFeatureId, String shortLabel, String longLabel, int iconId) {

        Intent shortcutIntent = new Intent(getApplicationContext(), SplashActivity.class);
        shortcutIntent.setAction(Intent.ACTION_VIEW);

        Settings settings = BaseApplication.getSettings();
        Uri deeplinkUri = Uri.parse(settings.getCustomerUrl() + "/feature-redirect?featureId=" + appFeatureId);
        shortcutIntent.setData(deeplinkUri);

        return new ShortcutInfo.Builder(getApplicationContext(), shortLabel)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIcon(Icon.createWithResource(getApplicationContext(), iconId))
                .setIntent(shortcutIntent)
                .build();

    }

    private void showMessagesIfReady() {

        // Both loads must have completed. Clearing initEnabled first means only the later of the
        // two event handlers gets through.
        if (initEnabled && settingsLoaded && messagesLoaded) {
            initEnabled = false;

            // The Talratia SDK and session are started and waited on before any dialog is shown.
            TalratiaModule.initializeSdkAndSession();
            TalratiaModule.waitTalratiaInitialization(1000);

            List<Message> messages;
            MessageStore messageStore = BaseApplication.getSecurityHelper();
            // Looks up a message for the initialization feature; it is used only when the store's
            // message list is empty.
            Message message = messageStore.findMessage(initFeatureId, null);
            MessagesDialogFragment fragment = MessagesDialogFragment.newInstance(initFeatureId);
            // A message that lets the person on (OK or close, not a blocking one) leads on to the app.
            fragment.setDismissListener(this::redirectToExternal);

            messages = messageStore.messageList;
            // With an empty store list, the feature-specific message is shown if there is one;
            // otherwise the app moves on at once. With a non-empty list, only the first entry is
            // shown, and a null first entry leaves the screen as is.
            if (messages == null || messages.size() <= 0) {
                if (message != null) {
                    // show specific message
                    String id = message.getId();

                    fragment.setMessage(message);
                    fragment.setContextId(null);
                    fragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
                } else {
                    redirectToExternal();
                }
            } else {
                if (messages.get(0) != null) {
                    fragment.setMessage(messages.get(0));
                    fragment.setContextId(null);
                    fragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
                }
            }
        }
    }

    private void applyMockSettings() {

        // A mock proxy is set only when a stored mock id is longer than one character. For
        // example, id "ab" with URL "u" sets the proxy to "u/".
        SharedPreferences sprefs = getSharedPreferences("mocksSharedPreferences", MODE_PRIVATE);

        String mockId = sprefs.getString("mockId", "");
        String mockUrl = sprefs.getString("mockUrl", "");
        if (mockId != null && mockId.length() > 1 && mockUrl != null) {

            Log.e("BaseApplication", "==========================================================================================");
            Log.e("BaseApplication", "==========================================================================================");
            Log.e("BaseApplication", "==========================================================================================");
            Log.e("BaseApplication", "Set Mock Proxy Settings with mockId : " + mockId + " and proxy URL :" + mockUrl);
            Log.e("BaseApplication", "==========================================================================================");
            Log.e("BaseApplication", "==========================================================================================");
            Log.e("BaseApplication", "==========================================================================================");

            UserAgentApiConfig.INSTANCE.getClient().setMockProxy(mockUrl + "/", mockId);
        }

        // Called from onResume, the network receiver and the error retry. Without a known network
        // status it only sets the proxy and waits for the receiver to call it again.
        if (networkStatus != 0) {
            runOnHandlerThread(() -> runSettingsRequest(initFeatureId));

            runStatusUpdate(false, initFeatureId);
        }
    }

    private void redirectToExternal() {

        // Unregistering first keeps settings or message events from reaching an activity that is
        // finishing. The launch intent's data, such as a shortcut's deep link, is passed on.
        EventBus.getDefault().unregister(this);
        Intent intent = new Intent(this, ExternalRedirectActivity.class);
        intent.setData(getIntent().getData());
        startActivity(intent);
        this.finish();
    }

    @Override
    public void openLinkedFeature(ActionLink actionLink, String productId) {
        actionLink.getFeatureId();
        actionLink.getFeatureId().hashCode();
        actionLink.getFeatureId();
        openActionLink(actionLink, productId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // When a customer URL is already known, the splash work is skipped and the app goes
        // straight to the redirect.
        if (BaseApplication.hasCustomerUrl()) {
            redirectToExternal();
            finish();
            return;
        }

        NavigationInstance.getInstance().setActivity(this);

        this.connectivityReceiver3 = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityHelper.checkConnection(context);
            }
        };

        this.checkNetworkReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing STATUS reads as 0. onNetworkStateChanged runs for every status, but
                // only the first non-zero one records networkStatus and starts loading.
                int status = intent.getIntExtra("STATUS", 0);
                onNetworkStateChanged(context, mainView, status);
                if (networkStatus == 0 &&  status != 0) {
                    networkStatus = status;
                    applyMockSettings();
                }
            }
        };

        mainView = findViewById(R.id.mainView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesRefreshedEvent(MessageListRefreshedEvent event) {

        // Sets the messages half of the gate checked in showMessagesIfReady.
        messagesLoaded = true;
        showMessagesIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyMockSettings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsEvent(final SettingsEvent event) {
        // A failed event, or one without settings, falls through to the error dialog.
        if (!event.isFailed() && event.settings != null) {
            settingsLoaded = true;

            IconFont.init();

            // Stored first, because createShortcut below reads the settings back from
            // BaseApplication.
            BaseApplication.setSettings(event.settings);
            NavigationInstance.getInstance().setDefaultData();

            PromoColorRegistry promotionRegistry = BaseApplication.getPromotion();
            promotionRegistry.loadColors(event.settings);

            BaseApplication.getLocalStore().applyFeatureFlags(event.settings);
            PrivacyInstance.INSTANCE.initDidomi();

            AdvertisingManager advertising = AdvertisingManager.getInstance();
            advertising.updateFromSettings(event.settings);

            BaseApplication.getAuthentication().updateSettings(event.settings);

            Settings settings = event.settings;
            if ((settings != null ? settings.getWelnolin() : null) != null) {
                settings.getWelnolin().getScanBothSides();
                settings.getWelnolin().getConfirmType();
                settings.getWelnolin().getFeedbackLevel();
                settings.getWelnolin().getUseHd();
            }

            if (event.settings.getTracking() != null) {
                AdjustManager advertisingManager = BaseApplication.getAdvertisingIdProvider();
                advertisingManager.setAttributionData(event.settings.getTracking().getAdjustEventMapping());
            }

            // The store's list is replaced only when the settings carry at least one message. A
            // missing or empty list leaves the existing messages in place.
            if (event.settings.getMessages() != null && event.settings.getMessages().size() > 0) {

                MessageStore messageStore = BaseApplication.getSecurityHelper();
                List<Message> messages = event.settings.getMessages();
                messageStore.messageList.clear();
                messageStore.messageList.addAll(messages);
            }

            TalratiaModule.applySettings(event.settings);

            // Dynamic shortcuts are set only on API levels above N_MR1, and only before the
            // initial step has run.
            if (initEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                shortcutManager.setDynamicShortcuts(Arrays.asList(
                        createShortcut(BankIdentifierScreens.getAccountsIdentifierFeature().getName(), "RIB", "RIB", R.drawable.ic_navigation_rib),
                        createShortcut("customer.accounts_credit_card", "CB", "CB", R.drawable.ic_cb),
                        createShortcut("customer.links_bank_immediate_cashtransfer", "Virements", "Virements", R.drawable.ic_navigation_virement)));
            }

            // Settings form one half of the gate; the dialog or redirect follows once messages
            // have also been refreshed.
            showMessagesIfReady();

        } else {
            String message = getString(R.string.settings_error_prod);
            View.OnClickListener firstAction = view -> {
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.onlinebank.example"));
                try {
                    startActivity(web);
                } catch (ActivityNotFoundException ignored) {}
            };
            // Retry goes through applyMockSettings, which sends the settings request again when a
            // network status is known.
            View.OnClickListener secondAction = view -> {
               applyMockSettings();
            };
            AtInternetTracker.trackAtInternetEventWithFeature("ext.app_initialization", "settings_error", "settingsError");
            showErrorWithRetry("Erreur", message, "Aller sur le site", initFeatureId, firstAction, secondAction);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Receivers are registered while the activity is started and removed in onStop. The null
        // checks cover onCreate returning early on the redirect path.
        if (connectivityReceiver3 != null) {
            connectivityReceiver3.register(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        if (checkNetworkReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(checkNetworkReceiver,
                    new IntentFilter("com.gallario.CHECK_NETWORK"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (connectivityReceiver3 != null) {
            connectivityReceiver3.unregister(this);
        }
        if (checkNetworkReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(checkNetworkReceiver);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDialogClosingEvent(MessageDialogClosingEvent event) {
    }
}
