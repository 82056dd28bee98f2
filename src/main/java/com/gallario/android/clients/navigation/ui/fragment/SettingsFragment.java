/*
 * Drives the device settings screen, where each row pairs a switch with a stored preference or a
 * server-side mode: biometric login, sneaky mode, push notifications, screenshots and beta mode.
 * onAttach creates the notification permission checker. onCreateView binds the views along with
 * the back, fingerprint and sneaky mode listeners, and onResume reads the current state into the
 * switches and attaches the remaining listeners. Programmatic switch updates detach the listener
 * first, so restoring a value does not re-run the toggle handler. Turning notifications on goes
 * through an activity result launcher, and a granted permission is reported with a
 * DevicePushStatusRequest before the switch is refreshed.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.AuthSession;
import com.gallario.android.clients.betamode.repository.BetaModeRepository;
import com.gallario.android.clients.feature.viewmodel.FeatureViewModel;
import com.gallario.android.clients.feature.viewmodel.FeatureViewModelFactory;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.biometric.FingerprintProposal;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.helpers.DeviceIdProvider;
import com.gallario.android.clients.core.model.UserAgent;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.notifications.channel.NotificationChannelHelper;
import com.gallario.android.clients.notifications.data.PushNotificationRepository;
import com.gallario.android.clients.push.DevicePushStatusRequest;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.push.PushNotificationActivity;

public class SettingsFragment extends BaseFragment {

    /**
     * This request code is compared in onActivityResult. It is not passed to
     * pushPermissionLauncher, which delivers its result to onPushPermissionResult instead.
     */
    public static final int NOTIFICATION_SETTING_REQUEST_CODE = 9874;
    /**
     * Each row view is shown or hidden as a whole, while the matching Switch field holds the
     * toggle inside it. All of them are bound in onCreateView.
     */
    View fingerPrintView;

    View discreetModeView;

    View notificationsView;

    View screenShotView;

    View backView;

    View betaView;

    Switch fingerPrintSwitch;

    Switch sneakyModeSwitch;

    Switch notificationsSwitch;

    Switch screenShotSwitch;

    Switch betaSwitch;

    LottieAnimationView betaLoaderView;

    Button debugDeeplinkingButton;

    /**
     * Created in onAttach, so refreshNotificationsSwitch and the result callbacks can only run
     * after the fragment is attached.
     */
    private NotificationChannelHelper permissionChecker;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> pushPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPushPermissionResult);

    /**
     * Built once per fragment instance for the ext.device_settings feature. onResume observes its
     * retrieve result and onBetaToggled observes its update result.
     */
    private final FeatureViewModel betaViewModel = new FeatureViewModelFactory(new BetaModeRepository(),
        "ext.device_settings").create(FeatureViewModel.class);

    /**
     * The listeners are kept in fields so the same instance can be reattached after a programmatic
     * setChecked.
     */
    CompoundButton.OnCheckedChangeListener notificationsListener = (compoundButton, b) -> onNotificationsToggled(b);

    CompoundButton.OnCheckedChangeListener screenShotListener = (compoundButton, b) -> onScreenShotToggled(b);

    CompoundButton.OnCheckedChangeListener betaListener = (compoundButton, b) -> onBetaToggled();

    private void onScreenShotToggled(boolean b) {
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        // Without a host activity no dialog can be shown, so the switch is flipped back with its
        // listener detached, which avoids re-entering this handler, and nothing is stored.
        if (baseActivity == null) {
            screenShotSwitch.setOnCheckedChangeListener(null);
            screenShotSwitch.setChecked(!b);
            screenShotSwitch.setOnCheckedChangeListener(screenShotListener);
            return;
        }
        // Only confirming the dialog stores the new value, after which the host activity is
        // recreated.
        DialogInterface.OnClickListener positiveListener = (dialogInterface, i) -> {
            PreferencesStore.putBoolean(PreferenceKey.USER_SCREENSHOT_AUTHORIZED, b);
            baseActivity.recreate();
        };
        // Cancelling reverts the switch through onScreenShotDialogCancel.
        DialogInterface.OnClickListener negativeListener = (dialogInterface, i) -> onScreenShotDialogCancel(b, dialogInterface, i);
        baseActivity.showAlertDialog(getString(R.string.alert_dialog_default_title), getString(R.string.settings_screenshot_warning_dialog),
            positiveListener,
            negativeListener, false);
    }

    private void goBack(View view) {
        requireActivity().onBackPressed();
    }

    private void onNotificationsToggled(boolean b) {
        // Turning the switch on changes no preference here; it opens PushNotificationActivity, and
        // the outcome is handled in onPushPermissionResult.
        if (b) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity == null) {
                return;
            }
            Intent notificationSettingsIntent = new Intent(baseActivity, PushNotificationActivity.class);
            pushPermissionLauncher.launch(notificationSettingsIntent, null);
        } else {
            // The server is told push is off, and the preference is cleared, only when push is
            // currently enabled in the local store; the token deletion below runs either way.
            if (BaseApplication.getLocalStore().isPushEnabled()) {
                final String featureId = "ext.device_settings";
                new DevicePushStatusRequest(DeviceIdProvider.getDeviceId(), false, featureId, FeatureFlagConsumer.INSTANCE).execute();
                PreferencesStore.putBoolean(PreferenceKey.USER_NOTIFICATIONS_ENABLED, false);
            }
            PushNotificationRepository.deletePushTokenAsync();
        }
    }

    private void onFingerPrintToggled(CompoundButton compoundButton, boolean b) {
        // tryRememberedLogin is evaluated in each condition. Turning off with a remembered login
        // clears the biometric data, turning on without one opens the fingerprint proposal
        // feature, and the other two combinations do nothing.
        if (!b && AuthSession.tryRememberedLogin()) {
            ((BaseActivity) requireActivity()).clearBiometricData();
        } else if (b && !AuthSession.tryRememberedLogin()) {
            ((BaseActivity) requireActivity()).openFeatureById(FingerprintProposal.getFingerprintProposal().getName());
        }

    }

    /**
     * The new state goes straight to the activity together with this screen's feature path.
     */
    private void onSneakyModeToggled(CompoundButton compoundButton, boolean b) {
        ((BaseActivity) requireActivity()).setSneakyMode(b, "ext.device_settings");
    }


    private void onBetaToggled() {
        // Observes the update result under this fragment's lifecycle. An ErrorState on a
        // CustomerActivity host logs the user out with the beta message, while an ErrorResult
        // flips the switch back without re-triggering this handler.
        betaViewModel.observeUpdateMode().observe(this, errorResult -> {
            if (errorResult instanceof ErrorState && requireActivity() instanceof CustomerActivity) {
                ((CustomerActivity) requireActivity()).logout(getString(R.string.settings_beta_logout));
            } else if (errorResult instanceof ErrorResult) {
                betaSwitch.setOnCheckedChangeListener(null);
                betaSwitch.setChecked(!betaSwitch.isChecked());
                betaSwitch.setOnCheckedChangeListener(betaListener);
            }
        });
    }

    void refreshNotificationsSwitch() {
        boolean isUserPushEnabledInSettings = BaseApplication.getLocalStore().isPushEnabled();
        // The notifications row is shown only when push is enabled and not mandatory; for example,
        // pushNotificationsEnabled true with mandatoryPushNotificationsEnabled true hides the row
        // and leaves the switch untouched.
        boolean isFirebaseNotificationsAllowed = BaseApplication.getLocalStore().pushNotificationsEnabled && !BaseApplication.getLocalStore().mandatoryPushNotificationsEnabled;
        notificationsView.setVisibility(isFirebaseNotificationsAllowed ? View.VISIBLE : View.GONE);
        if (isFirebaseNotificationsAllowed) {
            notificationsSwitch.setOnCheckedChangeListener(null);
            // The switch is checked only when the user preference and the system notification
            // permission are both on, so a user who enabled push but later revoked the permission
            // sees it off.
            notificationsSwitch.setChecked(isUserPushEnabledInSettings && permissionChecker.areNotificationsEnabled());
            notificationsSwitch.setOnCheckedChangeListener(notificationsListener);
        }

    }

    @Override
    public String getFeaturePath() {
        return "ext.device_settings";
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The checker needs the context, which is why it is created here rather than in a field
        // initializer.
        permissionChecker = new NotificationChannelHelper(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_settings, container, false);
        fingerPrintView = layout.findViewById(R.id.fingerPrint);
        discreetModeView = layout.findViewById(R.id.discreetMode);
        notificationsView = layout.findViewById(R.id.notifications);
        screenShotView = layout.findViewById(R.id.screenShot);
        backView = layout.findViewById(R.id.back);
        betaView = layout.findViewById(R.id.beta);
        betaLoaderView = layout.findViewById(R.id.betaLoaderView);
        betaSwitch = layout.findViewById(R.id.switchSettingsBeta);
        fingerPrintSwitch = layout.findViewById(R.id.switchSettingsFingerPrint);
        sneakyModeSwitch = layout.findViewById(R.id.switchSettingsSneakyMode);
        notificationsSwitch = layout.findViewById(R.id.switchSettingsNotifications);
        screenShotSwitch = layout.findViewById(R.id.switchSettingsScreenShot);
        debugDeeplinkingButton = layout.findViewById(R.id.debugDeeplinkingButton);
        // Only these three listeners are set here; the screenshot, notifications and beta
        // listeners are attached in onResume, refreshNotificationsSwitch and the beta observer.
        backView.setOnClickListener(this::goBack);
        fingerPrintSwitch.setOnCheckedChangeListener(this::onFingerPrintToggled);
        sneakyModeSwitch.setOnCheckedChangeListener(this::onSneakyModeToggled);

        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Push is reported as enabled only when the request code matches, the system permission is
        // granted and the local store has push enabled; otherwise nothing is sent and the switch
        // is not refreshed.
        if (requestCode == NOTIFICATION_SETTING_REQUEST_CODE && permissionChecker.areNotificationsEnabled()
            && BaseApplication.getLocalStore().isPushEnabled()) {
            final String featureId = "ext.device_settings";
            // The device is identified with DeviceIdProvider here, whereas onPushPermissionResult
            // uses the UserAgent uuid.
            new DevicePushStatusRequest(DeviceIdProvider.getDeviceId(), true, featureId, ScreenshotFlagConsumer.INSTANCE).execute();
            refreshNotificationsSwitch();
        }
    }

    /**
     * Restores the value the switch had before the toggle, with its listener detached so the
     * revert does not open the dialog again.
     */
    public void onScreenShotDialogCancel(boolean b, DialogInterface dialogInterface, int i) {
        screenShotSwitch.setOnCheckedChangeListener(null);
        screenShotSwitch.setChecked(!b);
        screenShotSwitch.setOnCheckedChangeListener(screenShotListener);
        dialogInterface.cancel();
    }

    /**
     * The result contents are not read; the permission and the stored push flag are checked
     * directly, so returning with either one off sends nothing and does not refresh the switch.
     */
    public void onPushPermissionResult(ActivityResult result) {
        if (permissionChecker.areNotificationsEnabled() && BaseApplication.getLocalStore().isPushEnabled()) {
            final Context context = BaseApplication.getInstance().getApplicationContext();
            final UserAgent userAgent = new UserAgent(context);
            final String featureId = "ext.device_settings";
            new DevicePushStatusRequest(userAgent.getUuid(), true, featureId, SessionConsumer.INSTANCE).execute();
            refreshNotificationsSwitch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fingerprint row is shown only when biometrics are usable; otherwise its switch is
        // not updated.
        boolean isBiometricAvailable = BiometricHelper.canUseBiometric();
        if (isBiometricAvailable) {
            // Set the switch status
            fingerPrintView.setVisibility(View.VISIBLE);
            fingerPrintSwitch.setChecked(PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED));
        } else {
            fingerPrintView.setVisibility(View.GONE);
        }
        // The stored screenshot value is set before the listener is attached on the next line.
        screenShotSwitch.setChecked(PreferencesStore.getBoolean(PreferenceKey.USER_SCREENSHOT_AUTHORIZED));
        screenShotSwitch.setOnCheckedChangeListener(screenShotListener);
        discreetModeView.setVisibility(View.VISIBLE);
        // The switch falls back to unchecked when the fragment has no activity.
        sneakyModeSwitch.setChecked(getActivity() != null && ((BaseActivity) getActivity()).isSneakyModeEnabled());
        refreshNotificationsSwitch();
        // The beta row depends on the ext.beta_mode_autosubscription feature flag. When the flag
        // is present, the switch is hidden behind a loader until the retrieve result arrives.
        if (!BaseApplication.getSettings().getFeatureFlags().contains("ext.beta_mode_autosubscription")) {
            betaView.setVisibility(View.GONE);
        } else {
            betaView.setVisibility(View.VISIBLE);
            betaSwitch.setVisibility(View.INVISIBLE);
            betaLoaderView.setVisibility(View.VISIBLE);
            betaViewModel.observeRetrieveMode().observe(this, errorResult -> {
                // On ErrorState the switch takes the enabled value from the result data, and its
                // listener is attached only after that set, so loading the state does not trigger
                // onBetaToggled; on ErrorResult the whole row is hidden.
                if (errorResult instanceof ErrorState) {
                    betaView.setVisibility(View.VISIBLE);
                    betaSwitch.setChecked(errorResult.getData().getEnabled());
                    betaSwitch.setOnCheckedChangeListener(betaListener);
                    betaLoaderView.setVisibility(View.GONE);
                    betaSwitch.setVisibility(View.VISIBLE);
                } else if (errorResult instanceof ErrorResult) {
                    betaView.setVisibility(View.GONE);
                }
            });
        }
    }

}
