/*
 * Serves as the shared base for the app's screens: it turns feature ids and action links into
 * fragments in the shared frame, other activities, dialogs, browser views or custom tabs, and it
 * handles disconnection, loader overlays, message dialogs and network snackbars. Requests from
 * openActionLink, openFeature*, openNavigationEntry and ActionLinkEvent all go through
 * dispatchActionLink. That method either uses a FeatureRegistry key or falls back to a switch of
 * known ids, and most screens end up in showFragment and then commitFragment. State is shared
 * through BaseApplication.getAuthentication().authInProgress, which gates features by usage type,
 * and through the launching intent's "appActionLinkData" extra, which the startActivity override
 * carries into activities started from here. onCreate rebuilds the feature registry,
 * onStart/onStop register EventBus and the network receivers, and onResume/onPause register the
 * silent-push receiver and allow fragment commits.
 */
package com.gallario.android.clients.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.ui.fragment.AccountsFragment;
import com.gallario.android.clients.accounts.ui.fragment.CASOperationsFragment;
import com.gallario.android.clients.accounts.ui.fragment.CreditCardFragment;
import com.gallario.android.clients.accounts.ui.fragment.DeferredOperationsFragment;
import com.gallario.android.clients.accounts.ui.fragment.IncomingOperationsFragment;
import com.gallario.android.clients.accounts.ui.fragment.NoCreditCardFragment;
import com.gallario.android.clients.accounts.ui.fragment.OperationsFragment;
import com.gallario.android.clients.accounts.ui.fragment.fund.FundAccountDetailsFragment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.OperationDetailsFragment;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.countervalue.OperationDetailsCounterValueFragment;
import com.gallario.android.clients.accounts.ui.fragment.trading.TradingAccountDetailsFragment;
import com.gallario.android.clients.accounts.ui.fragment.trading.TradingPositionDetailsFragment;
import com.gallario.android.clients.advertising.AdvertisingManager;
import com.gallario.android.clients.advertising.events.TrackingUserInfosEvent;
import com.gallario.android.clients.authentication.AuthSession;
import com.gallario.android.clients.authentication.AuthenticationActivity;
import com.gallario.android.clients.authentication.DisconnectedActivity;
import com.gallario.android.clients.authentication.events.AuthRefreshEvent;
import com.gallario.android.clients.authentication.events.LogoutEvent;
import com.gallario.android.clients.authentication.pcc.PccFragment;
import com.gallario.android.clients.authentication.ui.fragment.IdFragment;
import com.gallario.android.clients.authentication.ui.fragment.LoadingAuthenticationFragment;
import com.gallario.android.clients.authentication.ui.fragment.LoadingFirstConnectionFragment;
import com.gallario.android.clients.authentication.ui.fragment.MatrixFragment;
import com.gallario.android.clients.authentication.ui.fragment.dialog.DisconnectionDialogFragment;
import com.gallario.android.clients.bankidentifier.navigation.BankIdentifierScreens;
import com.gallario.android.clients.biometric.FingerprintProposal;
import com.gallario.android.clients.cashtransfers.ui.BaseNewCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.DetailsCashTransferEditor;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.DetailsCashTransferEvidenceEmail;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.DetailsCashTransferPermanent;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.DetailsCashTransferPunctual;
import com.gallario.android.clients.cashtransfers.ui.history_cashtransfer.HistoryPagerFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferConfirmFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferEmitterFragment;
import com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.NewCashTransferInitializationFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.BaseNewRecipientFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.NewRecipientFormFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.NewRecipientNavFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.RecipientDetailsFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.RecipientListFragment;
import com.gallario.android.clients.cashtransfers.ui.recipient.RecipientTempFragment;
import com.gallario.android.clients.chatbot.ChatbotFeatures;
import com.gallario.android.clients.chatbot.ui.ChatBotFragment;
import com.gallario.android.clients.chatbot.ui.ContactLayerFragment;
import com.gallario.android.clients.commercialoffers.CommercialOffersRegistration;
import com.gallario.android.clients.commercialoffers.ui.CommercialOffersFragment;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.base.FeatureKey;
import com.gallario.android.clients.core.base.FeatureRegistry;
import com.gallario.android.clients.core.events.EmptyEvent;
import com.gallario.android.clients.core.events.GlobalEvent;
import com.gallario.android.clients.core.helpers.ConnectivityHelper;
import com.gallario.android.clients.device.DeviceInfoReporter;
import com.gallario.android.clients.core.model.common.BaseBroadcastReceiver;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.feedback.FeedbackFragment;
import com.gallario.android.clients.googlepay.ui.GooglePayFragment;
import com.gallario.android.clients.messages.events.MessageListEvent;
import com.gallario.android.clients.messages.events.MessageListRefreshedEvent;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messages.ui.MessagesDialogFragment;
import com.gallario.android.clients.messaging.MessageCallback;
import com.gallario.android.clients.messages.network.MessageApi;
import com.gallario.android.clients.navigation.CustomTabsConnector;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.navigation.ui.fragment.BaseNavigationFragment;
import com.gallario.android.clients.navigation.ui.fragment.NavigationMenuFragment;
import com.gallario.android.clients.navigation.ui.fragment.NavigationSubMenuFragment;
import com.gallario.android.clients.navigation.ui.fragment.ProfileFragment;
import com.gallario.android.clients.navigation.ui.fragment.SettingsFragment;
import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.notifications.broadcast.SilentPushBroadcastReceiver;
import com.gallario.android.clients.notifications.model.PushStateListener;
import com.gallario.android.clients.oauth2.ui.OAuth2Fragment;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.pinByWeb.ui.PinByWebFragment;
import com.gallario.android.clients.pisp.PispFeature;
import com.gallario.android.clients.playstore.event.ShouldSuggestRatingEvent;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferenceScope;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.privacy.PrivacyInstance;
import com.gallario.android.clients.push.PushNotificationModuleKt;
import com.gallario.android.clients.rating.RatingState;
import com.gallario.android.clients.search.ui.SearchFragment;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.session.StrongAuthNavigation;
import com.gallario.android.clients.settings.model.Settings;
import com.gallario.android.clients.splash.SplashActivity;
import com.gallario.android.clients.sponsorship.SponsorshipFeatures;
import com.gallario.android.clients.sponsorship.ui.SponsorshipCongratulationMessageFragment;
import com.gallario.android.clients.subscription.navigation.SubscriptionNavigator;
import com.gallario.android.clients.timeline.ui.TimeLineFragment;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.tracking.CrashReporter;
import com.gallario.android.clients.transaction3dsecure.feature.Transaction3DSecureFeature;
import com.gallario.android.clients.transaction3dsecure.ui.Validate3DSecureFragment;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.talratia.TalratiaModule;
import com.gallario.android.clients.utilities.DialogHelper;
import com.gallario.android.clients.welcome.WelcomeFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every fragment swap, same-screen check and keepOnlyScreen pass works on the container
 * R.id.fragmentFrameLayout, so subclass layouts are expected to provide it; subclasses must also
 * implement openLinkedFeature.
 */
public abstract class BaseActivity extends AppCompatActivity implements ComponentCallbacks2, PushStateListener {
    /**
     * Tag that marks the loader overlay, so showLoaderView adds at most one and animateOutLoader
     * can find it again.
     */
    public static final String LOADER_LAYOUT_TAG = "loaderLayout";
    /**
     * Result-intent key that finishWithActionLink always sets to true, telling the parent activity
     * a link may be attached.
     */
    public static final String shouldPassActionLinkToParentActivity = "shouldPassActionLinkToParentActivity";
    /**
     * Result-intent keys for the ActionLink and its originating feature id, filled only when
     * finishWithActionLink gets both.
     */
    static final String parentActionLinkToGet = "actionLinkToGet";
    static final String parentFromFeatureIdToGet = "fromFeatureId";
    /**
     * Assigned only in onResume, so it holds the most recently resumed instance of any subclass
     * until another one resumes.
     */
    @Deprecated
    private static volatile BaseActivity currentActivity;
    /**
     * Replaced on each runOnHandlerThread call, so these hold only the latest background thread
     * and its handler.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Created in onCreate and registered for the loader_start action only between onResume and
     * onPause.
     */
    private SilentPushBroadcastReceiver silentPushReceiver;
    /**
     * Custom-tabs connection, bound in onStart and unbound in onStop.
     */
    private CustomTabsConnector sessionTracker = new CustomTabsConnector();

    public boolean suppressRedirect = false;

    /**
     * Set by a status-0 broadcast and cleared by the next other status that is not 3, so
     * "reconnected" is shown only after an actual loss.
     */
    private boolean isNetworkLost = false;
    /**
     * True from onPostResume until onPause; commitFragment commits only while it is true and
     * otherwise defers.
     */
    private boolean isResumed = false;
    private boolean isTransactionPending = false;


    /**
     * A single slot: a second deferred commitFragment call overwrites the first, so only the last
     * screen requested while paused is shown on resume.
     */
    private PendingFragmentTransaction pendingTransaction;

