/*
 * Renders the form step of a strong-authentication challenge for the OTP held by the challenge
 * manager, then hands each user decision to a new temporary dialog and dismisses itself.
 * onCreateView reads the current OTP, tracks the page and calls bindForm. bindForm picks a layout
 * from the OTP type's ordinal: a code entry view, a matrix view shown once its sound request
 * settles, a switch to an alternate OTP, or an error. It then fills the title and description and
 * wires the check and cancel links from the form screen's actions map. After a pause on two OTP
 * types, the next resume restarts the challenge from its start step.
 */
package com.gallario.android.clients.otp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.AuthSession;
import com.gallario.android.clients.authentication.model.Matrix;
import com.gallario.android.clients.authentication.model.MatrixSound;
import com.gallario.android.clients.avatar.ui.Avatar;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.OtpListenerProvider;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.helpers.ActivitySafetyChecker;
import com.gallario.android.clients.core.helpers.DeviceIdProvider;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseEditTextOtp;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.session.otp.OtpRepository;
import com.gallario.android.clients.tracking.AtInternetTracker;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class OtpFormStepDialogFragment extends BaseOtpFragmentDialog implements OtpMatrixView.OtpMatrixListener {
    public static final String TAG = "OtpSecondStepDialogFragment";

    /**
     * The OTP being shown. It is taken from the challenge manager in onCreateView and replaced by
     * the first alternate when bindForm takes the ordinal 4 switch. The click handlers and
     * lifecycle checks read this field, not the manager.
     */
    private Otp otp;
    /**
     * Each form branch nulls the other entry view before creating its own, so at most one is set
     * and the check handler adds either the code fields or the matrix fields.
     */
    private OtpCodeView codeView = null;
    private OtpMatrixView matrixView = null;
    private ConstraintLayout formContainer;

    /**
     * Set in onPause for the two restartable types and cleared in onResume, so one pause triggers
     * at most one restart.
     */
    private Boolean shouldRestart = false;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(this.getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back press is ignored
            }
        };
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_otp_form_step, container, false);

        otp = OtpChallengeManager.getInstance().currentOtp;

        // The page name is built as form::subject_type; for example, subject S and type T give
        // form::S_T.
        AtInternetTracker.trackPage("customer.strong_authentication_module", new StringBuilder("form::")
                .append(otp.getSubject())
                .append("_")
                .append(otp.getType()).toString()
        );

        bindForm(v, otp);

        return v;
    }

    /**
     * Left empty and does not call super, so the dismiss calls that hand over to a temporary
     * dialog run no handling here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * May call itself once with an alternate OTP. Every branch that returns early skips the shared
     * title, description and button binding at the end, which the nested call performs instead.
     */
    private void bindForm(View view, Otp otp) {
        formContainer = view.findViewById(R.id.formContainer);

        Avatar securityAvatar = view.findViewById(R.id.securityAvatar);
        // This is a reference comparison: the avatar is shown and refreshed only when the
        // manager's listener is the very object the provider returns.
        if (OtpChallengeManager.getInstance().listener == OtpListenerProvider.INSTANCE.getListener()) {
            securityAvatar.setVisibility(View.VISIBLE);
            securityAvatar.refresh();
        } else {
            securityAvatar.setVisibility(View.GONE);
        }

        // Dispatch on the declaration order of Otp.Type
        switch (otp.getType().ordinal()) {
            // Ordinal 0 builds no entry view but still falls through to the title, description and
            // button binding below.
            case 0:
                break;
            case 1:
            case 2:
                formContainer.removeAllViews();
                matrixView = null;
                codeView = new OtpCodeView(getContext());
                // The view needs an id before showInContainer, because ConstraintSet addresses
                // views by id.
                codeView.setId(View.generateViewId());
                codeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                showInContainer(codeView, false);
                BaseButtonAction action = view.findViewById(R.id.firstActionButton);
                // The button's initial enabled state compares the current code length with the
                // form screen's otpLength. With an otpLength of 6, a five-character code leaves it
                // disabled. The watcher attached below is handed this fragment and the button.
                action.setEnabled(false);
                if (((BaseEditTextOtp) codeView.findViewById(R.id.otpCodeBaseEditText)) != null) {
                    action.setEnabled(codeView.getOtpCode().length() == OtpChallengeManager.getInstance().currentOtp.getFormScreen().getOtpLength());
                    ((BaseEditTextOtp) codeView.findViewById(R.id.otpCodeBaseEditText)).addTextChangedListener(new OtpTextWatcher(this, action));
                }

                // The resend link appears only when the form screen has a restart action. A click
                // tracks resend_code::subject_type, opens the temporary dialog at the RESTART step
                // for this OTP with the same callback, and dismisses this form.
                ActionLink link = this.otp.getFormScreen().getActionsLink().get("restart");
                if (link != null) {
                    BaseTextView restartButton = codeView.findViewById(R.id.sendNewCodeTextView);
                    restartButton.setText(link.getLabel());
                    restartButton.setVisibility(View.VISIBLE);
                    restartButton.setOnClickListener(v -> {
                        if (getActivity() == null) {
                            return;
                        }
                        AtInternetTracker.trackEvent("customer.strong_authentication_module", new StringBuilder("resend_code::")
                                .append(this.otp.getSubject())
                                .append("_")
                                .append(this.otp.getType()).toString()
                        );

                        OtpTempDialogFragment dialogFragment = OtpTempDialogFragment.newInstance(featureId, OtpTempDialogFragment.Step.RESTART, this.otp);
                        dialogFragment.setOtpCallback(getOtpCallback());
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "OtpTempDialogFragment");
                        dismiss();
                    });
                }
                break;
            // Ordinal 4 swaps in the first alternate OTP, but only when the current type is legacy
            // biometric and alternates exist, and then rebinds. If no usable alternate exists, an
            // error is shown instead.
            case 4:
                // Requiring the alternate's ordinal to differ from 4 keeps the nested bindForm out
                // of this branch, so the recursion stops after one level.
                if (OtpChallengeManager.getInstance().currentOtp.getType() == Otp.Type.BRS_OTP_LEGACY_BIOMETRIC && OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().size() > 0
                        && OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().get(0).getType().ordinal() != 4) {
                    this.otp = OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().get(0);
                    bindForm(view, this.otp);
                    return;
                }
                showError(getString(R.string.default_error_msg));
                return;
            case 3:
                formContainer.removeAllViews();
                codeView = null;
                // The matrix view is created here but is placed in the container only by
                // showMatrix.
                matrixView = new OtpMatrixView(getContext());
                matrixView.setOtpMatrixInterface(this);

                // && evaluates left to right and stops at the first false. So tryRememberedLogin,
                // the stored touch token and the enrolment check are reached only when the OTP or
                // its first alternate is legacy biometric and biometrics can be used.
                boolean canDisplayBiometricAuthButton = false;
                if ((OtpChallengeManager.getInstance().currentOtp.getType() == Otp.Type.BRS_OTP_LEGACY_BIOMETRIC ||
                        (OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().size() > 0 && OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().get(0).getType() == Otp.Type.BRS_OTP_LEGACY_BIOMETRIC))
                        && BiometricHelper.canUseBiometric()
                        && AuthSession.tryRememberedLogin()
                        && PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN) != null
                        && BaseApplication.getAuthentication().isBiometricEnrolmentDue()) {
                    canDisplayBiometricAuthButton = true;
                }

                if (ActivitySafetyChecker.isActivityAlive(getActivity())) {
                    // Copied into a final local because the observer lambda can capture only
                    // effectively final variables, and the flag is assigned inside the if above.
                    boolean finalCanDisplayBiometricAuthButton = canDisplayBiometricAuthButton;
                    // Observed with this fragment as the lifecycle owner. An ErrorState's data is
                    // parsed as MatrixSound JSON; a parse failure is logged and leaves the sound
                    // null. An ErrorResult shows the matrix without sound. Any other resource
                    // class leaves the matrix unshown for that emission.
                    OtpRepository.INSTANCE.audioOtp(this.otp, OtpChallengeManager.getInstance().listener)
                            .observe(this, (resource) -> {
                                if (resource instanceof ErrorState) {
                                    MatrixSound matrixBody = null;
                                    try {
                                        matrixBody = new Gson().fromJson(resource.getData(), MatrixSound.class);
                                    } catch (JsonSyntaxException e) {
                                        Log.e("MatrixSound", e.toString());
                                    }
                                    if (this.otp.getMatrix() != null) {
                                        showMatrix(this.otp.getMatrix(), matrixBody, finalCanDisplayBiometricAuthButton);
                                    }
                                } else if (resource instanceof ErrorResult) {
                                    if (this.otp.getMatrix() != null) {
                                        showMatrix(this.otp.getMatrix(), null, finalCanDisplayBiometricAuthButton);
                                    }
                                }
                            });
                } else if (this.otp.getMatrix() != null) {
                    showMatrix(this.otp.getMatrix(), null, canDisplayBiometricAuthButton);
                }
                break;
            default:
                showError(getString(R.string.default_error_msg));
                return;
        }

        // getTitle must be non-null here, since isEmpty is called on it. An empty title hides the
        // view instead of showing blank text.
        if (!otp.getTitle().isEmpty()) {
            ((BaseTextView) view.findViewById(com.tooltip.R.id.title)).setText(otp.getTitle());
            ((BaseTextView) view.findViewById(com.tooltip.R.id.title)).setVisibility(View.VISIBLE);
        } else {
            ((BaseTextView) view.findViewById(com.tooltip.R.id.title)).setVisibility(View.GONE);
        }

        if (!otp.getFormScreen().getDescription().isEmpty()) {
            ((BaseTextView) view.findViewById(R.id.explanation)).setText(otp.getFormScreen().getDescription());
            ((BaseTextView) view.findViewById(R.id.explanation)).setVisibility(View.VISIBLE);
        } else {
            ((BaseTextView) view.findViewById(R.id.explanation)).setVisibility(View.GONE);
        }

        if (this.otp.getFormScreen() != null) {
            Map<String, ActionLink> actionsLink = this.otp.getFormScreen().getActionsLink();

            // Both buttons are hidden first and shown only when their key exists. This changes
            // visibility but not the enabled state set in the code branch.
            BaseButtonAction checkActionButton = view.findViewById(R.id.firstActionButton);
            checkActionButton.setVisibility(View.GONE);

            BaseButtonSecondaryAction cancelActionButton = view.findViewById(R.id.secondActionButton);
            cancelActionButton.setVisibility(View.GONE);

            ActionLink check = actionsLink.get("check");
            ActionLink cancel = actionsLink.get("cancel");

            if (check != null) {
                checkActionButton.setText(check.getLabel());
                checkActionButton.setVisibility(View.VISIBLE);
                checkActionButton.setOnClickListener(v -> {
                    if (getActivity() == null) {
                        return;
                    }

                    // The entered values go into the check link's own params object before the
                    // temporary dialog is built. The CHECK step therefore receives this.otp with
                    // the token, or the matrix challenge and password, already in its check link.
                    if (codeView != null) {
                        check.getApi().getParams().addProperty("token", codeView.getOtpCode());
                    }
                    if (matrixView != null) {
                        check.getApi().getParams().addProperty("matrixRandomChallenge", matrixView.getMatrixRandomChallenge());
                        check.getApi().getParams().addProperty("password", matrixView.getMatrixValue());
                    }

                    this.otp.getFormScreen().getActionsLink().put("check", check);

                    OtpTempDialogFragment dialogFragment = OtpTempDialogFragment.newInstance(featureId, OtpTempDialogFragment.Step.CHECK, this.otp);
                    dialogFragment.setOtpCallback(getOtpCallback());
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "OtpTempDialogFragment");
                    dismiss();
                });
            }
            if (cancel != null) {
                cancelActionButton.setText(cancel.getLabel());
                cancelActionButton.setVisibility(View.VISIBLE);
                cancelActionButton.setOnClickListener(v -> {
                    // Tracks cancel_form::subject_type and sends the cancel link's request only
                    // when the link has an API. The OTP is cancelled in either case.
                    AtInternetTracker.trackEvent("customer.strong_authentication_module", new StringBuilder("cancel_form::")
                            .append(this.otp.getSubject())
                            .append("_")
                            .append(this.otp.getType()).toString()
                    );

                    if (cancel.getApi() != null) {
                        new ActionLinkRequest<>(cancel, new HashMap<>(), UserAgentApiConfig.ApiClientHolder.getClient(), OtpFormStepCallback.INSTANCE, OtpFormStepDismissCallback.INSTANCE).execute();
                    }
                    cancelOtp();
                });
            }
        }
    }

    /**
     * Writes the username, the device id and three stored preference values into the link's API
     * params, and returns the same link, changed in place. Each preference is read with an
     * empty-string default. The link's getApi() must be non-null.
     */
    static ActionLink addDeviceParams(OtpFormStepDialogFragment dialogFragment, ActionLink actionLink) {
        String login = BaseApplication.getAuthentication().username;
        actionLink.getApi().getParams().addProperty("login", login);
        actionLink.getApi().getParams().addProperty("udid", DeviceIdProvider.getUdid());
        actionLink.getApi().getParams().addProperty("deviceEnrolmentTokenValue", PreferencesStore.getString(PreferenceKey.USER_DEVICE_TOKEN, ""));
        actionLink.getApi().getParams().addProperty("touchToken", PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN, ""));
        actionLink.getApi().getParams().addProperty("deviceKey", PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_DEVICE_KEY, ""));
        return actionLink;
    }

    /**
     * Used by both outcomes of the audio request and by the no-activity path. It returns early if
     * matrixView has been nulled by the code branch. soundData may be null.
     */
    private void showMatrix(Matrix matrixData, MatrixSound soundData, Boolean canDisplayBiometricAuthButton) {
        if (matrixView == null) {
            return ;
        }
        matrixView.setupMatrix(matrixData.matrixRandomChallenge, matrixData.keymap.keys, 13, soundData, canDisplayBiometricAuthButton, featureId);

        matrixView.setId(View.generateViewId());
        matrixView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showInContainer(matrixView, true);
    }

    /**
     * Replaces the container's content with the view and adds three zero-margin connections, all
     * to target id 0, plus a fourth when portrait is true; only the matrix passes true.
     */
    private void showInContainer(View view, boolean portrait) {
        formContainer.removeAllViews();
        formContainer.addView(view, 0);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloned after addView so the set includes the new child; applyTo then writes the
        // connections back to the layout.
        constraintSet.clone(formContainer);
        constraintSet.connect(view.getId(), 3, 0, 3, 0);
        constraintSet.connect(view.getId(), 1, 0, 1, 0);
        constraintSet.connect(view.getId(), 2, 0, 2, 0);
        if (portrait) {
            constraintSet.connect(view.getId(), 4, 0, 4, 0);
        }
        constraintSet.applyTo(formContainer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only legacy biometric and password OTPs are marked for restart; other types keep their
        // form as it was.
        if (otp.getType() == Otp.Type.BRS_OTP_LEGACY_BIOMETRIC || otp.getType() == Otp.Type.BRS_OTP_PASSWORD) {
            shouldRestart = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, when a password OTP is paused by backgrounding the app, returning opens the
        // temporary dialog at the START step with the same OTP and callback, dismisses this form
        // and clears the flag.
        if (shouldRestart) {

            if (otp.getType() == Otp.Type.BRS_OTP_LEGACY_BIOMETRIC || otp.getType() == Otp.Type.BRS_OTP_PASSWORD) {
                OtpTempDialogFragment dialogFragment = OtpTempDialogFragment.newInstance(featureId, OtpTempDialogFragment.Step.START, otp);
                dialogFragment.setOtpCallback(getOtpCallback());
                dialogFragment.show(getActivity().getSupportFragmentManager(), "OtpTempDialogFragment");
                dismiss();
            }

            shouldRestart = false;
        }
    }

    public void resetState() {

    }
}
