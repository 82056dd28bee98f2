/*
 * Drives the matrix passcode login screen. On each resume it drops the stored matrix, cancels any
 * pending biometric prompt and calls refreshAuthentication, which either sets up the MatrixView
 * from BaseApplication.getAuthentication() or requests a new matrix through SessionAuthManager.
 * The GenerateMatrixEvent and MatrixSoundEvent handlers run on the main thread, store the server's
 * matrix and sound in that shared state and set the view up again. Digit entry comes back through
 * onMatrixChanged, which enables login from six digits. Login, or a successful biometric prompt,
 * packs credentials into a Bundle for openAuthentication, and biometricEnabled in the shared state
 * records which path is in use.
 */
package com.gallario.android.clients.authentication.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.AuthSession;
import com.gallario.android.clients.authentication.SessionAuthManager;
import com.gallario.android.clients.authentication.events.GenerateMatrixEvent;
import com.gallario.android.clients.authentication.events.MatrixSoundEvent;
import com.gallario.android.clients.authentication.ui.PassCode;
import com.gallario.android.clients.authentication.ui.matrix.MatrixListener;
import com.gallario.android.clients.authentication.ui.matrix.MatrixView;
import com.gallario.android.clients.avatar.ui.Avatar;
import com.gallario.android.clients.biometric.BiometricCallback;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.core.ApplicationLifecycleObserver;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.helpers.ActivitySafetyChecker;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.help.ui.HelpSheetStatic;
import com.gallario.android.clients.messages.events.MessageDialogClosingEvent;
import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.tracking.AtInternetTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatrixFragment extends BaseFragment implements MatrixListener {

    MatrixView matrixView;

    Avatar avatar;

    PassCode passCode;

    TextView passwordForgottenView;

    Button loginButton;

    BaseTextView changeView;

    ConstraintLayout layout;

    ImageView logoArrowView;

    ImageView backImageView;

    HelpSheetStatic helpSheet;

    /**
     * Prompt currently shown, kept so onResume and refreshAuthentication can cancel it; null when
     * none is pending.
     */
    BiometricPrompt biometricPrompt;

    /**
     * Captured at the start of onResume; when true, refreshAuthentication still shows the
     * fingerprint cell but does not open the biometric prompt by itself.
     */
    boolean resumedFromBackground;

    /**
     * Shows the matrix loader and asks for a fresh matrix; the answer arrives later as a
     * GenerateMatrixEvent handled by generateMatrixEvent, which replaces the loader with the keys
     * or an error.
     */
    public void resetAndGoToLogin() {
        matrixView.showLoader();
        runOnActivity(() -> SessionAuthManager.generateMatrix(getFeaturePath()));
    }

    /**
     * Skips the toast when the fragment has no context or is detached, since toasts posted from
     * prompt callbacks can run after the fragment has left its activity.
     */
    public void showToast(String text) {
        if (getContext() == null || this.isDetached()) {
            return;
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void onBackClicked() {
        ((BaseActivity) getActivity()).openFeatureById("customer.login");
    }

    /**
     * Same navigation as back, with an added tracking event for the user change.
     */
    public void onChangeUserClicked() {
        ((BaseActivity) getActivity()).openFeatureById("customer.login");
        AtInternetTracker.trackEvent("customer.login", "change_user_id");
    }

    /**
     * Clears biometricEnabled first, so the flag is false on every matrix login attempt, including
     * the reset branch just below.
     */
    public void onLoginClicked() {
        BaseApplication.getAuthentication().biometricEnabled = false;

        // A fragment that is not added or resumed, a missing view, or no matrix or random
        // challenge means the typed code cannot be paired with a matrix, so a new matrix is
        // requested instead of logging in.
        if (!this.isAdded() || !this.isResumed() || loginButton == null || matrixView == null || BaseApplication.getAuthentication().matrix == null || BaseApplication.getAuthentication().matrix.matrixRandomChallenge == null) {
            resetAndGoToLogin();
            return;
        }

        // Store the entered code in application context
        BaseApplication.getAuthentication().sessionToken = matrixView.buildPinValue();

        // The password is the PIN value built from the matrix positions, and randomChallenge is
        // the challenge of the matrix that code was typed on; firstConnection and biometric are
        // both false on this path.
        if (getActivity() != null) {
            Bundle args = new Bundle();
            args.putBoolean("firstConnection", false);
            args.putBoolean("biometric", false);
            args.putString("login", BaseApplication.getAuthentication().username);
            args.putString("password", BaseApplication.getAuthentication().sessionToken);
            args.putString("randomChallenge", BaseApplication.getAuthentication().matrix.matrixRandomChallenge);

            ((BaseActivity) getActivity()).openAuthentication(args);
        }
    }

    /**
     * Opens the password recovery page in a custom tab only while the view exists and the fragment
     * is added and resumed, so taps during transitions are ignored.
     */
    public void onPasswordForgottenClicked() {
        if (passwordForgottenView != null && this.isAdded() && this.isResumed()) {
            ActionLink action = new ActionLink();
            action.setWeb(NavigationHelper.buildUrl("customer", "/connexion/mot-de-passe/retrouver"));
            action.setFeatureId("customer.login_credentials_retrieve_password");
            NavigationInstance.getInstance().loadCustomTabs(action, getFeaturePath());
        }
    }

    /**
     * Resets the typed digits, passcode dots and login button, then rebuilds the screen from the
     * shared state; called from onResume and after a message dialog closes.
     */
    public void refreshAuthentication() {
        // Update matrix view
        matrixView.clear();
        passCode.setDigitCount(0);
        loginButton.setEnabled(false);

        // The change-user link is hidden by default and shown only when the remember-user
        // preference is set.
        changeView.setVisibility(View.INVISIBLE);
        if (PreferencesStore.getBoolean(PreferenceKey.USER_REMEMBER)) {
            changeView.setVisibility(View.VISIBLE);
        }

        // Initialize matrix data and listener
        if (BaseApplication.getAuthentication().matrix == null || BaseApplication.getAuthentication().matrix.keymap == null || BaseApplication.getAuthentication().matrix.keymap.keys == null || BaseApplication.getAuthentication().matrix.keymap.keys.size() != 10) {
            // Request a new matrix
            resetAndGoToLogin();
        } else {
            // Reached only when the stored matrix holds exactly ten keys; a null matrix, keymap or
            // key list, or any other count, requests a new matrix instead.
            matrixView.setup(BaseApplication.getAuthentication().matrix.keymap.keys, 13, BaseApplication.getAuthentication().matrixSound, getFeaturePath());
            matrixView.setMatrixInterface(this);
        }

        // Show fingerprint cell if available
        if (BiometricHelper.canUseBiometric() && AuthSession.tryRememberedLogin() && PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN) != null && BaseApplication.getSecurityHelper().findMessage(getFeaturePath(), null) == null) {
            // The outer check needs device biometrics, a remembered login, a stored biometric
            // token and no pending security message for this feature. Then, when
            // isBiometricEnrolmentDue is true the fingerprint cell is shown; otherwise the stored
            // biometric data is cleared and the expiry message is toasted.
            if (BaseApplication.getAuthentication().isBiometricEnrolmentDue()) {
                // Biometric enabled
                matrixView.setFingerprintVisibility(View.VISIBLE);

                // Perform biometric prompt if needed
                if (BaseApplication.getAuthentication().autoBiometricPrompt && !resumedFromBackground) {
                    // The automatic prompt is skipped when returning from background; either way
                    // autoBiometricPrompt is set back to true afterwards, so later refreshes may
                    // prompt again.
                    showBiometricPrompt();
                }

                // Restore state
                BaseApplication.getAuthentication().autoBiometricPrompt = true;
            } else if (getActivity() != null) {
                // Delete biometric data
                ((BaseActivity) getActivity()).clearBiometricData();

                // Show message
                final String message = getResources().getString(R.string.biometric_prompt_expire);
                final Runnable showToastRunnable = () -> showToast(message);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(showToastRunnable);
                }
            }
        } else {
            // Biometric activation interruption
            if (biometricPrompt != null) {
                // When the biometric conditions no longer hold, a prompt left open is cancelled
                // and its reference cleared.
                biometricPrompt.cancelAuthentication();
                biometricPrompt = null;
            }
        }

        // Refresh avatar
        avatar.refresh();
    }

    @Override
    public void onFingerprintClicked() {
        showBiometricPrompt();
    }

    /**
     * Opens a prompt only while the fragment has an activity and is added and resumed. It sets
     * biometricEnabled to true first, and onCancel sets it back to false.
     */
    public void showBiometricPrompt() {
        if (getActivity() != null && this.isAdded() && this.isResumed()) {
            BaseApplication.getAuthentication().biometricEnabled = true;

            // Create biometric prompt
            biometricPrompt = BiometricHelper.createPromptForFragment(this, new BiometricCallback() {

                // The toast is posted on the activity's UI thread and dropped if the fragment has
                // lost its activity.
                @Override
                public void showError(final String message) {
                    // Post on UI thread
                    final Runnable runnable = () -> showToast(message);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(runnable);
                    }
                }

                @Override
                public void onSuccess() {
                    // Unlike the matrix path, no password or randomChallenge is sent; the bundle
                    // carries biometric=true with the remembered username.
                    if (getActivity() != null) {
                        // Transport credentials to next activity
                        Bundle args = new Bundle();
                        args.putBoolean("firstConnection", false);
                        args.putBoolean("biometric", true);
                        args.putString("login", BaseApplication.getAuthentication().username);

                        ((BaseActivity) getActivity()).openAuthentication(args);
                    }
                }

                @Override
                public void onCancel() {
                    // Restore state
                    BaseApplication.getAuthentication().biometricEnabled = false;
                }
            });
        }
    }

    /**
     * Runs on the main thread for each generated matrix. The matrix is stored before any check, so
     * a failed result still replaces the shared one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void generateMatrixEvent(GenerateMatrixEvent event) {
        // Store matrix in application
        BaseApplication.getAuthentication().matrix = event.matrix;

        // Initialize matrix data and listener
        if (matrixView == null) {
            // Show message to user
            ((BaseActivity) getActivity()).showErrorWithRetry(getString(R.string.error_title),
                    event.getMessage(), null, getFeaturePath(), null, new
                            View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    matrixView.clear();
                                    resetAndGoToLogin();
                                }
                            });
        } else if (event.isFailed() || BaseApplication.getAuthentication().matrix == null || BaseApplication.getAuthentication().matrix.matrixRandomChallenge == null || BaseApplication.getAuthentication().matrix.keymap == null || BaseApplication.getAuthentication().matrix.keymap.keys == null || BaseApplication.getAuthentication().matrix.keymap.keys.size() != 10) {
            // Show message to user
            ((BaseActivity) requireActivity()).showErrorWithRetry(getString(R.string.error_title),
                    event.getMessage(), null, getFeaturePath(), null, v -> {
                        // Retry clears the typed digits and requests another matrix, which comes
                        // back through this same handler.
                        matrixView.clear();
                        resetAndGoToLogin();
                    });
        } else {
            // Sets up the keys with the sound stored so far, which may belong to an earlier
            // matrix; the sound for this matrix is fetched next and applied in onMatrixSoundEvent.
            matrixView.setup(BaseApplication.getAuthentication().matrix.keymap.keys, 13, BaseApplication.getAuthentication().matrixSound, getFeaturePath());
            matrixView.setMatrixInterface(this);
            // Sound is fetched only while the activity is alive, using this event's matrix id and
            // challenge.
            if (ActivitySafetyChecker.isActivityAlive(getActivity())) {
                SessionAuthManager.fetchMatrixSound(event.matrixId, event.matrix.matrixRandomChallenge);
            }

            matrixView.showIdleState();
        }

    }

    @Override
    public void onMatrixChanged() {
        String tag = MatrixFragment.class.getCanonicalName();
        Integer position = matrixView.getPosition();
        // Values are computed but not used
        if (position != null) {
            tag.getClass().getSimpleName();
            position.toString();
        } else {
            tag.getClass().getSimpleName();
        }

        matrixView.buildPinValue();
        ((BaseActivity) requireActivity()).hideKeyboard();
        // Runs after each entry: the passcode dots follow the current position, and login is
        // enabled from six digits, e.g. position 5 keeps the button disabled and 6 enables it.
        passCode.setDigitCount(matrixView.getPosition());
        loginButton.setEnabled(matrixView.getPosition() >= 6);
    }

    /**
     * Binds every view and its click handler; the view fields stay null until this runs, which the
     * null checks in onLoginClicked, onPasswordForgottenClicked and generateMatrixEvent test for.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_matrix, container, false);

        matrixView = view.findViewById(R.id.matrix);
        avatar = view.findViewById(R.id.avatar);

        passCode = view.findViewById(R.id.passcode);

        passwordForgottenView = view.findViewById(R.id.passwordForgottenText);
        passwordForgottenView.setOnClickListener(v -> onPasswordForgottenClicked());

        loginButton = view.findViewById(R.id.loginButton);
        loginButton.setOnClickListener(v -> onLoginClicked());

        changeView = view.findViewById(R.id.changeTextView);
        changeView.setOnClickListener(v -> onChangeUserClicked());

        layout = view.findViewById(R.id.matrixRootView);
        logoArrowView = view.findViewById(R.id.logoArrow);

        backImageView = view.findViewById(R.id.backImageView);

        view.findViewById(R.id.backImageView).setOnClickListener(v -> onBackClicked());

        helpSheet = view.findViewById(R.id.helpSheet);
        helpSheet.setTheme(0);
        return view;
    }

    @Override
    public String getFeaturePath() {
        return "customer.login";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatrixSoundEvent(MatrixSoundEvent event) {
        // A sound arriving without a valid ten-key matrix is dropped without being stored.
        if (BaseApplication.getAuthentication().matrix == null || BaseApplication.getAuthentication().matrix.keymap == null || BaseApplication.getAuthentication().matrix.keymap.keys == null || BaseApplication.getAuthentication().matrix.keymap.keys.size() != 10) {
            return;
        }
        BaseApplication.getAuthentication().matrixSound = event.sound;
        // Re-running setup applies the new sound to the same keys.
        matrixView.setup(BaseApplication.getAuthentication().matrix.keymap.keys, 13, BaseApplication.getAuthentication().matrixSound, getFeaturePath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDialogClosingEvent(MessageDialogClosingEvent event) {
        // Rebuilds the screen after a message dialog closes, which re-evaluates the security
        // message check that gates the fingerprint cell.
        refreshAuthentication();
    }

    @Override
    public void onResume() {
        // Captured first, before the shared matrix is cleared and refreshAuthentication reads this
        // flag.
        resumedFromBackground = ApplicationLifecycleObserver.Companion.getNeedsRefresh();

        super.onResume();
        // Clearing the matrix on every resume makes refreshAuthentication request a new one, so
        // each resume gets a fresh matrix and challenge.
        BaseApplication.getAuthentication().matrix = null;
        // A prompt from the previous visit is cancelled before refreshAuthentication may open a
        // new one.
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
            biometricPrompt = null;
        }
        refreshAuthentication();
    }
}
