/*
 * Offers the signed-in user the option to turn on biometric login. onCreate binds the labels,
 * avatar and two buttons, and onResume refreshes the avatar and texts. Activate marks the offer as
 * made on the shared authentication object and opens a biometric prompt whose outcome goes to
 * FingerPrintProposalCallback. enableBiometricLogin, public for outside callers, saves the choice
 * and copies loginHash and loginToken from the authentication object into preferences. finish is
 * only ever called through finishWithSuccess, so the calling activity receives RESULT_OK whether
 * the user activates, cancels or is told to reconnect.
 */
package com.gallario.android.clients.authentication.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gallario.android.clients.R;
import com.gallario.android.clients.avatar.ui.Avatar;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.tracking.CrashReporter;

import java.util.Date;

/**
 * Proposal for using biometric features.
 */

public class FingerPrintProposalActivity extends BaseActivity {

    BaseTextView mainLabel;
    BaseTextView subtitleLabel;
    View activateButton;
    View cancelButton;
    Avatar avatar;

    /**
     * Finish the activity with an OK result
     */
    private void finishWithSuccess() {
        // setResult must come before finish so the result reaches the calling activity.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Finish the activity and show a message to the user
     *
     * @param message the message to show
     */
    public void showMessageAndFinish(String message) {
        // The activity is finished before the toast is shown. The toast uses the base context, and
        // a RuntimeException from showing it is reported to CrashReporter instead of propagating,
        // so the finish has already happened either way.
        finishWithSuccess();

        try {
            Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            CrashReporter.recordException(e);
        }
    }

    /**
     * Process user activation request
     *
     * @param view Activate button
     */
    public void onActivateClick(View view) {
        // Set before the prompt opens, so the flag is true whatever the prompt's outcome.
        BaseApplication.getAuthentication().fingerPrintProposed = true;
        BiometricHelper.createPromptForActivity(this, new FingerPrintProposalCallback(this));
    }

    /**
     * Cancel this process
     *
     * @param view Cancel button
     */
    public void onCancelClick(View view) {
        finishWithSuccess();
    }

    /**
     * Writes the enabled flag and the enrolment time in epoch milliseconds before checking the
     * tokens, so both are stored even when the else branch asks the user to reconnect.
     */
    public void enableBiometricLogin() {
        // Remember the user's choice
        PreferencesStore.putBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED, true);
        PreferencesStore.putLong(PreferenceKey.USER_BIOMETRIC_ENROLMENT_DATE, (new Date()).getTime()); // Current date

        // The touch token comes from loginHash and the device key from loginToken. Both must be
        // non-null for either to be saved; otherwise no token is written and no finish happens
        // until the dialog lambda runs.
        String touchToken = BaseApplication.getAuthentication().loginHash;
        String deviceKey = BaseApplication.getAuthentication().loginToken;
        if (touchToken != null && deviceKey != null) {
            PreferencesStore.putString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN, touchToken);
            PreferencesStore.putString(PreferenceKey.USER_BIOMETRIC_DEVICE_KEY, deviceKey);
            finishWithSuccess();
        } else {
            getString(R.string.close_app_title);
            // Without tokens the user sees the reconnect message, and the lambda passed here
            // finishes with RESULT_OK.
            showDisconnectionDialog(
                    getString(R.string.biometric_reconnect_needed), // Message
                    getString(R.string.close_app_button_yes), // Positive button
                    getString(R.string.general_understood),
                    v -> finishWithSuccess(),
                    null,
                    null,
                    null,
                    true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up only after setContentView, because before it findViewById would
        // return null.
        setContentView(R.layout.activity_fingerprint_proposal);
        this.avatar = findViewById(R.id.customer_avatar);

        this.mainLabel = findViewById(R.id.mainLabel);
        this.subtitleLabel = findViewById(R.id.subtitleLabel);
        this.activateButton = findViewById(R.id.activeFingerPrintButton);
        this.activateButton.setOnClickListener(this::onActivateClick);

        this.cancelButton = findViewById(R.id.cancelFingerPrintButton);
        this.cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * Refresh texts
     */
    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume rather than once in onCreate, so the avatar and texts are refreshed
        // whenever the screen returns to the foreground.
        this.avatar.refresh();
        this.mainLabel.setText(R.string.biometric_details);
        this.subtitleLabel.setText(R.string.biometric_setting_info);
    }

    /**
     * No linked feature is opened from this screen
     */
    @Override
    public void openLinkedFeature(ActionLink actionLink, String wording) {
    }
}