    private BaseBroadcastReceiver connectivityReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each system connectivity change is handed to ConnectivityHelper, with the
            // broadcast's context.
            ConnectivityHelper.checkConnection(context);
        }
    };

    private BaseBroadcastReceiver networkCheckReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing STATUS extra reads as 0, which onNetworkStateChanged treats as no
            // connection.
            int networkStatus = intent.getIntExtra("STATUS", 0);
            onNetworkStateChanged(context, getWindow().getDecorView().findViewById(android.R.id.content), networkStatus);
        }
    };

    protected ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // When a child activity started through this launcher comes back cancelled and
                // this activity was opened with hasBeenDisconnected set, the user is logged out
                // with an empty message; other results are ignored.
                if (result.getResultCode() == Activity.RESULT_CANCELED && getIntent().getBooleanExtra("hasBeenDisconnected", false)) {
                    logout("");
                }
            });

    static {
        // Runs once when the class loads, so vector drawables from resources work in compat views
        // of all subclasses.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void clearUserLogin() {
        // Clears only the in-memory username on the shared session; stored login preferences are
        // left as they are.
        BaseApplication.getAuthentication().username = "";
    }

    /**
     * Deletes the Firebase installation so a new installation id is issued, then wipes every
     * preference in the User scope.
     */
    public static void clearUserSession() {
        //Forcing instance Id regeneration.
        FirebaseInstallations.getInstance().delete();
        PreferencesStore.clearScope(PreferenceScope.User);
    }

    //Should not be used anymore
    @Deprecated
    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Opens the action link carried in the launching intent, if the current session state allows
     * it, and returns true when it did. A link without a feature id is a plain web link opened in
     * a browser. A registered feature is opened only when its usage type matches authInProgress.
     * An unregistered id is opened only during an authenticated session or when it is one of the
     * four login/subscription ids. When false is returned for a gated link, the extra is left in
     * place so a later call can consume it.
     */
    protected boolean consumeActionLinkExtra() {
        // action link passed along with the launching intent
        ActionLink actionLink = getIntent().hasExtra("appActionLinkData") ? (ActionLink) getIntent().getParcelableExtra("appActionLinkData") : null;

        if(actionLink == null)
            return false;

        //webLink only
        if(actionLink.getFeatureId().isEmpty()) {
            // The extra is removed before the browser is started, so the link is consumed once
            // even if starting fails; a failure is recorded and reported as not handled.
            getIntent().removeExtra("appActionLinkData");
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionLink.getWeb())));
                return true;
            }catch (Exception e){
                CrashReporter.recordException(e);
            }
            return false;
        }
        else {
            // Registry lookup; a null key means the id is not registered and the hard-coded
            // exceptions below apply.
            FeatureKey featureKey = FeatureRegistry.INSTANCE.get(actionLink.getFeatureId());
            if (featureKey != null) {
                // usage type 0: needs an authenticated session, 1: needs no session
                switch (featureKey.getUsageType().ordinal()) {
                    case 0: {
                        if (!BaseApplication.getAuthentication().authInProgress)
                            return false;
                        break;
                    }
                    case 1: {
                        if (BaseApplication.getAuthentication().authInProgress)
                            return false;
                        break;
                    }
                }
                // Reached only when the usage-type gate passed, or when the key has an ordinal
                // other than 0 or 1, which skips the gate.
                getIntent().removeExtra("appActionLinkData");
                openActionLink(actionLink, actionLink.getFeatureId());

                return true;
            } else if (BaseApplication.getAuthentication().authInProgress ||
                    actionLink.getFeatureId().equalsIgnoreCase("customer.login") || actionLink.getFeatureId().equalsIgnoreCase("customer.login.pcc") || actionLink.getFeatureId().equalsIgnoreCase("subscription.bank_account_flash") ||
                    actionLink.getFeatureId().equalsIgnoreCase("subscription.ff_flash_cav")) {
                // Unregistered ids open while a session is in progress, or for these login and
                // subscription entry points that need no session; otherwise false is returned and
                // the extra stays.
                getIntent().removeExtra("appActionLinkData");
                openActionLink(actionLink, actionLink.getFeatureId());
                return true;
            }
        }
        return false;
    }

    public void hideKeyboard() {
        // Posted to the UI thread so it can be called from any thread; nothing happens when no
        // view has focus.
        runOnUiThread(() -> {
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Replaces the content of the frame container with the fragment using the given animation
     * resources. If the activity is finishing or destroyed, the request is logged and dropped. If
     * it is not resumed, the request is stored and replayed by onPostResume, which avoids
     * committing after state has been saved.
     */
    private void commitFragment(final Fragment fragment, final boolean addTransaction, final int enter, final int exit, final int popEnter, final int popExit) {
        if (!isFinishing() && !isDestroyed()) {
            if (isResumed) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(enter, exit, popEnter, popExit);
                getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                if (addTransaction) {
                    // Back-stack entries are named by the fragment's simple class name, e.g.
                    // "AccountsFragment".
                    ft.addToBackStack(fragment.getClass().getSimpleName());
                }
                // replace removes every fragment currently added to the frame container before
                // adding this one.
                ft.replace(R.id.fragmentFrameLayout, fragment, null);
                try {
                    // A commit that throws IllegalStateException is only recorded; the pending
                    // state is still cleared below, so it is not retried.
                    ft.commit();
                } catch (IllegalStateException e) {
                    CrashReporter.recordException(e);
                }
                isTransactionPending = false;
                pendingTransaction = null;
                Log.d("BaseActivity", "ProcessingFragment Commit Fragment " + fragment.toString());
            } else {
                // replayed in onPostResume
                isTransactionPending = true;
                pendingTransaction = new PendingFragmentTransaction(fragment, addTransaction, enter, exit, popEnter, popExit);
            }
        } else {
            // Nothing is stored in this case, so the fragment is never shown.
            Log.e("BaseActivity", "ProcessingFragment try to had fragment when add is Finished or Destroyed");
        }
    }

    /**
     * The value passed as maxLines goes to Snackbar.make's duration argument;
     * onNetworkStateChanged passes Snackbar.LENGTH_* constants here.
     */
    private void showSnackbar(Context context, View view, String text, int bgColor, int maxLines) {
        final Snackbar snackbar = Snackbar.make(view, text, maxLines);
        snackbar.setAction("Action", null);
        // This second setAction replaces the placeholder "Action" set just above; the button only
        // dismisses the snackbar.
        snackbar.setAction(getString(R.string.network_alert_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(Color.WHITE);
        // The same font is applied to the message and the action, and the message is capped at
        // three lines whatever was passed in.
        Typeface typeFace = ResourcesCompat.getFont(context, R.font.proximanova_medium);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTypeface(typeFace);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_action)).setTypeface(typeFace);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(3);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, bgColor));
        snackbar.show();
    }

    /**
     * Slides the tagged loader out of the content view; returns quietly when no loader is present.
     */
    public void animateOutLoader(final View contentView) {
        final View loadingLayout = contentView.findViewWithTag(LOADER_LAYOUT_TAG);
        if(loadingLayout == null)
            return;

        // A translationX of minus the width moves the overlay fully past the left edge, e.g. width
        // 1080 ends at -1080; ViewRemovalListener receives the animation events with both views.
        loadingLayout.animate().translationX(-loadingLayout.getWidth()).setListener(new ViewRemovalListener(this, contentView, loadingLayout));
    }

    /**
     *
     * @param view The containing view for the loader
     */
    public void showLoaderView(final View view, final Context context) {
        // Adds the loader overlay to the view, which must be a ViewGroup because of the casts
        // below; a null view is ignored.
        if(view != null) {
            view.post(() -> {
                // The check runs inside the posted block on the UI thread, so two quick calls
                // still add only one loader: the second block sees the first block's view.
                if (view.findViewWithTag(LOADER_LAYOUT_TAG) != null)
                    return;
                final LayoutInflater inflater = LayoutInflater.from(context);
                // The parent is passed so layout params come from the container, but attachToRoot
                // is false because the view is tagged before addView.
                final View transitionView = inflater.inflate(R.layout.ui_transition_view, (ViewGroup)view, false);
                transitionView.setTag(LOADER_LAYOUT_TAG);
                ((ViewGroup) view).addView(transitionView);
            });
        }
    }

    public void clearBiometricData() {
        final PreferenceKey touchTokenPreference = PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN;
        final PreferenceKey userDeviceKeyPreference = PreferenceKey.USER_BIOMETRIC_DEVICE_KEY;

        //copy saved values before removing them.
        AuthSession auth = BaseApplication.getAuthentication();
        // The touch token goes into loginHash and the device key into loginToken, so the in-memory
        // session keeps both after the stored copies are removed below.
        auth.loginHash = PreferencesStore.getString(touchTokenPreference);
        auth.loginToken = PreferencesStore.getString(userDeviceKeyPreference);

        // Besides the biometric flag and keys, the connection count and enrolment date are
        // dropped, which resets biometric enrolment for the user.
        PreferencesStore.remove(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED);
        PreferencesStore.remove(touchTokenPreference);
        PreferencesStore.remove(userDeviceKeyPreference);
        PreferencesStore.remove(PreferenceKey.USER_CONNECTION_COUNT);
        PreferencesStore.remove(PreferenceKey.USER_BIOMETRIC_ENROLMENT_DATE);
    }

    public void runSettingsRequest(String featureId) {
        // Same call as the static requestLoginData; this instance form needs an activity
        // reference.
        DeviceInfoReporter.fetchSettings(featureId);
    }

    /** Settings again once logged in; their SettingsEvent then refreshes the customer's messages. */
    public static void requestLoginData(String featureId) {
        DeviceInfoReporter.fetchSettings(featureId);
    }

    public void runStatusUpdate(boolean isSilent, String featureId) {
        // The message fetch runs on a fresh background thread from runOnHandlerThread, not on the
        // caller's thread.
        runOnHandlerThread(() -> {
            MessageApi.fetchMessages(featureId, isSilent);
        });
    }

    /**
     * Builds a two-button dialog with the default validate caption and the "no" caption; a null
     * listener leaves that button only closing the dialog.
     */
    public void showAlertDialog(final String title, final String message, final DialogInterface.OnClickListener positiveClickListener, final DialogInterface.OnClickListener negativeClickListener, final boolean isCancelable) {

        final String postiveCaption = getString(R.string.alert_dialog_default_validate);
        final String negativeCaption = getString(R.string.no);

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(BaseActivity.this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(isCancelable);
        alertDialog.setPositiveButton(postiveCaption, positiveClickListener);
        alertDialog.setNegativeButton(negativeCaption, negativeClickListener);

        alertDialog.create().show();
    }

    public void showListDialog(String _message, String _title, String _positiveTxt, List<ActionLink> linksList, View.OnClickListener _positiveListener, int selectedItem){
        // The arguments are passed in DialogHelper's order (positive text, message, title), with
        // the last flag fixed to false.
        DialogHelper.showConfirmDialog(this, _positiveTxt, _message, _title, linksList, _positiveListener, selectedItem, false);
    }

    public boolean isSneakyModeEnabled() {
        return PreferencesStore.getBoolean(PreferenceKey.USER_SNEAKY_MODE_ENABLED);
    }

    /**
     * Stores the discreet-mode flag and tracks a toggle on every call. A first-activation event is
     * also tracked, but only while the key has never been stored, which is before the first call
     * completes.
     */
    public void setSneakyMode(boolean isSneaky, String featureId) {
        if (!PreferencesStore.contains(PreferenceKey.USER_SNEAKY_MODE_ENABLED)) {
            AtInternetTracker.trackAtInternetEventWithFeature(featureId, "mode_discreet::first_activation", "discreetModeFirstActivation");
        }

        PreferencesStore.putBoolean(PreferenceKey.USER_SNEAKY_MODE_ENABLED, isSneaky);

        AtInternetTracker.trackEventWithFeature(featureId, "mode_discreet::toggle", "discreetModeToogle");
    }

    /**
     * Screens of these types hide the bottom navigation in CustomerActivity and change the
     * animations in showFragment; a null fragment gives false.
     */
    protected boolean hidesBottomNavigation(final Fragment fragment) {
        return fragment instanceof BaseNewCashTransferFragment ||
                fragment instanceof BaseNewRecipientFragment ||
                fragment instanceof ChatBotFragment ||
                fragment instanceof ContactLayerFragment ||
                fragment instanceof TimeLineFragment ||
                fragment instanceof SponsorshipCongratulationMessageFragment ||
                fragment instanceof Validate3DSecureFragment ||
                fragment instanceof CommercialOffersFragment;
    }

    /**
     * Always ends in redirectToDisconnected; the server's message is passed along only for error
     * code 35.
     */
    public void handleErrorResponse(ANError anError) {
        try {
            JSONObject errorObject = new JSONObject(anError.getErrorBody());
            String errorMsg = "";
            if (errorObject.has("error")
                    && errorObject.getJSONObject("error").has("code")
                    && errorObject.getJSONObject("error").has("message")) {

                int errorCode = errorObject.getJSONObject("error").getInt("code");
                errorMsg = errorObject.getJSONObject("error").getString("message");

                // only error 35 keeps its message
                if (errorCode != 35) {
                    errorMsg = "";
                }
            }
            // Example: {"error":{"code":35,"message":"m"}} passes "m"; code 12, or a body with no
            // error object, passes "". A non-JSON body or a non-numeric code is caught below and
            // also passes "".
            redirectToDisconnected(errorMsg, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
            redirectToDisconnected("", null, null);
        }
    }

    /**
     * Resolves a link or feature id to a destination. Links to authenticated external pages go to
     * ExternalRedirectActivity. Registered features are gated by usage type and then shown as a
     * fragment, through a parent activity, or as an intent. Unregistered ids go through the switch
     * of known ids below. Unknown ids fall back to the link's web URL in custom tabs.
     * newIntentData is not read.
     */
    private void dispatchActionLink(final ActionLink actionLink, final String featureId, final String label, final Bundle args, final Uri newIntentData, final boolean isAnimated) {

        // Only links that are not already redirected go there, which prevents a loop when
        // ExternalRedirectActivity sends the link back marked as redirected.
        if (actionLink != null && actionLink.getFeatureId().contains("ext.www_authenticated") &&  !actionLink.isRedirected()) {
            // handled by ExternalRedirectActivity
            final Intent intent = new Intent(BaseActivity.this, ExternalRedirectActivity.class);
            intent.setData(Uri.parse(actionLink.getWeb()));
            startActivity(intent);
        } else {
            // The caller's bundle is reused, not copied, so keys added below (actionLink,
            // featureId, type and others) also appear in the caller's bundle.
            final Bundle bundle = args == null ? new Bundle() : args;
            // Without a link, one is built from the feature id alone, with empty web and label, so
            // every destination receives an "actionLink" argument.
            final ActionLink actionLinkClone = actionLink == null ? new ActionLink("", featureId, bundle, "") : actionLink;
            bundle.putParcelable("actionLink", actionLinkClone);
            // An explicit feature id wins over the link's own; openActionLink passes the link's id
            // anyway.
            final String resolvedFeatureId = featureId == null ? actionLinkClone.getFeatureId() : featureId;
            final FeatureKey featureKey = FeatureRegistry.INSTANCE.get(resolvedFeatureId);

            boolean featureShown = false;
            // Privacy settings open the consent dialog before any registry or screen handling.
            switch (resolvedFeatureId) {
                case "customer.privacy_settings":
                    PrivacyInstance.INSTANCE.showConsentDialog(this, null);
                    featureShown = true;
            }
            if (featureShown) {
                return;
            }
            if (featureKey != null) {
                // usage type 0: needs an authenticated session, 1: needs no session
                switch (featureKey.getUsageType().ordinal()) {
                    case 0: {
                        // A session-only feature requested without a session sends the user to
                        // LoginActivity and finishes this activity, unless this already is the
                        // login or authentication screen, where the request is ignored.
                        if (!BaseApplication.getAuthentication().authInProgress) {
                            if (!(this instanceof AuthenticationActivity || this instanceof LoginActivity)) {
                                openLoginActivity();
                            }
                            return;
                        }
                        break;
                    }
                    case 1: {
                        if (BaseApplication.getAuthentication().authInProgress) {
                            getString(R.string.close_app_title);
                            // A no-session feature requested during a session shows the close-app
                            // dialog, carrying the link as appActionLinkData; the finish()
                            // listener runs on the dialog's second action and on its close button.
                            showDisconnectionDialog(getString(R.string.close_app_message), getString(R.string.close_app_button_yes), getString(R.string.close_app_button_no), view -> finish(), new Pair<>("appActionLinkData", actionLinkClone), "", getString(R.string.close_app_button_yes), false);
                            return;
                        }
                        break;
                    }
                }

                // The key may yield a fragment, an intent or neither; a fragment takes precedence,
                // and when neither is given nothing happens.
                final Fragment fragment = featureKey.instanciateFragment(bundle);
                final Intent intent = featureKey.instanciateIntent(bundle);

                if (fragment != null) {
                    final Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                    // Opening the screen that is already shown does nothing.
                    if (visibleFragment != null && visibleFragment.getClass() == fragment.getClass()) {
                        return;
                    }
                    final Bundle intentBundle = new Bundle(bundle);
                    intentBundle.putParcelable("appActionLinkData", actionLinkClone);
                    // When the feature belongs to another parent activity, that activity is
                    // started with the link as appActionLinkData, so it can open the fragment
                    // itself through consumeActionLinkExtra; otherwise the fragment is shown here.
                    final Intent springBoardIntent = featureKey.instanciateIntent(intentBundle, featureKey.getParentActivity());
                    if (springBoardIntent != null && getClass() != featureKey.getParentActivity()) {
                        startActivity(springBoardIntent);
                    } else {

                        showFragment(fragment, bundle, isAnimated);
                    }
                } else if (intent != null) {
                    // The standalone intent gets the link and all bundle entries as extras.
                    intent.putExtra("appActionLinkData", actionLinkClone);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            } else {
                // The web URL may be null; several cases below open custom tabs only when it is
                // not.
                String url = actionLinkClone.getWeb();

                // The fragment now in the frame, used by most cases to skip re-showing the same
                // screen.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                Settings settings = BaseApplication.getSettings();
                switch (resolvedFeatureId) {
                    case "customer.login": {
                        // A saved "token" argument means a first-connection flow, so the loading
                        // screen is shown instead of the identifier form.
                        String pccSavedValue = bundle.getString("token", null);
                        if (pccSavedValue != null) {
                            if (!(fragment instanceof LoadingFirstConnectionFragment))
                                showFragment(new LoadingFirstConnectionFragment(), bundle, true);
                        } else {
                            if (!(fragment instanceof IdFragment)) {
                                showFragment(new IdFragment(), bundle, true);
                            }
                        }
                        break;
                    }

                    case "customer.login_matrix": {
                        // The matrix screen exists only in login flows; anywhere else the session
                        // is ended through the disconnected screen.
                        if (!(this instanceof LoginActivity) && !(this instanceof AuthenticationActivity)) {
                            redirectToDisconnected("", null, null);
                        } else {
                            if (!(fragment instanceof MatrixFragment)) {
                                showFragment(new MatrixFragment(), bundle, true);
                            }
                        }
                        break;
                    }

                    case "customer.authentication": {
                        if (!(fragment instanceof LoadingAuthenticationFragment)) {
                            showFragment(new LoadingAuthenticationFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.login.pcc": {
                        if (!(fragment instanceof PccFragment)) {
                            showFragment(new PccFragment(), bundle, true);
                        }
                        break;
                    }

                    case "menu.customer.more": {
                        // No same-screen check here, and showFragment also lets
                        // NavigationSubMenuFragment replace itself.
                        showFragment(new NavigationSubMenuFragment(), bundle, true);
                        break;
                    }

                    case "menu.customer.profile": {
                        if (!(fragment instanceof ProfileFragment)) {
                            showFragment(new ProfileFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.login_first_connection_status": {
                        if (!(fragment instanceof WelcomeFragment)) {
                            showFragment(new WelcomeFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.redirection_navigator": {
                        // Opens the link in custom tabs using the caller's label.
                        NavigationInstance.getInstance().loadCustomTabs(actionLinkClone, label);
                        break;
                    }

                    case "menu.customer.accounts_cashtransfer_summary":
                    case "customer.accounts_cashtransfer_summary":
                    case "customer.links_bank_cashtransfer":
                    // All three ids show the cash-transfer summary menu. The menu id is mapped to
                    // the plain summary id as the selected entry, e.g.
                    // "menu.customer.accounts_cashtransfer_summary" selects
                    // "customer.accounts_cashtransfer_summary". The short label is preferred as
                    // the title.
                    if (!(fragment instanceof BaseNavigationFragment)) {
                        bundle.putBoolean("isInstantPayment", false);
                        String targetFeatureId = resolvedFeatureId;
                        if (resolvedFeatureId.equals("menu.customer.accounts_cashtransfer_summary")) {
                            targetFeatureId = "customer.accounts_cashtransfer_summary";
                        }
                        BaseNavigationFragment navigationFragment = new BaseNavigationFragment();
                        final NavigationMenu summaryNavigationMenu = NavigationInstance.getInstance().getNavigationMenu("menu.customer.accounts_cashtransfer_summary");
                        navigationFragment.configure(summaryNavigationMenu.getShortLabel() != null ? summaryNavigationMenu.getShortLabel() : summaryNavigationMenu.getLabel(), summaryNavigationMenu, targetFeatureId, "menu.customer.accounts_cashtransfer_summary");
                        showFragment(navigationFragment, bundle ,true);
                    }
                    break;

                    case "customer.accounts_cashtransfer":
                    case "customer.accounts_cashtransfer_step": {
                        if (!(fragment instanceof NewCashTransferEmitterFragment)) {
                            // With API params the account keys are copied and the screen goes on
                            // the back stack; without params it replaces the current screen with
                            // no back-stack entry.
                            if (actionLinkClone.getApi() != null && actionLinkClone.getApi().getParams() != null) {
                                if (actionLinkClone.getApi().getParams().get("creditAccountKey") != null) {
                                    bundle.putString("creditAccountKey", actionLinkClone.getApi().getParams().get("creditAccountKey").getAsString());
                                }
                                if (actionLinkClone.getApi().getParams().get("debitAccountKey") != null) {
                                    bundle.putString("debitAccountKey", actionLinkClone.getApi().getParams().get("debitAccountKey").getAsString());
                                }
                                showFragment(new NewCashTransferEmitterFragment(), bundle, true);
                            } else {
                                showFragment(new NewCashTransferEmitterFragment(), bundle, false);
                            }
                        }
                        break;
                    }

                    case "customer.help_faq_summary": {
                        ActionLink actionLink1 = new ActionLink();
                        actionLink1.setFeatureId("customer.help_faq_summary");
                        // FAQ opens as a built assistance URL in the customer domain, ignoring any
                        // web URL on the incoming link.
                        actionLink1.setWeb(NavigationHelper.buildUrl("customer", "/assistance"));
                        NavigationInstance.getInstance().loadCustomTabs(actionLink1, label);
                        break;
                    }

                    case "ext.device_settings": {
                        if (!(fragment instanceof SettingsFragment)) {
                            showFragment(new SettingsFragment(), bundle, true);
                        }
                        break;
                    }

                    case "ext.device_user_post_comment": {
                        if (!(fragment instanceof FeedbackFragment)) {
                            showFragment(new FeedbackFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.products_info_creditcard": {
                        if (!(fragment instanceof NoCreditCardFragment)) {
                            showFragment(new NoCreditCardFragment(), bundle, false);
                        }
                        break;
                    }

                    case "customer.accounts_credit_card" : {
                        // Not shown over the no-card screen either, so a user without a card stays
                        // there.
                        if (!(fragment instanceof CreditCardFragment) && !(fragment instanceof NoCreditCardFragment)) {
                            showFragment(new CreditCardFragment(), bundle ,true);
                        }
                        break;
                    }

                    case "customer.accounts_credit_card_pinbyweb": {
                        // Shown only when the link carries creditCardKey; the fragment gets a new
                        // bundle holding just that key, without the link or other arguments.
                        if (actionLinkClone.getApi() != null && actionLinkClone.getApi().getParams() != null && actionLinkClone.getApi().getParams().get("creditCardKey") != null) {
                            final Fragment pinByWebFragment = new PinByWebFragment();
                            final Bundle pinByWebBundle = new Bundle();
                            pinByWebBundle.putString("selectedCreditCardId", actionLinkClone.getApi().getParams().get("creditCardKey").getAsString());
                            pinByWebFragment.setArguments(pinByWebBundle);

                            showFragment(pinByWebFragment, pinByWebBundle, true);
                        }
                        break;
                    }

                    case "customer.products_info_creditcard_google_pay": {
                        // The web fallback also runs when GooglePayFragment is already shown, so a
                        // link with a URL then opens in custom tabs.
                        if (settings.hasGooglePay() && !(fragment instanceof GooglePayFragment)) {
                            showFragment(new GooglePayFragment(), bundle, true);
                        } else {
                            if(url != null) {
                                NavigationInstance.getInstance().loadCustomTabs(actionLinkClone, label);
                            }
                        }
                        break;
                    }

                    case "customer.application_menu": {
                        if (!(fragment instanceof NavigationMenuFragment)) {
                            showFragment(new NavigationMenuFragment(),bundle, true);
                        }
                        break;
                    }

                    case "customer.dashboard_home": {
                        if (!(fragment instanceof AccountsFragment)) {
                            // Coming from the transfer confirmation screen, the dashboard replaces
                            // it without a back-stack entry, so back does not return to the
                            // confirmation.
                            showFragment(new AccountsFragment(),bundle, !(fragment instanceof NewCashTransferConfirmFragment));
                        }
                        break;
                    }

                    case "customer.accounts_bank_home":
                    case "customer.pfm_budget_account_home":
                    case "customer.accounts_saving_csl_home":
                    case "customer.accounts_saving_csljeune_home":
                    case "customer.accounts_saving_ldd_home":
                    case "customer.accounts_saving_lva_home":
                    case "customer.accounts_saving_livreta_home":
                    case "customer.accounts_saving_cel_home":
                    case "customer.accounts_saving_pel_home":
                    case "customer.accounts_saving_pep_home": {
                        if (!(fragment instanceof OperationsFragment)) {
                            final Fragment operationsFragment = new OperationsFragment();
                            final Bundle extras = bundle;
                            // extras and bundle are the same object, so the feature id also lands
                            // in the arguments used by the universe message below.
                            extras.putString("featureId", resolvedFeatureId);
                            String accountKey = bundle.getString("accountKey");
                            // Any stored message for this account home and the bundle's accountKey
                            // is shown as a dialog before the operations screen.
                            showUniverseMessage(resolvedFeatureId, accountKey);
                            showFragment(operationsFragment, extras, true);
                        }
                        break;
                    }

                    case "customer.accounts_sicav_ord_home":
                    case "customer.accounts_trading_pea_home":
                    case "customer.accounts_trading_peapme_home":
                    case "customer.accounts_trading_ord_home":
                    case "customer.accounts_sicav_pea_home":
                    case "customer.accounts_sicav_peapme_home": {
                        // Native trading screens are used only with this feature flag; without it,
                        // the link's web URL opens in custom tabs.
                        if(settings.getFeatureFlags().contains("customer.enable_native_trading")) {
                            if(!(fragment instanceof TradingAccountDetailsFragment)) {
                                final Fragment tradingAccountDetailsFragment = new TradingAccountDetailsFragment();
                                bundle.putString("featureId", resolvedFeatureId);
                                // Only the ordinary trading account is marked deferredDebit; the
                                // SICAV and PEA variants get false.
                                if(resolvedFeatureId.equalsIgnoreCase("customer.accounts_trading_ord_home"))
                                    bundle.putBoolean("deferredDebit", true);
                                else
                                    bundle.putBoolean("deferredDebit", false);
                                showFragment(tradingAccountDetailsFragment, bundle, true);
                            }
                        }else {
                            if (url != null) {
                                NavigationInstance.getInstance().loadCustomTabs(actionLinkClone, label);
                            }
                        }
                        break;
                    }
                    case "customer.accounts_saving_cefp_home" : {
                        if(settings.getFeatureFlags().contains("customer.enable_native_trading")) {
                            if(!(fragment instanceof FundAccountDetailsFragment)) {
                                final Fragment fundAccountDetailsFragment = new FundAccountDetailsFragment();
                                bundle.putString("featureId", resolvedFeatureId);
                                showFragment(fundAccountDetailsFragment, bundle, true);
                            }
                        }else {
                            if (url != null) {
                                NavigationInstance.getInstance().loadCustomTabs(actionLinkClone, label);
                            }
                        }
                        break;
                    }
                    case "customer.accounts_trading_position_details" : {
                        if(!(fragment instanceof TradingPositionDetailsFragment)) {
                            final Fragment tradingPositionDetailsFragment = new TradingPositionDetailsFragment();
                            bundle.putString("featureId", resolvedFeatureId);
                            showFragment(tradingPositionDetailsFragment, bundle, true);
                        }
                        break;
                    }
                    case "customer.accounts_bank_movements": {
                        if (!(fragment instanceof OperationsFragment)) {
                            showFragment(new OperationsFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_bank_movements_details": {
                        // An operation whose "flags" array contains COUNTER_VALUE gets the
                        // counter-value details screen. There is no same-screen check, so details
                        // always replace the current screen.
                        if (bundle.containsKey("flags") && bundle.getStringArray("flags") != null && Arrays.asList(bundle.getStringArray("flags")).contains("COUNTER_VALUE")) {
                            final Fragment operationDetailsFragmentCounterValue = new OperationDetailsCounterValueFragment();
                            showFragment(operationDetailsFragmentCounterValue, bundle, true);
                        } else {
                            final Fragment operationDetailsFragment = new OperationDetailsFragment();
                            showFragment(operationDetailsFragment, bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_bank_incoming": {
                        if (!(fragment instanceof IncomingOperationsFragment)) {
                            showFragment(new IncomingOperationsFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_credit_card_systematicauthorization_movements": {
                        if (!(fragment instanceof CASOperationsFragment)) {
                            showFragment(new CASOperationsFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_bank_deferred_card_movements": {
                        if (!(fragment instanceof DeferredOperationsFragment)) {
                            showFragment(new DeferredOperationsFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_new":
                    case "customer.links_bank_scheduled_cashtransfer":
                    case "customer.links_bank_immediate_cashtransfer":
                    case "customer.links_bank_p2p_cashtransfer":
                    {
                        final NewCashTransferInitializationFragment initializationFragment = new NewCashTransferInitializationFragment();
                        // The initialization screen gets a new bundle holding only featureId, so
                        // the link and its params are not passed; it is shown without a back-stack
                        // entry.
                        final Bundle extras = new Bundle();
                        extras.putString("featureId", resolvedFeatureId);
                        showFragment(initializationFragment, extras, false);
                        TalratiaModule.transferStarted();
                        break;
                    }

                    case "customer.accounts_cashtransfer_exit":
                    case "customer.accounts_cashtransfer_external_accounts_exit": {

                        if (!(fragment instanceof BaseNavigationFragment)) {
                            final BaseNavigationFragment navigationFragment = new BaseNavigationFragment();
                            final NavigationMenu summaryNavigationMenu = NavigationInstance.getInstance().getNavigationMenu("menu.customer.accounts_cashtransfer_summary");
                            // Unlike the summary case above, the full label is used and the exit
                            // id itself is the selected entry; no back-stack entry is added.
                            navigationFragment.configure(summaryNavigationMenu.getLabel(), summaryNavigationMenu, resolvedFeatureId, "menu.customer.accounts_cashtransfer_summary");
                            showFragment(navigationFragment, bundle, false);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_reset": {
                        if (!(fragment instanceof NewCashTransferEmitterFragment)) {
                            showFragment(new NewCashTransferEmitterFragment(), bundle, false);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_history_one_time": {
                        if (!(fragment instanceof HistoryPagerFragment)) {
                            // Both history ids share one pager; "type" picks the tab, "ponctual"
                            // here and "permanent" below.
                            bundle.putString("type", "ponctual");
                            showFragment(new HistoryPagerFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_history_standing_order": {
                        if (!(fragment instanceof HistoryPagerFragment)) {
                            bundle.putString("type", "permanent");
                            showFragment(new HistoryPagerFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_history_details_one_time": {
                        if (!(fragment instanceof DetailsCashTransferPunctual)) {
                            showFragment(new DetailsCashTransferPunctual(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_history_details_standing_order": {
                        if (!(fragment instanceof DetailsCashTransferPermanent)) {
                            showFragment(new DetailsCashTransferPermanent(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_history_certificate": {
                        if (!(fragment instanceof DetailsCashTransferEvidenceEmail)) {
                            showFragment(new DetailsCashTransferEvidenceEmail(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_edit": {
                        if (!(fragment instanceof DetailsCashTransferEditor)) {
                            showFragment(new DetailsCashTransferEditor(), bundle, true);
                        }
                        break;
                    }



                    case "customer.accounts_cashtransfer_external_accounts": {
                        if(!(fragment instanceof RecipientListFragment)) {
                            showFragment(new RecipientListFragment(), bundle, true);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_add": {
                        if(!(fragment instanceof NewRecipientNavFragment)) {
                            showFragment(new NewRecipientNavFragment(), bundle, false);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_add_classic": {
                        if(!(fragment instanceof NewRecipientFormFragment)) {
                            final NewRecipientFormFragment newRecipientFormFragment = new NewRecipientFormFragment();
                            Bundle personnelBundle = new Bundle();
                            // The classic form gets a new bundle with recipient type 1 and is
                            // shown only when prepared recipient data has a non-empty isOwned
                            // list; otherwise nothing is shown.
                            personnelBundle.putInt("args-new-recipient-type", 1);
                            if(RecipientState.getInstance().prepareData != null && !RecipientState.getInstance().prepareData.getInformations().getIsOwned().isEmpty()) {
                                showFragment(newRecipientFormFragment, personnelBundle, false);
                            }
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_add_otp":
                    case "customer.accounts_cashtransfer_external_accounts_add_otp_form": {
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_add_other": {
                        if(!(fragment instanceof NewRecipientFormFragment)) {
                            final NewRecipientFormFragment newRecipientFormFragment = new NewRecipientFormFragment();
                            bundle.putInt("args-new-recipient-type", 2);
                            // Types 2 and 3 reuse the link bundle and need more than one and more
                            // than two isOwned entries respectively, e.g. a size of 2 allows
                            // "other" but not "society".
                            if(RecipientState.getInstance().prepareData != null && RecipientState.getInstance().prepareData.getInformations().getIsOwned().size() > 1) {
                                showFragment(newRecipientFormFragment, bundle, false);
                            }
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_add_society": {
                        if(!(fragment instanceof NewRecipientFormFragment)) {
                            final NewRecipientFormFragment newRecipientFormFragment = new NewRecipientFormFragment();
                            bundle.putInt("args-new-recipient-type", 3);
                            if(RecipientState.getInstance().prepareData != null && RecipientState.getInstance().prepareData.getInformations().getIsOwned().size() > 2) {
                                showFragment(newRecipientFormFragment, bundle, false);
                            }
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_add_form": {
                        if(!(fragment instanceof RecipientTempFragment)) {
                            // The temporary recipient screen is shown even without prepared data;
                            // dataId is added only when the prepared data has one.
                            if(RecipientState.getInstance().prepareData != null) {
                                final String featureDataId = RecipientState.getInstance().prepareData.getDataId();
                                if (featureDataId != null) {
                                    bundle.putString("dataId", featureDataId);
                                }
                            }
                            showFragment(new RecipientTempFragment(), bundle, false);
                        }
                        break;
                    }

                    case "customer.accounts_cashtransfer_external_accounts_edit": {
                        // No same-screen check, so the details screen replaces whatever is shown.
                        showFragment(new RecipientDetailsFragment(), bundle, false);
                        break;
                    }

                    case "customer.search": {
                        if(!(fragment instanceof SearchFragment)) {
                            showFragment(new SearchFragment(), bundle, true);
                        }
                        break;
                    }

                    case "ext.deep_linking": {
                        if(url != null) {
                            final Intent intent =  new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(actionLinkClone.getWeb()));
                            // Started from the application context, not this activity, so NEW_TASK
                            // is required, and the startActivity override that copies extras is
                            // not used; an app missing for the link is ignored.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                getApplication().getBaseContext().startActivity(intent);
                            } catch (ActivityNotFoundException activityNotFoundException) {

                            }
                        }
                        break;
                    }

                    case "customer.timeline": {
                        if (!(fragment instanceof TimeLineFragment)) {
                            showFragment(new TimeLineFragment(), bundle, true);
                        }
                        break;
                    }

                    case "subscription.bank_account_flash": {
                        boolean isEbe = BaseApplication.getSettings().hasFeatureFlag("subscription.prospect_bank_account_flash_android");
                        String subscriptionResourceId = PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID, null);
                        String subscriptionUserKey = PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_USER_KEY, null);
                        // The native subscription opens when the flag is on or when both the
                        // stored resource id and the user key are non-empty; otherwise the
                        // become-a-customer page opens in a browser.
                        Boolean hasSubscriptionLink = androidx.core.content.util.AppUtils.isNotEmpty(subscriptionResourceId) && androidx.core.content.util.AppUtils.isNotEmpty(subscriptionUserKey);

                        if (isEbe || hasSubscriptionLink) {
                            SubscriptionNavigator.openSubscription(this);
                            return;
                        }
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseApplication.getSettings().getBecomeACustomerUrl())));
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                    }
                    case "subscription.ff_flash_cav": {
                        SubscriptionNavigator.openSubscription(this);
                        break;
                    }

                    case "ext.www": {
                        if (url != null) {
                            if (url.startsWith("market://")) {
                                try {
                                    // super.startActivity bypasses this class's override, which
                                    // would catch the exception itself, so a missing store app
                                    // reaches the fallback below.
                                    super.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
                                } catch (ActivityNotFoundException anfe) {
                                    CrashReporter.recordException(anfe);
                                    String appId = url.substring(9);
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/" + appId)));
                                }
                            } else if (url.startsWith("https://play.google.com/store/apps/")) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                // Any other web page opens in custom tabs without single sign-on.
                                NavigationInstance.getInstance().loadCustomTabsWithoutSso(actionLinkClone, label);
                            }
                        }
                        break;
                    }

                    case "customer.oauth2_authorization_add": {
                        showFragment(new OAuth2Fragment(), bundle, true);
                        break;
                    }

                    default: {
                        androidx.core.content.util.AppUtils.logDebug(getBaseContext(), "Default case destination or action for the designated feature_id : " + resolvedFeatureId);
                        androidx.core.content.util.AppUtils.logDebug(getBaseContext(), "actionLink : " + actionLinkClone);
                        androidx.core.content.util.AppUtils.logDebug(getBaseContext(), "url : " + url);
                        // Unknown ids open the link's URL in custom tabs when there is one; the
                        // warning is logged either way.
                        if(url != null) {
                            NavigationInstance.getInstance().loadCustomTabs(actionLinkClone, label);
                        }
                        androidx.core.content.util.AppUtils.logWarning(getBaseContext(), "No destination or action for the designated feature_id : " + resolvedFeatureId);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEmptyEvent(EmptyEvent emptyEvent) {

    }

    /**
     * Ends the session and moves to DisconnectedActivity, finishing this one. The cached
     * components, the API client and the module session are reset first, and authInProgress is
     * cleared, so gated features treat the user as logged out from here on.
     */
    public void redirectToDisconnected(final String message, final String actionButtonLabel, final Pair<String, Parcelable> extra) {
        BaseApplication.clearCachedComponents();
        UserAgentApiConfig.INSTANCE.resetClient();
        // Building a new client right after the reset leaves a fresh client ready for the
        // disconnected screen.
        UserAgentApiConfig.INSTANCE.getClient();

        TalratiaModule.resetSession();
        BaseApplication.getAuthentication().authInProgress = false;
        final Intent intent = new Intent(BaseActivity.this, DisconnectedActivity.class);
        // Extras are added in this order, so the launching intent's extras, then message and
        // buttonLabel, overwrite an earlier entry that uses the same key.
        if (extra != null) {
            intent.putExtra(extra.first, extra.second);
        }
        if (getIntent().hasExtra("appActionLinkData"))
            intent.putExtras(getIntent());

        if (message != null) {
            intent.putExtra("message", message);
        }
        if (actionButtonLabel != null) {
            intent.putExtra("buttonLabel", actionButtonLabel);
        }

        startActivity(intent);
        finish();
    }

    public void removeLoaderView(View view) {
        if (view == null) return;

        // Posted so the loader's width is read after layout and the animation starts on the UI
        // thread.
        view.post(() -> animateOutLoader(view));
    }

    @Deprecated
    public void openFeature(FeatureKey featureKey, final String label) {
        // Dispatches with no link and no bundle, so dispatchActionLink builds an empty-web link
        // from the key's name.
        dispatchActionLink(null, featureKey.getName(), label, null, null, true);
    }

    public void openActionLink(final ActionLink actionLink, final String label) {
        // The link's params become the fragment arguments, and the link's own feature id is the
        // one resolved.
        dispatchActionLink(actionLink, actionLink.getFeatureId(), label, actionLink.convertParamsToBundle(), null, true);
    }

    public abstract void openLinkedFeature(final ActionLink actionLink, final String label);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShouldSuggestRatingEvent(ShouldSuggestRatingEvent shouldSuggestRatingEvent) {
        // Reads optional fields from the event's JSON and applies each as soon as it is read, so
        // malformed JSON or a bad value leaves the fields before it updated and the rest
        // unchanged.
        JSONObject json = null;
        try {
            json = new JSONObject(shouldSuggestRatingEvent.getSource());
            if (json.has("chance"))
                RatingState.getInstance().setCount(json.getInt("chance"));

            if (json.has("featureId")) {
                RatingState.getInstance();
                json.getString("featureId");
            }

            if (json.has("shouldSuggestRating"))
                RatingState.getInstance().setEnabled(json.getBoolean("shouldSuggestRating"));

            if (json.has("features")) {
                JSONArray array = json.getJSONArray("features");
                ArrayList<String> features = new ArrayList<>();
                // Example: {"features":["a","b"]} stores the list [a, b].
                for (int i = 0; i < array.length(); i++) {
                    features.add(array.getString(i));
                }
                RatingState.getInstance().setFeatures(features);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openFeatureById(String featureId) {
        // The feature id also serves as the label; the link has no params, so the bundle holds
        // only what dispatchActionLink adds.
        ActionLink actionLink = new ActionLink();
        actionLink.setFeatureId(featureId);
        openActionLink(actionLink, featureId);
    }

    @Deprecated
    public void openFeatureWithBundle(String featureId, Bundle bundle) {
        // The bundle is passed as is and gets the synthesized link added to it.
        dispatchActionLink(null, featureId, null, bundle, null, true);
    }

    @Deprecated
    public void openNavigationEntry(NavigationEntry navigationEntry, final String featureId, final String label) {
        final ActionLink actionLink = new ActionLink();

        // The web URL is set only when the entry has a url; the domain defaults to "customer" and
        // the short label is preferred over the full label.
        if (navigationEntry != null && navigationEntry.url != null) {
            String domain = navigationEntry.domain == null ? "customer" : navigationEntry.domain;
            actionLink.setWeb(NavigationHelper.buildUrl(domain, navigationEntry.url));
            String actionLabel = navigationEntry.shortLabel == null ? navigationEntry.label : navigationEntry.shortLabel;
            actionLink.setLabel(actionLabel);
        }

        actionLink.setFeatureId(featureId);
        openActionLink(actionLink,  label);
    }

    public void openAuthentication(Bundle extras) {
        // NEW_TASK with CLEAR_TASK discards every activity in the task, so authentication starts
        // alone; a pending action link travels with it.
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtras(extras);

        if (getIntent().hasExtra("appActionLinkData"))
            intent.putExtras(getIntent());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void openCustomerActivity() {
        // The session flag is set before CustomerActivity starts, so session-only features
        // dispatched there pass the usage-type gate.
        BaseApplication.getAuthentication().authInProgress = true;
        Intent intent = new Intent(this, CustomerActivity.class);

        if (getIntent().hasExtra("appActionLinkData"))
            intent.putExtras(getIntent());

        startActivity(intent);
        finish();
    }

    protected void finishActivity() {
        // Finishes with RESULT_OK and the pass-to-parent flag but no link.
        finishWithActionLink(null, null);
    }

    protected void finishWithActionLink(final ActionLink actionLink, final String featureId) {
        //if actionLink is provided here then grant its passing to parent activity
        Intent intent = new Intent();

        // The link is attached only when both the link and the feature id are given; the flag is
        // set in either case.
        if (actionLink != null && featureId != null) {
            intent.putExtra(parentActionLinkToGet, actionLink);
            intent.putExtra(parentFromFeatureIdToGet, featureId);
        }
        intent.putExtra(shouldPassActionLinkToParentActivity, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionLinkEvent(ActionLinkEvent actionLinkEvent) {
        getClass().getCanonicalName();
        ActionLink actionLink = actionLinkEvent.actionLink;

        // The event's own feature id is used as the label.
        openActionLink(actionLink, actionLink.getFeatureId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthRefreshEvent(AuthRefreshEvent activityRefreshEvent) {
        getClass().getCanonicalName();
        if (activityRefreshEvent.refresh) {
            // A toast with the event's reason appears only when refresh is set.
            Toast.makeText(this, activityRefreshEvent.reason, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When Android recreates the activity from saved state but the customer URL is gone, the
        // app restarts from the splash screen instead; classes annotated with RuntimeTypeMarker
        // skip this. The splash intent has no extras, so the startActivity override copies
        // whatever extras the launching intent still holds.
        if(savedInstanceState != null && !BaseApplication.hasCustomerUrl() && getClass().getAnnotation(RuntimeTypeMarker.class) == null) {
            // restart from the splash screen
            ExternalRedirectActivity.clearRedirectExtras(getIntent());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        // The registry is shared and rebuilt by every activity's onCreate, so registrations made
        // elsewhere are dropped here.
        FeatureRegistry.INSTANCE.removeAllRegisteredFeatureKey();

        BankIdentifierScreens.registerFeatures();
        ChatbotFeatures.registerFeatures();
        SponsorshipFeatures.registerFeatures();
        Transaction3DSecureFeature.registerFeature();
        PushNotificationModuleKt.register();
        FingerprintProposal.register();
        StrongAuthNavigation.registerScreens();
        PispFeature.register();
        CommercialOffersRegistration.register();

        // Screenshots are blocked with FLAG_SECURE only when the preference is explicitly false; a
        // missing value counts as authorized.
        final boolean isLocked = !PreferencesStore.getBoolean(PreferenceKey.USER_SCREENSHOT_AUTHORIZED, true);
        if (isLocked) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        silentPushReceiver = new SilentPushBroadcastReceiver(this);

        // The observer receives this activity's lifecycle events from here on.
        getLifecycle().addObserver(new BaseActivityLifecycleObserver(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalEvent(GlobalEvent globalEvent) {
        // Ordinal 0 starts strong authentication and ordinal 2 posts a LogoutEvent; any other
        // event type is ignored.
        switch (globalEvent.eventType.ordinal()) {
            case 0:
                startStrongAuthentication();
                break;
            case 2:
                EventBus.getDefault().post(new LogoutEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesEvent(MessageListEvent messagesEvent) {
        // A successful list updates the security helper. MessageListRefreshedEvent is posted after
        // this check whether or not the fetch failed, so listeners are told the refresh is over
        // either way.
        if (!messagesEvent.isFailed() && messagesEvent.messageList != null) {
            BaseApplication.getSecurityHelper().update(messagesEvent.messageList);
            getClass().getCanonicalName();
            messagesEvent.messageList.getMessages().size();
            for (Message message : messagesEvent.messageList.getMessages()) {
                getClass().getCanonicalName();
                message.getBody();
            }
        }
        //Notify refresh has been done to messageList component.
        EventBus.getDefault().post(new MessageListRefreshedEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super and does not call setIntent, so getIntent() in this class keeps
        // returning the intent that created the activity.
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before the next commitFragment can run, so fragment changes from here on are
        // deferred.
        isResumed = false;
        if(silentPushReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(silentPushReceiver);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Set before the replay so commitFragment commits instead of deferring again; onPostResume
        // runs after fragments have resumed, which makes the commit safe from state loss.
        isResumed = true;
        if(isTransactionPending) {
            Log.e("TransactionPending", "ON RELANCE LA TRANSACTION !");
            commitFragment(pendingTransaction.getFragment(), pendingTransaction.isAddToBackStack(), pendingTransaction.getEnterAnim(), pendingTransaction.getExitAnim(), pendingTransaction.getPopEnterAnim(), pendingTransaction.getPopExitAnim());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver listens only for the loader_start local broadcast and only while resumed.
        if (silentPushReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.gallario.android.clients.broadcast_action.loader_start");
            LocalBroadcastManager.getInstance(this).registerReceiver(silentPushReceiver, intentFilter);
        }
        // Makes this the instance returned by getCurrentActivity.
        currentActivity = this;
        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus subscribers and network receivers are active only between onStart and onStop,
        // so paused but visible activities still receive events.
        EventBus.getDefault().register(this);
        if(connectivityReceiver != null) connectivityReceiver.register(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        if(networkCheckReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(networkCheckReceiver, new IntentFilter("com.gallario.CHECK_NETWORK"));
        }
        sessionTracker.bindCustomTabs(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(connectivityReceiver != null) connectivityReceiver.unregister(this);
        if(networkCheckReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(networkCheckReceiver);
        EventBus.getDefault().unregister(this);
        sessionTracker.unbindCustomTabs(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackingUserInfosEvent(TrackingUserInfosEvent s) {
        getClass().getCanonicalName();
        // A userId in the tracking data identifies the visitor in analytics and sets the
        // advertising path to the same value.
        if (!s.isEmpty()) {
            try {
                JSONObject userInfos = s.getUserInfos();
                if(userInfos != null && userInfos.has("userId")) {
                    BaseApplication.getAnalytics().getTracker().IdentifiedVisitor().set(userInfos.getString("userId"));
                    AdvertisingManager.getInstance().setAdPath(userInfos.getString("userId"));
                }
            } catch (JSONException e) {
                CrashReporter.recordException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Each known trim level is logged as its own event name; any other level falls back to the
        // generic low-memory event.
        switch(level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryRunningModerate", "ext.no_feature", new Bundle());
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryRunningLow", "ext.no_feature", new Bundle());
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryRunningCritical", "ext.no_feature", new Bundle());
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryUiHidden", "ext.no_feature", new Bundle());
                break;
            case TRIM_MEMORY_BACKGROUND:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryBackground", "ext.no_feature", new Bundle());
                break;
            case TRIM_MEMORY_MODERATE:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryModerate", "ext.no_feature", new Bundle());
                break;
            case TRIM_MEMORY_COMPLETE:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryComplete", "ext.no_feature", new Bundle());
                break;
            default:
                BaseApplication.getDeviceInfo().logEvent("memoryStateTrimMemoryGenericLowMemoryMessage", "ext.no_feature", new Bundle());
                break;
        }

    }

    /**
     * Chooses the snackbar from the status: 3 shows an indefinite "limited" notice, and 0 marks
     * the network as lost and shows a long "not connected" notice. Any other value shows a short
     * "reconnected" notice only after a loss. Example: statuses 0 then 1 give "not connected" then
     * "reconnected", while 1 alone shows nothing.
     */
    public void onNetworkStateChanged(Context context, View view, int networkStatus) {
        // status 3: limited connection, 0: no connection
        if (networkStatus == 3) {
            showSnackbar(context, view, getString(R.string.network_limited), R.color.base_flamPea, Snackbar.LENGTH_INDEFINITE);
        } else if (networkStatus == 0) {
            Log.e("Network receiver", "No Connection detected - Lost connection");
            isNetworkLost = true;
            showSnackbar(context, view, getString(R.string.network_not_connected), R.color.base_ribbon, Snackbar.LENGTH_LONG);
        } else if (isNetworkLost) {
            isNetworkLost = false;
            Log.e("Network receiver", "Connection detected - Connection");
            showSnackbar(context, view, getString(R.string.network_reconnected), R.color.base_jade, Snackbar.LENGTH_SHORT);
        }
    }

    public void openLoginActivity() {
        // Moves any pending action link to LoginActivity and finishes this activity.
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        if (getIntent().hasExtra("appActionLinkData"))
            intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    public void saveLoginPreferences() {
        // The current username is stored under both login keys and the remember flag is set.
        PreferencesStore.putBoolean(PreferenceKey.USER_REMEMBER, true);
        PreferencesStore.putString(PreferenceKey.USER_LOGIN, BaseApplication.getAuthentication().username);
        PreferencesStore.putString(PreferenceKey.USER_MONO_LOGIN, BaseApplication.getAuthentication().username);
    }

    /**
     * Shows a DisconnectionDialogFragment in which the second action and the close button share
     * one listener: it runs moreListener, if given, and then dismisses. The extra, feature id and
     * page name are set only together, when moreExtra is given; closeActivity controls whether the
     * close button is visible.
     */
    public void showDisconnectionDialog(final String message, final String moreText, final String cancelText, final View.OnClickListener moreListener, final Pair moreExtra, final String moreFeatureId, final String morePageName, final boolean closeActivity) {
        final DisconnectionDialogFragment dialog = new DisconnectionDialogFragment();
        dialog.setTitle(message);

        if (moreText != null)
            dialog.setFirstActionText(moreText);

        // simple listener to manage several actions
        View.OnClickListener multipleActionListener = v -> {
            if (moreListener != null)
                moreListener.onClick(v);
            dialog.dismiss();
        };

        if (moreExtra != null) {
            dialog.setExtra(moreExtra);
            dialog.setFeatureId(moreFeatureId);
            dialog.setPageUrl(morePageName);
        }

        dialog.setSecondActionText(cancelText);
        dialog.setSecondActionListener(multipleActionListener);
        dialog.setCloseListener(multipleActionListener);

        dialog.setCloseButtonVisible(closeActivity);

        dialog.show(getSupportFragmentManager(), "DisconnectionDialogFragment");
    }

    public void showDisconnectionDialogSimple(String message, final String title, final String moreText, final String cancelText, final boolean closeActivity) {
        // The title becomes the dialog's text, with no listener and no extra.
        showDisconnectionDialog(title, moreText, cancelText, null, null, null, null, closeActivity);
    }

    public void showErrorWithRetry(String code, String message, String urlDetails, String title, View.OnClickListener retryListener, View.OnClickListener cancelListener) {
        // The retry caption is fixed, and the listeners are wrapped so that positive calls
        // retryListener and negative calls cancelListener.
        DialogHelper.showSimpleErrorDialog(BaseActivity.this, title, code, message, urlDetails, getString(R.string.error_return_retry), new ErrorDialogCallback(BaseActivity.this, cancelListener, retryListener));
    }

    public void showErrorDialog(final String code, final String errorMessage, final String urlDetails, final String title, String HeaderText, final View.OnClickListener singleActionListener, final View.OnClickListener cancelListener) {
        // singleActionListener handles the positive action.
        // With no header, title is the feature id (as in showErrorWithRetry) and the dialog keeps its default button.
        DialogHelper.showSimpleErrorDialog(BaseActivity.this, HeaderText != null ? HeaderText : title, code, errorMessage, null, HeaderText != null ? title : null, new ErrorDialogCallback(BaseActivity.this, cancelListener, singleActionListener));
    }

    /**
     * Runs the runnable once on a new background thread. quitSafely lets the already posted
     * runnable finish and then ends the thread, and because each call starts its own thread, two
     * calls can run at the same time.
     */
    public void runOnHandlerThread(Runnable runnable) {
        // A local copy: a runnable may call this again from its own thread while the field is replaced.
        HandlerThread thread = handlerThread = new HandlerThread("HandlerThread");
        thread.start();
        (handler = new Handler(thread.getLooper())).post(runnable);
        thread.quitSafely();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {

        // Carries the launching intent's extras into started activities. The && group binds
        // tighter than ||, so an outgoing intent with no extras at all always gets the copy.
        // Otherwise the copy is made only when the intent lacks appActionLinkData, the launching
        // intent has it, and the action is not ACTION_CHOOSER. Activity.startActivity(Intent) also
        // ends here with null options.
        if (intent.getExtras() == null || !intent.getExtras().containsKey("appActionLinkData")
                && getIntent().hasExtra("appActionLinkData")
                && (intent.getAction() == null || !intent.getAction().equals(Intent.ACTION_CHOOSER))) {
            intent.putExtras(getIntent());
        }
        try {
            // A missing target activity is recorded and swallowed, so callers never see
            // ActivityNotFoundException.
            super.startActivity(intent, options);
        } catch (ActivityNotFoundException e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Takes away each screen of the frame but the one shown: a screen shown without a back-stack entry is not taken away by
     * popping the entry beneath it. True when one was.
     */
    protected boolean keepOnlyScreen(Fragment shown) {
        // Each removal is committed as its own asynchronous transaction, so the fragments are
        // still present until those commits run.
        boolean removed = false;
        for (Fragment left : getSupportFragmentManager().getFragments())
            if (left.getId() == R.id.fragmentFrameLayout && left != shown) {
                if (left.getView() != null) left.getView().clearAnimation(); // taken away as it slides in, it would stay drawn over the next screens
                getSupportFragmentManager().beginTransaction().remove(left).commit();
                removed = true;
            }
        return removed;
    }

    @Deprecated
    protected void startStrongAuthentication() {
        // Shows the OTP dialog for the challenge already held by OtpChallengeManager. currentOtp
        // must be set beforehand, since its subject and type are read for tracking. The API client
        // becomes the challenge listener, and the current screen's feature path is used as the
        // page name, or an empty string when the screen is not a BaseFragment.
        Log.e("BaseActivity", "Start an Strong Authentication Process");
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        String pageName = (currentFragment instanceof BaseFragment) ? ((BaseFragment) currentFragment).getFeaturePath() : "";

        OtpChallengeManager otpChallengeManager = OtpChallengeManager.getInstance();
        otpChallengeManager.listener = UserAgentApiConfig.INSTANCE.getClient();

        Otp otp = otpChallengeManager.currentOtp;

        AtInternetTracker.trackPage("customer.strong_authentication_module", "start::" + otp.getSubject() + '_' + otp.getType().getValue());

        FragmentManager fm = getSupportFragmentManager();
        StrongAuthNavigation.showOtpDialog(fm, otp, otpChallengeManager.introMessage, pageName);
    }

    public boolean showMessageDialogWithActions(final Message message, LinkedHashMap<String, View.OnClickListener> actions, final String featureId) {
        // Shows the dialog with the given labelled actions and always returns true; the dismiss
        // listener is not set here.
        final MessagesDialogFragment dialogFragment = MessagesDialogFragment.newInstance(featureId);
        dialogFragment.setMessage(message);
        dialogFragment.setFeatureId(featureId);
        dialogFragment.setActionClickListeners(actions);

        dialogFragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
        return true;
    }

    public boolean showMessageDialog(Message message, final MessageCallback listener, final String featureId) {
        // Returns whether a dialog was shown, which is the case only for a non-null message.
        if (message != null) {
            MessagesDialogFragment dialogFragment = MessagesDialogFragment.newInstance(featureId);
            dialogFragment.setMessage(message);
            dialogFragment.setDismissListener(listener);
            dialogFragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
        }
        return message != null;
    }

    public boolean showUniverseMessage(final String featureId, final String contextId) {
        return showUniverseMessageWithListeners(featureId, contextId, new ArrayList<>());
    }

    public boolean showUniverseMessageWithListeners(final String featureId, final String contextId, final List<View.OnClickListener> listeners) {
        // Shows the stored message for a feature and context, if any, and returns whether one was
        // shown. A null feature id is recorded as an exception, with the last fragment for
        // context, and returns false.
        Message message = null;
        if (featureId == null) {
            List<Fragment> stack = getSupportFragmentManager().getFragments();
            CrashReporter.recordException(new Exception("Trigger universe message, invalid featureId : featureId is null, previous fragment  : " + (stack.isEmpty() ? null : stack.get(stack.size() - 1).toString())));
            return false;
        }
        getClass().getCanonicalName();
        getClass().getCanonicalName();
        getClass().getCanonicalName();
        switch (featureId) {
            case "ext.device_user_post_comment":
                // The feedback screen gets its text from the feature wording, with a built-in
                // default; every other feature looks up the security helper's message for the
                // feature and context.
                String postCommentMessage = BaseApplication.getSettings().getWordingForFeature(featureId).get("ext_device_user_post_comment_body", "Merci de partager avec nous vos commentaires sur l’application Nordvale Finance !\n");
                message = new Message(postCommentMessage);
                break;
            default:
                message = BaseApplication.getSecurityHelper().findMessage(featureId, contextId);
        }

        if (message != null) {
            MessagesDialogFragment dialogFragment = MessagesDialogFragment.newInstance(featureId);
            dialogFragment.setMessage(message);
            dialogFragment.setContextId(contextId);
            dialogFragment.setClickListeners(listeners);
            dialogFragment.show(getSupportFragmentManager(), "MessagesDialogFragment");
        }
        return message != null;
    }

    /**
     * Shows a list of messages one after another: each dialog's dismiss listener shows the rest,
     * and the caller's listener is attached only to the last one. For example, three messages
     * chain as 1 to 2 to 3, and then listener. Returns false only for an empty list.
     */
    public boolean showMessageQueue(final List<Message> messageList, final MessageCallback listener, final String featureId) {
        // handle event if multiple mail on the same screen
        if (messageList.size() > 1) {
            // subList is a view of the original list, so that list must not be structurally
            // changed while the chain is still being shown.
            final List<Message> msgList = messageList.subList(1, messageList.size());

            final MessageCallback localListener = () -> showMessageQueue(msgList, listener, featureId);

            showMessageDialog(messageList.get(0), localListener, featureId);
        } else if (messageList.size() == 1) {
            showMessageDialog(messageList.get(0), listener, featureId);
        }

        return messageList.size() > 0;
    }

    /**
     * Shows a fragment in the frame, keeping the bottom navigation and animations consistent.
     */
    public void showFragment(final Fragment fragment, final Bundle bundle, final boolean addToBackStack) {
        hideKeyboard();
        if (bundle != null) {
            // Arguments already on the fragment are merged into the bundle and win on a key clash;
            // the merged bundle is set even when the same-screen check below returns early.
            if (fragment.getArguments() != null) {
                bundle.putAll(fragment.getArguments());
            }
            fragment.setArguments(bundle);
        }
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        // Re-showing the screen type already in the frame is ignored, except for the sub-menu,
        // which may replace itself.
        if (currentFragment != null && currentFragment.getClass() == fragment.getClass()
                && !(currentFragment instanceof NavigationSubMenuFragment)) {
            return;
        }
        // Hiding the navigation is posted to the UI thread, while showing it is called directly.
        if (hidesBottomNavigation(fragment) && this instanceof CustomerActivity) {
            CustomerActivity customerActivity = (CustomerActivity) this;
            customerActivity.runOnUiThread(() -> customerActivity.hideBottomNavigation());
        } else if (this instanceof CustomerActivity) {
            ((CustomerActivity) this).showBottomNavigation();
        }
        // Moving between a screen that hides the navigation and one that shows it uses vertical
        // animations, in opposite directions, e.g. leaving TimeLineFragment for AccountsFragment
        // takes the first branch. Any other change slides horizontally.
        if (hidesBottomNavigation(currentFragment) && !hidesBottomNavigation(fragment)) {
            commitFragment(fragment, addToBackStack, R.anim.fragment_opening_vertical, R.anim.fragment_closing_vertical,
                    R.anim.fragment_opening_out_vertical, R.anim.fragment_closing_out_vertical);
        } else if (!hidesBottomNavigation(currentFragment) && hidesBottomNavigation(fragment)) {
            commitFragment(fragment, addToBackStack, R.anim.fragment_opening_out_vertical, R.anim.fragment_closing_out_vertical,
                    R.anim.fragment_opening_vertical, R.anim.fragment_closing_vertical);
        } else {
            commitFragment(fragment, addToBackStack, R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right);
        }
    }

    public void logout(final String message) {
        // A plain logout is a disconnection with no button label and no extra.
        redirectToDisconnected(message, null, null);
    }
}
