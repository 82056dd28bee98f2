/*
 * Runs the login step after credentials are entered: it sends a touch or password login built from
 * the launching intent, then reacts to the result events that EventBus delivers on the main
 * thread. A successful LoginEvent stores the customer, copies its status flags and picks a state,
 * and processState walks that state: messages are shown first, strong authentication is prepared
 * and confirmed next, and the clear state either shows a blocking dialog or custom tab, or starts
 * a batch of loads on the handler thread. Each load handler increments the shared pendingLoads
 * counter and calls finishLoadingIfReady, which runs the post-login prompts once the counter
 * reports its goal. Those prompts launch the biometric proposal and push activities through one
 * result launcher, returning to showPostLoginPrompts until openCustomerActivity is called.
 */
package com.gallario.android.clients.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.events.AccountsSummaryEvent;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.advertising.AdvertisingManager;
import com.gallario.android.clients.advertising.TrackingUserInfosFetcher;
import com.gallario.android.clients.advertising.events.TrackingUserInfosEvent;
import com.gallario.android.clients.advertising.np6.Np6Repository;
import com.gallario.android.clients.authentication.events.AuthEvents;
import com.gallario.android.clients.authentication.events.AuthRefreshEvent;
import com.gallario.android.clients.authentication.events.BlockingPagesEvent;
import com.gallario.android.clients.authentication.events.DSP2StrongAuthConfirmEvent;
import com.gallario.android.clients.authentication.events.DSP2StrongAuthPrepareEvent;
import com.gallario.android.clients.authentication.events.LoginEvent;
import com.gallario.android.clients.authentication.model.Customer;
import com.gallario.android.clients.authentication.requests.GenerateWidgetTokenRequest;
import com.gallario.android.clients.authentication.requests.StrongAuthRequests;
import com.gallario.android.clients.authentication.ui.fragment.FingerPrintProposalActivity;
import com.gallario.android.clients.authentication.ui.fragment.dialog.AuthenticationErrorDialogFragment;
import com.gallario.android.clients.avatar.events.AvatarEvent;
import com.gallario.android.clients.avatar.model.AvatarHolder;
import com.gallario.android.clients.avatar.api.AvatarLoader;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.events.EventCounter;
import com.gallario.android.clients.core.events.GlobalEvent;
import com.gallario.android.clients.core.helpers.DeviceIdProvider;
import com.gallario.android.clients.messages.events.MessageListRefreshedEvent;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messages.ui.MessagesDialogFragment;
import com.gallario.android.clients.navigation.event.CustomerTabsClosingEvent;
import com.gallario.android.clients.navigation.event.NavigationEvent;
import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.request.NavigationFetcher;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.notifications.channel.NotificationChannelHelper;
import com.gallario.android.clients.notifications.data.PushNotificationRepository;
import com.gallario.android.clients.notifications.data.PushTokenHolder;
import com.gallario.android.clients.push.LastPushTokenRequest;
import com.gallario.android.clients.push.PushTokenRefreshRequest;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.privacy.PrivacyInstance;
import com.gallario.android.clients.profile.api.ProfileLoader;
import com.gallario.android.clients.profile.events.ProfileEvent;
import com.gallario.android.clients.profile.model.CustomerProfile;
import com.gallario.android.clients.profile.model.ProfileHolder;
import com.gallario.android.clients.push.PushNotificationActivity;
import com.gallario.android.clients.push.PushNotificationModuleKt;
import com.gallario.android.clients.settings.events.SettingsEvent;
import com.gallario.android.clients.settings.model.Wording;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.tracking.CrashReporter;
import com.gallario.android.clients.talratia.TalratiaModule;
import com.gallario.android.clients.utilities.DialogCallback;
import com.gallario.android.clients.utilities.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the login flow state for one authentication attempt. Most methods run on the main thread
 * as EventBus subscribers, while network starts are pushed to the handler thread through
 * runOnHandlerThread.
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * Set from event.customer in onLoginEvent and null until then. processState reads its
     * messages, status, touch token and device key.
     */
    Customer currentCustomer;

    /**
     * Created only in processState's CLEAR_STATE branch with the argument 8. The load handlers
     * increment it and finishLoadingIfReady asks it whether the goal is reached, so handlers that
     * skip the null check expect CLEAR_STATE to have run first.
     */
    private EventCounter pendingLoads;

    /**
     * These three flags are copied from the customer status in onLoginEvent. CLEAR_STATE tests
     * burnt, then deactivated, then blocking pages, so a burnt account shows its dialog even if
     * the other flags are also set.
     */
    private boolean hasBlockingPages = false;
    private boolean isBurnt = false;
    private boolean isDeactivated = false;
    /**
     * Set when the burnt or deactivated dialog is shown. onAuthRefreshEvent then logs out instead
     * of refreshing the blocking pages.
     */
    private boolean errorShown = false;

    /**
     * Ensures the biometric proposal is launched at most once per activity instance. When its
     * result comes back and showPostLoginPrompts runs again, this flag sends the flow on to the
     * push prompt branch.
     */
    private boolean fingerPrintProposed = false;

    /**
     * Starts as CLEAR_STATE, so a processState call made before any login event goes straight to
     * the clear-state branch.
     */
    private AuthActivityState state = AuthActivityState.CLEAR_STATE;

    /**
     * The single launcher serves both FingerPrintProposalActivity and PushNotificationActivity, so
     * every result from either lands in onPushPermissionResult. It is registered in a field
     * initializer because the Activity Result API requires registration before the activity
     * reaches STARTED.
     */
    private ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onPushPermissionResult
            );

    /**
     * Acts on the current state. HAS_MESSAGES_STATE shows a dialog and stops,
     * STRONG_AUTH_IS_NEEDED_STATE starts the prepare request and stops, and CLEAR_STATE either
     * shows a blocking outcome or starts the post-login loads. It only calls itself again after
     * leaving HAS_MESSAGES_STATE, so the recursion is at most one level deep.
     */
    public void processState() {

        switch (state) {
            case HAS_MESSAGES_STATE: {
                if (currentCustomer != null
                        && currentCustomer.getMessages() != null
                        && !currentCustomer.getMessages().isEmpty()) {
                    // Only the first message is inspected. Example: flags ["BLOCKING"] with id
                    // "customer.customer_login_access_paused" opens the warning dialog, while a
                    // BLOCKING message with any other id, or a first message without flags, goes
                    // to the message list fragment.
                    boolean blockingMessageVisible = currentCustomer.getMessages().get(0).getFlags() != null
                            && currentCustomer.getMessages().get(0).getFlags().contains("BLOCKING")
                            && currentCustomer.getMessages().get(0).getId() != null
                            && currentCustomer.getMessages().get(0).getId().equals("customer.customer_login_access_paused");
                    if (blockingMessageVisible) {
                        // The button label comes from the first action of the first message, so a
                        // paused-access message is expected to carry at least one action.
                        DialogHelper.showWarningDialog(this,
                                "customer.mono_user",
                                "",
                                currentCustomer.getMessages().get(0).getBody(),
                                currentCustomer.getMessages().get(0).getActions().get(0).getLabel(),
                                null,
                                new MessageCallbackListener(this),
                                null,
                                null,
                                false
                        );
                    } else {
                        MessagesDialogFragment fragment = MessagesDialogFragment.newInstance("customer.login");
                        // The fragment receives its own ArrayList copy of the customer's messages
                        // rather than the customer's list object.
                        fragment.setMessageList(new ArrayList<>(currentCustomer.getMessages()));
                        fragment.setDismissListener(new AuthStatusCallback(this));
                        fragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
                    }
                } else {
                    // With no messages to show, the state is recomputed from the status. Strong
                    // authentication wins over clear, and the recursive call then runs that branch
                    // at once.
                    if (currentCustomer != null
                            && currentCustomer.getStatus() != null
                            && currentCustomer.getStatus().isStrongCustomerAuthenticationNeeded()) {
                        state = AuthActivityState.STRONG_AUTH_IS_NEEDED_STATE;
                    } else {
                        state = AuthActivityState.CLEAR_STATE;
                    }
                    processState();
                }

                break;
            }

            case STRONG_AUTH_IS_NEEDED_STATE: {

                // Only starts the prepare request. The flow resumes in
                // onStrongAuthenticationPrepare, which either confirms or calls resetAuthState.
                runOnHandlerThread(
                        this::retryStrongAuth
                );

                break;
            }

            case CLEAR_STATE: {
                boolean done = false;
                // The loader is removed before any dialog or custom tab appears, so the error
                // outcomes are not drawn over it.
                hideLoading();

                if (isBurnt) {
                    errorShown = true;
                    // Both error dialogs use a literal title and string resources for the body and
                    // button. Their click listeners decide what happens next, because done keeps
                    // the load batch from starting.
                    showErrorDialog(
                            "Oups !",
                            getString(R.string.error_customer_burnt),
                            getString(R.string.error_customer_burnt_button),
                            new BurntAccountClickListener(this)
                    );
                    done = true;
                } else if (isDeactivated) {
                    errorShown = true;
                    showErrorDialog(
                            "Oups !",
                            getString(R.string.error_customer_deactivated),
                            getString(R.string.error_customer_deactivated_button),
                            new CredentialsBlockClickListener(this)
                    );
                    done = true;
                } else if (hasBlockingPages) {
                    NavigationHelper.buildUrl("customer", "/mon-profil");
                    // The pending flag is read later by onResume, when the custom tab closes and
                    // the session is refreshed, and by onAuthRefreshEvent, which then reloads the
                    // blocking pages.
                    BaseApplication.getAuthentication().blockingPagesPending = true;
                    hideLoading();
                    ActionLink actionLink = new ActionLink();
                    actionLink.setWeb(NavigationHelper.buildUrl("customer", "/mon-profil/"));
                    actionLink.setFeatureId("customer.login_blockingpages_home");
                    NavigationInstance.getInstance().loadCustomTabs(actionLink, "customer.login");
                    done = true;
                }

                if (!done) {
                    // With biometric login already enabled, the fresh touch token and device key
                    // replace the stored pair. touchLogin reads that pair for the next biometric
                    // login and removes it before the request, so each pair serves one login.
                    if (PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED)) {
                        if (currentCustomer != null
                                && currentCustomer.getTouchToken() != null
                                && currentCustomer.getDeviceKey() != null) {
                            PreferencesStore.putString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN, currentCustomer.getTouchToken());
                            PreferencesStore.putString(PreferenceKey.USER_BIOMETRIC_DEVICE_KEY, currentCustomer.getDeviceKey());
                        }
                    } else if (BiometricHelper.shouldOfferBiometricLogin()) {
                        // When biometric login can still be offered, the tokens are kept only in
                        // the in-memory session and not in preferences.
                        AuthSession session = BaseApplication.getAuthentication();
                        session.loginHash = currentCustomer.getTouchToken();
                        session.loginToken = currentCustomer.getDeviceKey();
                    }

                    // A new counter is created on each pass through this branch. The batch below
                    // and the event handlers further down all feed it.
                    pendingLoads = new EventCounter(8);

                    // Each load runs on the handler thread so the main thread is free to receive
                    // the result events.
                    runOnHandlerThread(
                            this::startDeviceTracking
                    );

                    runOnHandlerThread(
                            this::startSecondaryTracking
                    );

                    runOnHandlerThread(
                            this::startNavigationTracking
                    );

                    runOnHandlerThread(
                            () -> BaseActivity.requestLoginData("customer.login")
                    );

                    // The push token step counts as exactly one load. It completes at once when
                    // push is disabled locally or no Firebase token exists, and otherwise
                    // completes inside onTokenResponse.
                    String pushToken = PushNotificationRepository.INSTANCE.getFirebasePushToken();
                    if (!BaseApplication.getLocalStore().isPushEnabled() || pushToken == null) {
                        completeLoadStep();
                    } else {
                        BaseApplication.getDeviceInfo().logEvent(
                                "userPushNotificationsRetrieveLastPushToken",
                                PushNotificationModuleKt.getEnrollmentInfo().getName(),
                                new Bundle()
                        );
                        String udid = DeviceIdProvider.getUdid();
                        // The lambda returns null to satisfy the callback's Unit result type.
                        // onTokenResponse compares the server's last token with the local
                        // pushToken.
                        new LastPushTokenRequest(udid, "customer.login", response -> {
                            onTokenResponse(pushToken, response);
                            return null;
                        }).execute();
                    }

                    // This request is not tied to pendingLoads, so its outcome never holds up the
                    // post-login prompts.
                    new GenerateWidgetTokenRequest(
                            "customer.login",
                            AuthResumeAction.INSTANCE
                    ).execute();

                    if (!hasBlockingPages) {
                        runOnHandlerThread(
                                this::startAnalyticsSession
                        );

                        runOnHandlerThread(
                                this::startAdvertisingSession
                        );
                        runOnHandlerThread(
                                this::trackThemeUsage
                        );

                        // The consent JSON is posted only while the sync-needed preference is set.
                        if (PreferencesStore.getBoolean(PreferenceKey.USER_PRIVACY_CONSENT_NEED_SYNC)) {
                            PrivacyInstance.INSTANCE.postDidomiJson("customer.login");
                        }
                    } else {
                        pendingLoads.increment();
                    }
                }
                break;
            }
            default:
                // Reached only for a state this switch does not list. Nothing else happens, so the
                // flow stalls with no dialog.
                Log.e("Authentication activity", "Error on State ");
        }
    }

    /**
     * Picks the next post-login step. The biometric proposal comes first, then the push prompt,
     * then the customer activity. Example: on the first call with biometrics available, the
     * proposal launches; its RESULT_OK calls this again, fingerPrintProposed is now true, and the
     * push checks decide between the prompt and openCustomerActivity.
     */
    private void showPostLoginPrompts() {
        boolean canGetFingerprint = BiometricHelper.shouldOfferBiometricLogin();

        if (canGetFingerprint && !fingerPrintProposed) {
            fingerPrintProposed = true;
            activityLauncher.launch(
                    new Intent(this, FingerPrintProposalActivity.class),
                    null
            );
        } else {
            boolean promptNeeded = false;

            // prompt when push is mandatory but not active, or when the prompt was never displayed
            if ((BaseApplication.getLocalStore().mandatoryPushNotificationsEnabled
                    && (!BaseApplication.getLocalStore().isPushEnabled()
                    || !PushNotificationModuleKt.areNotificationsEnabled(NotificationManagerCompat.from(this))))
                    || !PreferencesStore.getBoolean(PreferenceKey.USER_NOTIFICATIONS_PROMPT_DISPLAYED)) {
                // Even when the condition holds, the prompt appears only if the
                // pushNotificationsEnabled flag is on. Example: push mandatory and notifications
                // off at the system level gives a prompt if that flag is true and no prompt if it
                // is false.
                promptNeeded = BaseApplication.getLocalStore().pushNotificationsEnabled;
            }

            if (promptNeeded) {
                activityLauncher.launch(
                        new Intent(this, PushNotificationActivity.class),
                        null
                );
            } else {
                // Before leaving, the notification authorization status is reported whenever push
                // is enabled locally.
                if (BaseApplication.getLocalStore().isPushEnabled()) {
                    new NotificationChannelHelper(getBaseContext()).reportAuthorizationStatus("customer.login");
                }
                openCustomerActivity();
            }
        }
    }

    /**
     * The isDone check together with finish() makes the prompts run once. Increments that arrive
     * after the goal is reached find isDone true and do nothing.
     */
    private void finishLoadingIfReady() {
        if (pendingLoads != null && pendingLoads.isGoalReached() && !pendingLoads.isDone()) {
            pendingLoads.finish();
            showPostLoginPrompts();
        }
    }

    private void hideLoading() {
        removeLoaderView(findViewById(R.id.fragmentFrameLayout));
    }

    /**
     * Used by the push token path, which only runs after CLEAR_STATE has created the counter.
     */
    private void completeLoadStep() {
        pendingLoads.increment();
        finishLoadingIfReady();
    }

    /**
     * A RESULT_OK from either launched activity re-enters showPostLoginPrompts. Any other result
     * opens the customer activity, unless push is mandatory, in which case an error dialog is
     * shown instead.
     */
    public void onPushPermissionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            showPostLoginPrompts();
        } else {
            if (BaseApplication.getLocalStore().mandatoryPushNotificationsEnabled) {
                // Texts come from the wording of the push enrollment feature. Each get call falls
                // back to the local string resource when the key is absent.
                Wording module = BaseApplication.getSettings()
                        .getWordingForFeature(
                                PushNotificationModuleKt.getEnrollmentInfo().getName()
                        );
                DialogHelper.showSimpleErrorDialog(
                        this,
                        "customer.login",
                        module.get(
                                "mandatory_activation_error_title",
                                getString(R.string.push_mandatory_activation_error_title)
                        ),
                        module.get(
                                "mandatory_activation_error_message",
                                getString(R.string.push_mandatory_activation_error_message)
                        ),
                        module.get(
                                "mandatory_activation_error_website_button",
                                getString(R.string.push_mandatory_activation_error_action)
                        ),
                        module.get(
                                "mandatory_activation_error_message",
                                getString(R.string.logout_button)
                        ),
                        new WebsiteNavigationListener(this)
                );
            } else {
                openCustomerActivity();
            }
        }
    }

    /**
     * Opens the same profile URL and feature id as the blocking-pages case of CLEAR_STATE, passing
     * the feature id as the source. The navigation goes through the NavigationInstance singleton.
     */
    static void openProfileTab(AuthenticationActivity activity) {
        ActionLink actionLink = new ActionLink();
        actionLink.setWeb(NavigationHelper.buildUrl("customer", "/mon-profil/"));
        actionLink.setFeatureId("customer.login_blockingpages_home");
        NavigationInstance.getInstance().loadCustomTabs(actionLink, "customer.login_blockingpages_home");
    }

    /**
     * Sends the biometric login. firstAuth is "" when the last login type was "touch" and "touch"
     * otherwise. Example: a user whose previous login used the password sends firstAuth "touch",
     * and a second touch login in a row sends "".
     */
    static void touchLogin(String login) {
        String udid = DeviceIdProvider.getUdid();
        PreferenceKey deviceKeyKey = PreferenceKey.USER_BIOMETRIC_DEVICE_KEY;
        PreferenceKey touchTokenKey = PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN;
        HashMap<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("udid", udid);
        params.put("deviceEnrolmentTokenValue",
                PreferencesStore.getString(PreferenceKey.USER_DEVICE_TOKEN, ""));
        params.put("firstAuth",
                PreferencesStore.getString(PreferenceKey.USER_LAST_LOGIN_TYPE, "").equals("touch") ? "" : "touch");
        params.put("touchToken", PreferencesStore.getString(touchTokenKey, ""));
        params.put("deviceKey", PreferencesStore.getString(deviceKeyKey, ""));
        // the stored biometric credentials are single-use
        PreferencesStore.remove(touchTokenKey);
        PreferencesStore.remove(deviceKeyKey);
        // The start time is captured just before the request and handed to TouchLoginCallback
        // along with the request parameters.
        long startTime = System.currentTimeMillis();
        UserAgentApiConfig.INSTANCE.getClient()
                .post("/_public_/session/auth/touchlogin", new HashMap<>(), new JSONObject(params),
                        new app.api.ResponseHandler<>(new TouchLoginCallback(startTime, "customer.login", params), Customer.class),
                        "customer.login");
    }

    /**
     * Sends the password login with the keypad challenge. firstAuth is "regular" unless the last
     * login type was already "regular", so it is sent only on the first password login after a
     * touch login or on a fresh install.
     */
    static void passwordLogin(String login, String password, String randomChallenge) {
        String udid = DeviceIdProvider.getUdid();
        HashMap<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("password", password);
        params.put("matrixRandomChallenge", randomChallenge);
        params.put("udid", udid);
        params.put("deviceEnrolmentTokenValue",
                PreferencesStore.getString(PreferenceKey.USER_DEVICE_TOKEN, ""));
        params.put("firstAuth",
                !PreferencesStore.getString(PreferenceKey.USER_LAST_LOGIN_TYPE, "").equals("regular") ? "regular" : "");
        // A test-environment login (PccFragment) carries the environment's credentials in place of the keypad code.
        if (BaseApplication.getAuthentication().pccLogin != null) {
            params.put("pccLogin", BaseApplication.getAuthentication().pccLogin);
            params.put("pccPassword", BaseApplication.getAuthentication().pccPassword);
        }
        long startTime = System.currentTimeMillis();
        UserAgentApiConfig.INSTANCE.getClient()
                .post("/_public_/session/auth/login", new HashMap<>(), new JSONObject(params),
                        new app.api.ResponseHandler<>(new PasswordLoginCallback(startTime, "customer.login", params), Customer.class),
                        "customer.login");
    }

    /**
     * Fetches the customer profile; it is started from CLEAR_STATE's load batch.
     */
    public void startDeviceTracking() {
        ProfileLoader.fetchProfile("customer.login");
    }

    @Override
    public void openLinkedFeature(ActionLink link, String utmSource) {
        // "customer.dashboard_home" is treated as a strong-authentication bypass only when its
        // contextual name is "strong_authentication_bypass". Any other contextual name falls
        // through to the default handling, as does a null one.
        switch (link.getFeatureId()) {
            case "customer.http_strong_auth_start":
                // Strong authentication is started through the inherited
                // startStrongAuthentication, not through openActionLink.
                startStrongAuthentication();
                break;
            case "customer.dashboard_home":
                if ("strong_authentication_bypass".equals(link.getContextualName())) {
                    resetAuthState();
                    break;
                }
            default:
                link.getFeatureId();
                openActionLink(link, utmSource);
                break;
        }
    }

    /**
     * Fetches the accounts summary; it is started in CLEAR_STATE only when there are no blocking
     * pages.
     */
    public void startAnalyticsSession() {
        OperationApi.fetchAccountsSummary("customer.login");
    }

    /**
     * Loads the tracking user infos; it is started in CLEAR_STATE alongside the accounts summary.
     */
    public void startAdvertisingSession() {
        TrackingUserInfosFetcher.loadTrackingUserInfos("customer.login");
    }

    /**
     * Sends the confirm request, started by onStrongAuthenticationPrepare when authentication is
     * needed and cannot be bypassed.
     */
    public void startStrongAuth() {
        StrongAuthRequests.confirmStrongAuth("customer.login");
    }

    /**
     * Sends the prepare request, started from STRONG_AUTH_IS_NEEDED_STATE.
     */
    public void retryStrongAuth() {
        StrongAuthRequests.prepareStrongAuth("customer.login");
    }

    /**
     * Loads the customer avatar as part of CLEAR_STATE's load batch.
     */
    public void startSecondaryTracking() {
        AvatarLoader.loadAvatar("customer.login");
    }

    /**
     * Reloads the blocking pages, started from onAuthRefreshEvent while blockingPagesPending is
     * set.
     */
    public void refreshNavigation() {
        SessionAuthManager.loadBlockingPages("customer.login");
    }

    /**
     * Fetches the full navigation as part of CLEAR_STATE's load batch.
     */
    public void startNavigationTracking() {
        NavigationFetcher.fetchFull("customer.login");
    }

    /**
     * Reads the night bits of uiMode. Example: uiMode 0x21 masked with 0x30 gives 0x20, which is
     * UI_MODE_NIGHT_YES and tracks dark mode; 0x11 gives UI_MODE_NIGHT_NO and tracks light mode,
     * as does UNDEFINED (0).
     */
    public void trackThemeUsage() {
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode != Configuration.UI_MODE_NIGHT_UNDEFINED && nightMode != Configuration.UI_MODE_NIGHT_NO) {
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                AtInternetTracker.trackEvent("customer.login", "userDidUseThemeInDarkMode");
            }
        } else {
            AtInternetTracker.trackEvent("customer.login", "userDidUseThemeInLightMode");
        }
    }

    /**
     * Only an ErrorState result is read here; an ErrorResult increments pendingLoads without
     * reading a body. For the handled cases, each path increments exactly once: a missing body, a
     * server token of "null", a token that differs, a token that matches, a body without a token,
     * or bad JSON.
     */
    public Unit onTokenResponse(String pushToken, ApiResult<?> result) {
        if ((result instanceof ErrorState)) {
            try {
                String stringBody = ((String) result.getData());

                if (stringBody == null) {
                    completeLoadStep();
                    return null;
                }

                JSONObject jsonObjectFromString = new JSONObject(stringBody);

                if (jsonObjectFromString.has("token")) {
                    // On Android, getString coerces the value, so a JSON null token also arrives
                    // as the text "null" and takes the reset branch below.
                    String string = jsonObjectFromString.getString("token");
                    if (string
                            .equalsIgnoreCase("null")) {
                        // Clearing USER_NOTIFICATIONS_PROMPT_DISPLAYED makes the condition in
                        // showPostLoginPrompts true, so the push prompt is offered again after
                        // this login.
                        PreferencesStore.putBoolean(PreferenceKey.USER_NOTIFICATIONS_ENABLED, false);
                        PreferencesStore.putBoolean(PreferenceKey.USER_NOTIFICATIONS_PROMPT_DISPLAYED, false);
                        completeLoadStep();
                        return null;
                    }
                    // When the server holds a different token, the local one is sent through
                    // openDashboard. A matching token only counts the step.
                    if (!string.equals(pushToken)) {
                        openDashboard(pushToken);
                        completeLoadStep();
                        return null;
                    }
                    completeLoadStep();
                } else {
                    completeLoadStep();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                completeLoadStep();
            }
        } else if (result instanceof ErrorResult) {
            completeLoadStep();
        }

        return null;
    }

    /**
     * Sends a push token refresh request carrying the local token, with "customer.dashboard_home"
     * as its feature id. It does not navigate.
     */
    private void openDashboard(String pushToken) {
        new PushTokenRefreshRequest(
                new PushTokenHolder(pushToken), "customer.dashboard_home",
                AuthLaunchAction.INSTANCE
        ).execute();
    }

    /**
     * Used after a strong authentication bypass or success to leave the current state and run the
     * clear-state loads.
     */
    public void resetAuthState() {
        state = AuthActivityState.CLEAR_STATE;
        processState();
    }

    /**
     * Only stores the state. A caller must call processState for it to take effect.
     */
    public void setState(AuthActivityState state) {
        this.state = state;
    }

    /**
     * Each call creates a new fragment shown under the same tag, so it does not reuse one already
     * on screen.
     */
    public void showErrorDialog(String title, String body, String button, View.OnClickListener buttonListener) {
        AuthenticationErrorDialogFragment fragment = new AuthenticationErrorDialogFragment();
        fragment.setTitle(title);
        fragment.setMessage(body);
        fragment.setActionText(button);
        fragment.setActionListener(buttonListener);
        fragment.show(getSupportFragmentManager(), "AuthenticationDialogFragment");
    }

    /**
     * Only the positive button acts, by logging out. The negative callback is empty, so that
     * button only closes the dialog.
     */
    public void showLogoutDialog(String title, String body) {
        DialogHelper.showSimpleErrorDialog(this, "customer.login", title, body, getString(R.string.logout_button), null, new DialogCallback() {
            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                logout(null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with NavigationInstance before any login starts, so custom
        // tabs and links opened during the flow use it.
        setContentView(R.layout.activity_authentication);
        NavigationInstance.getInstance().setActivity(this);

        Bundle extras = getIntent().getExtras();
        // The firstConnection key only gates the login. Its value is not read, and the biometric
        // extra then chooses touch or password login. Missing extras show a logout dialog instead.
        if (extras != null && extras.containsKey("firstConnection")) {

            if (extras.getBoolean("biometric")) {
                String login = extras.getString("login", "");
                runOnHandlerThread(
                        () -> touchLogin(login)
                );
            } else {
                String login = extras.getString("login", "");
                String password = extras.getString("password", "");
                String randomChallenge = extras.getString("randomChallenge", "");
                runOnHandlerThread(
                        () -> passwordLogin(login, password, randomChallenge)
                );
            }
        } else {
            showLogoutDialog(getString(R.string.error_default_title), getString(R.string.error_default));
        }

        // The "customer.authentication" action link is opened on every creation, including when no
        // login was started.
        ActionLink actionLink = new ActionLink();
        actionLink.setFeatureId("customer.authentication");
        openActionLink(actionLink, "customer.login");
    }

    @Override
    public void onResume() {
        super.onResume();
        // suppressRedirect is inherited state. The session refresh runs once per set flag and
        // passes along whether blocking pages are still pending, then listeners are told that the
        // custom tabs closed.
        if (suppressRedirect) {
            Log.e("AUTH REFRESH", "post auth refresh");
            SessionAuthManager.refreshSession("customer.redirection_navigator", BaseApplication.getAuthentication().blockingPagesPending);
            suppressRedirect = false;
            EventBus.getDefault().post(new CustomerTabsClosingEvent());
        }
    }

    /**
     * Empty on purpose: not calling super keeps the user on this screen for the whole login.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled while authenticating
    }

    /**
     * ErrorCode is added only for failures that have one; RememberMe reflects the stored
     * preference at the time of the call.
     */
    private void recordLoginAttempt(String loginType, boolean isSuccess, boolean isRemember, String errorCode) {
        Bundle params = new Bundle();
        params.putBoolean("RememberMe", isRemember);
        if (errorCode != null) {
            params.putString("ErrorCode", errorCode);
        }
        BaseApplication.getDeviceInfo().trackLogin(loginType, isSuccess, "customer.login", params);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalEvent(GlobalEvent event) {
        // Routing uses the enum's ordinal, so the event type declared third goes to
        // handleErrorResponse. Reordering that enum changes which events reach it.
        if (event.eventType.ordinal() != 2) {
            super.onGlobalEvent(event);
        } else {
            handleErrorResponse(
                    event.error
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        PreferenceKey remember = PreferenceKey.USER_REMEMBER;

        if (event.isFailed()) {
            // Error code "60001" gets the burnt-account page button, compared case-insensitively.
            // Every other failure offers a retry button with SubmitClickListener.
            if (event.getErrorCode() != null && event.getErrorCode().equalsIgnoreCase("60001")) {
                showErrorDialog(
                        "Oups !",
                        event.getMessage(),
                        getString(R.string.error_customer_burnt_button),
                        new BurntAccountPageClickListener(this)
                );
            } else {
                showErrorDialog(
                        "Oups !",
                        event.getMessage(),
                        "Je réessaye",
                        new SubmitClickListener(this)
                );
            }
            recordLoginAttempt(event.loginType, false, PreferencesStore.getBoolean(remember), event.getErrorCode());
        } else {
            // Relies on the launch extras that onCreate already checked, since a login only starts
            // when extras exist.
            String login = getIntent().getExtras().getString("login", "");

            SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("loginHistory", Context.MODE_PRIVATE);
            String loginHistoryList = sharedPreferences.getString("loginHistoryList", "[]");
            // The login history stores SHA-1 digests of logins rather than the logins themselves.
            String content = androidx.core.content.util.AppUtils.sha1(login);
            try {
                JSONArray loginArray = new JSONArray(loginHistoryList);
                // addLogin starts true only when the history already has entries. Example: with
                // "[]" nothing is added; with ["a"] and a new digest "b", the last-user change is
                // tracked and "b" is appended, giving ["a","b"].
                boolean addLogin = loginArray.length() > 0;
                // Only the most recent entry is compared to detect a different user from last
                // time.
                if (loginArray.length() > 0
                        && !Intrinsics.areEqual(loginArray.getString(loginArray.length() - 1), content)) {
                    AtInternetTracker.trackEventWithFeature(
                            "customer.login",
                            "last_user_change",
                            "userDidChangeLastUser");
                }
                // Any non-empty entry equal to the current digest clears addLogin, so a login
                // already in the list is never duplicated.
                for (int i = 0, size = loginArray.length(); i < size; i++) {
                    String login2 = loginArray.getString(i);
                    if (androidx.core.content.util.AppUtils.isNotEmpty(login2)) {
                        if (Intrinsics.areEqual(login2, content)) {
                            addLogin = false;
                        }
                    }
                }
                if (addLogin) {
                    loginArray.put(content);
                    AtInternetTracker.trackEventWithFeature(
                            "customer.login",
                            "user_registered_additional_memorized_login",
                            "userDidRegisterNewMemorizedLogin");
                    sharedPreferences.edit().putString("loginHistoryList", loginArray.toString()).apply();
                }
            } catch (JSONException e) {
                CrashReporter.recordException(e);
            }
            recordLoginAttempt(event.loginType, true, PreferencesStore.getBoolean(remember), null);

            currentCustomer = event.customer;
            // The session is marked connected even when the customer has no status and no state is
            // chosen below.
            BaseApplication.getAuthentication().connected = true;

            if ((currentCustomer != null)
                    && (currentCustomer.getStatus() != null)) {
                BaseApplication.getAuthentication().username = currentCustomer.getUserId();
                saveLoginPreferences();

                Customer customer = currentCustomer;
                boolean isBiometricLogin = event.biometric;
                PreferenceKey connectionCountKey = PreferenceKey.USER_CONNECTION_COUNT;

                if (customer != null) {

                    String deviceEnrolmentTokenValue = customer.getDeviceEnrolmentTokenValue();
                    String userId = customer.getUserId();
                    // The enrolment token is stored only when both it and a user id are present.
                    // The stored value is then sent as deviceEnrolmentTokenValue on the next
                    // touchLogin or passwordLogin.
                    if (!(deviceEnrolmentTokenValue == null || userId == null)) {
                        PreferencesStore.putString(PreferenceKey.USER_DEVICE_TOKEN, deviceEnrolmentTokenValue);
                    }

                    int loginConnectionCount = PreferencesStore.getInt(connectionCountKey, 0);

                    // A password login while biometric login is enabled records a new enrolment
                    // date. Biometric logins leave it unchanged.
                    if (!isBiometricLogin
                            && PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED)) {
                        PreferencesStore.putLong(PreferenceKey.USER_BIOMETRIC_ENROLMENT_DATE, new Date().getTime());
                    }
                    PreferencesStore.putInt(connectionCountKey, loginConnectionCount + 1);
                    // This login type feeds the firstAuth parameter of the next touchLogin or
                    // passwordLogin.
                    PreferencesStore.putString(PreferenceKey.USER_LAST_LOGIN_TYPE, (isBiometricLogin ? "touch" : "regular"));
                }

                isDeactivated = currentCustomer.getStatus().isDeactivated();
                hasBlockingPages = currentCustomer.getStatus().hasBlockingPages();
                isBurnt = currentCustomer.getStatus().isBurnt();

                // Later assignments override earlier ones, so messages beat strong authentication
                // and strong authentication beats clear. Example: a status needing strong auth
                // with two messages starts in HAS_MESSAGES_STATE, and processState moves on to
                // strong auth once no messages remain.
                state = AuthActivityState.CLEAR_STATE;

                if (currentCustomer.getStatus().isStrongCustomerAuthenticationNeeded()) {
                    state = AuthActivityState.STRONG_AUTH_IS_NEEDED_STATE;
                }

                if (currentCustomer.getMessages() != null
                        && !currentCustomer.getMessages().isEmpty()) {
                    state = AuthActivityState.HAS_MESSAGES_STATE;
                }
            }

            String customerId = UserAgentApiConfig.INSTANCE.getClient().getCustomerId();
            if (customerId != null) {
                CrashReporter.setUserId(customerId);
            }

            // Runs even when the status was null; the state then keeps whatever value it already
            // had.
            processState();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackingUserInfosEvent(TrackingUserInfosEvent event) {
        // A successful event with a userId passes that id to analytics, the advertising path and
        // TalratiaModule. A failure or a missing userId skips all of this but still counts the
        // load below.
        if (!event.isFailed()) {
            try {
                JSONObject userInfos = event.getUserInfos();
                if (userInfos != null && userInfos.has("userId")) {
                    BaseApplication.getAnalytics().getTracker().IdentifiedVisitor().set(userInfos.getString("userId"));
                    AdvertisingManager.getInstance().setAdPath(userInfos.getString("userId"));
                    TalratiaModule.userLoggedIn(userInfos.getString("userId"));
                    // The ad fetch runs on the handler thread and only when the ad path and all
                    // three np6 settings are present. The ad is stored only when the result is an
                    // ErrorState whose content URL passes URLUtil.isValidUrl.
                    runOnHandlerThread(
                            () -> {
                                if (AdvertisingManager.getInstance().getAdPath() != null
                                        && BaseApplication.getSettings().getGlobal() != null
                                        && BaseApplication.getSettings().getGlobal().getAdsNp6() != null
                                        && BaseApplication.getSettings().getGlobal().getAdsNp6().getIdentityId() != null
                                        && BaseApplication.getSettings().getGlobal().getAdsNp6().getInterstitialPlacementId() != null) {
                                    ApiResult<Np6Repository.Np6Response> result = new Np6Repository()
                                            .fetchNp6(
                                                    BaseApplication.getSettings().getGlobal().getAdsNp6().getInterstitialPlacementId(),
                                                    AdvertisingManager.getInstance().getAdPath(),
                                                    BaseApplication.getSettings().getGlobal().getAdsNp6().getIdentityId()
                                            );
                                    if (result instanceof ErrorState) {
                                        Np6Repository.Np6Response np6Response = result.getData();
                                        if (np6Response != null && URLUtil.isValidUrl(np6Response.getContentUrl())) {
                                            AdvertisingManager.getInstance().setAd(np6Response);
                                        }
                                    }
                                }
                            }
                    );
                }
            } catch (JSONException e) {
                CrashReporter.recordException(e);
                e.printStackTrace();
            }
        }

        // Counted whether the event failed, lacked a userId or threw during parsing, so the load
        // batch is never held up by this event.
        pendingLoads.increment();
        finishLoadingIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountsSummaryEvent(AccountsSummaryEvent event) {
        if (!event.isFailed()) {
            AccountsState.getInstance().setSections(event.sections);

            // Personal accounts lead to "personal", otherwise professional accounts lead to
            // "professional"; a customer with neither type is "personal".
            if (AccountsState.getInstance().hasPersonalAccounts()) {
                AccountsState.getInstance().profileType = "personal";
            } else if (AccountsState.getInstance().hasProfessionalAccounts()) {
                AccountsState.getInstance().profileType = "professional";
            } else {
                AccountsState.getInstance().profileType = "personal";
            }
            try {
                // The widget account is the first account of the first bank of the first category
                // in getSection(false). The surrounding catch records any exception from that
                // chain instead of crashing.
                if (!AccountsState.getInstance().getSection(false).getCategories().isEmpty() && !AccountsState.getInstance().getSection(false).getCategories().get(0).getBanks().isEmpty() && !AccountsState.getInstance().getSection(false).getCategories().get(0).getBanks().get(0).getAccounts().isEmpty()) {
                    String accountKey = AccountsState.getInstance().getSection(false).getCategories().get(0).getBanks().get(0).getAccounts().get(0).getAccountKey();
                    PreferencesStore.putString(PreferenceKey.USER_WIDGET_ACCOUNT_KEY, accountKey);
                }
            } catch (Exception e) {
                CrashReporter.recordException(e);
            }
        }
        // Counted whether or not the summary succeeded.
        pendingLoads.increment();
        finishLoadingIfReady();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthRefreshEvent(AuthRefreshEvent event) {
        // Once a burnt or deactivated dialog has been shown, a refresh ends in logout. Otherwise
        // the blocking pages are reloaded only while they are still pending.
        if (errorShown) {
            UserAgentApiConfig.INSTANCE.getClient();
            logout(null);
        } else if (BaseApplication.getAuthentication().blockingPagesPending) {
            runOnHandlerThread(
                    this::refreshNavigation
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationEvent(NavigationEvent event) {
        // This handler checks for a null counter, so an event that arrives before CLEAR_STATE does
        // not fail. A failed event still counts but does not replace the navigation data.
        if (pendingLoads != null) {
            pendingLoads.increment();
        }
        if (!event.isFailed()) {
            NavigationInstance.getInstance().setData(event.target);
        }
        finishLoadingIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesRefreshedEvent(MessageListRefreshedEvent event) {
        if (pendingLoads != null) {
            pendingLoads.increment();
        }
        finishLoadingIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileEvent(ProfileEvent event) {
        // Counted before the result is checked, so a failed profile load still counts toward the
        // goal.
        pendingLoads.increment();

        if (!event.isFailed()) {
            if (event.profile != null) {
                ProfileHolder.getInstance().profile = event.profile;

                // The display name is remembered only when the user chose to be remembered and
                // both name parts are present.
                if (PreferencesStore.getBoolean(PreferenceKey.USER_REMEMBER, false)) {
                    CustomerProfile customerProfile = event.profile;
                    if (customerProfile.firstName != null && customerProfile.lastName != null) {
                        PreferencesStore.putString(PreferenceKey.USER_NAME, event.profile.firstName + " " + event.profile.lastName);
                    }
                }
            }
        }

        finishLoadingIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarEvent(AvatarEvent event) {
        pendingLoads.increment();
        if (!event.isFailed()) {
            AvatarHolder.getInstance().avatar = event.avatar;
            // The avatar URL is kept in preferences only for remembered users; the in-memory
            // holder is always updated on success.
            if (PreferencesStore.getBoolean(PreferenceKey.USER_REMEMBER)) {
                PreferencesStore.putString(PreferenceKey.USER_AVATAR, event.avatar.url);
            }
        }

        finishLoadingIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBypassStrongAuthEvent(AuthEvents event) {
        // Any AuthEvents sends the flow back to CLEAR_STATE, whatever the event carries.
        resetAuthState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrongAuthenticationPrepare(DSP2StrongAuthPrepareEvent event) {
        if (!event.isFailed()) {

            JSONObject response = event.getJsonData();

            // Both defaults apply when a key is missing. Example: {"authenticationNeeded":true}
            // starts the confirm step, the same with "canBypassAuthentication":true resets to the
            // clear state, and a null response does nothing at all.
            boolean authenticationNeeded = true;
            boolean canBypassAuthentication = false;

            if (response != null) {
                try {
                    if (response.has("authenticationNeeded")) {
                        authenticationNeeded = response.getBoolean("authenticationNeeded");
                    }

                    if (response.has("canBypassAuthentication")) {
                        canBypassAuthentication = response.getBoolean("canBypassAuthentication");
                    }

                    if (authenticationNeeded && !canBypassAuthentication) {
                        runOnHandlerThread(
                                this::startStrongAuth
                        );
                    } else {
                        resetAuthState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showLogoutDialog(getString(R.string.error_default_title), event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStrongAuthenticationConfirm(DSP2StrongAuthConfirmEvent event) {
        if (!event.isFailed()) {
            try {
                // Only a true "success" resets the state. A false value leaves the flow where it
                // is, and a missing key throws a JSONException that is printed.
                if (event.getJsonData().getBoolean("success")) {
                    resetAuthState();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showLogoutDialog(getString(R.string.error_default_title), event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsEvent(SettingsEvent event) {
        // Counted before the settings are applied. runStatusUpdate is given the new settings only
        // after BaseApplication holds them.
        if (pendingLoads != null) {
            pendingLoads.increment();
        }
        BaseApplication.getLocalStore().applyFeatureFlags(event.settings);
        AdvertisingManager.getInstance().updateFromSettings(event.settings);
        BaseApplication.setSettings(event.settings);
        BaseApplication.getAuthentication().setBiometricThreshold(event.settings);
        runStatusUpdate(true, "customer.login");
        finishLoadingIfReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockingPagesEvent(BlockingPagesEvent event) {
        if (event.isFailed()) {

            showLogoutDialog(getString(R.string.error_default_title), event.getMessage());

        } else {

            // Only a non-null, empty page list clears the flag and resumes processState. A null
            // pages object, a null list or any listed page shows the throttle dialog.
            if ((event.pages != null
                    && event.pages.getBlockingPages() != null
                    && event.pages.getBlockingPages().size() < 1)) {

                hasBlockingPages = false;
                processState();

            } else {

                Message message = new Message();
                message.setVisualTheme("secondary");
                message.setBody(
                        BaseApplication.getSettings() != null
                                && BaseApplication.getSettings().getGlobal() != null
                                && BaseApplication.getSettings().getGlobal().getBlockingPageThrottleMessage() != null
                                ? BaseApplication.getSettings().getGlobal().getBlockingPageThrottleMessage()
                                : "Il semblerait qu'un problème vous empêche de vous connecter."
                );
                message.setFlags(Collections.singletonList("BLOCKING"));
                // LinkedHashMap keeps insertion order, so the logout action is listed before the
                // continue action.
                LinkedHashMap<String, View.OnClickListener> actionClickListeners = new LinkedHashMap<>();
                actionClickListeners.put("Se déconnecter", new EmptyLoginClickListener(this));
                actionClickListeners.put("Continuer", new LoginClickListener(this));
                MessagesDialogFragment fragment = MessagesDialogFragment.newInstance("customer.login");
                fragment.setMessage(message);
                fragment.setActionClickListeners(actionClickListeners);
                // Dismissing the dialog in any other way hands control to RetryListener.
                fragment.setDismissListener(new RetryListener(this));
                fragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
            }
        }
    }

}
