/*
 * Shared behaviour for the OTP challenge dialogs: reading the feature id from the arguments,
 * carrying a callback, showing a retry/cancel error dialog, and navigating on cancel. The
 * challenge itself is read from OtpChallengeManager's currentOtp, which has to be set before
 * cancelOtp or the error dialog's tracking runs. showError builds an error dialog and a fresh
 * form-step dialog that share this feature id. Retry swaps the two through showSecondStep, and
 * cancel dismisses the error dialog and runs cancelOtp, which closes the OTP dialogs before
 * tracking and navigating.
 */
package com.gallario.android.clients.otp.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseDialogFragment;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.ui.activity.DismissibleOtpActivity;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.session.StrongAuthNavigation;
import com.gallario.android.clients.session.callback.Callback;
import com.gallario.android.clients.tracking.AtInternetTracker;

/**
 * Base class for the OTP step dialogs
 */
public abstract class BaseOtpFragmentDialog extends BaseDialogFragment {

    /**
     * Empty by default and stays empty when there are no arguments or no featureId key; it is
     * handed on to the dialogs this one opens.
     */
    protected String featureId = "";

    private Callback otpCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the default empty featureId is kept.
        if (getArguments() == null) return;

        featureId = getArguments().getString("featureId", "");
    }

    public Callback getOtpCallback() {
        return otpCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener returns false for every key, so no key is consumed and the dialog's
        // default key handling still applies.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> false);
    }


    /**
     * handle cancel Click by closing Dialogs and navigating according to the OTP's cancel action
     */
    protected void cancelOtp() {
        if (getActivity() == null) return;

        // Dismissing first closes the OTP dialogs, this one included, before any navigation
        // starts.
        dismissOtpDialogs();

        Otp otp = OtpChallengeManager.getInstance().currentOtp;
        // The page name is "cancel::" followed by subject, an underscore and the type value, e.g.
        // subject 10804 with type value T gives "cancel::10804_T".
        AtInternetTracker.trackPage("customer.strong_authentication_module"
                , new StringBuilder("cancel::")
                        .append(otp.getSubject())
                        .append("_")
                        .append(otp.getType().getValue())
                        .toString());

        // Subject 10804 opens the login matrix feature instead of following the form's cancel
        // link.
        if (otp.getSubject().equals("10804")) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).openFeatureById("customer.login_matrix");
            }
        } else {
            // Can be null when the form screen has no cancel action; the dashboard branch checks
            // for null, while the DismissibleOtpActivity branch passes it on as is.
            ActionLink cancelLink = otp.getFormScreen().getActionsLink().get("cancel");

            // The order matters: a DismissibleOtpActivity always follows the cancel link.
            // Otherwise only a cancel link to the dashboard home inside a BaseActivity is opened,
            // and every other case just dismisses the OTP fragments.
            if (getActivity() instanceof DismissibleOtpActivity) {
                ((BaseActivity) getActivity()).openLinkedFeature(cancelLink, featureId);
            } else if (cancelLink != null && cancelLink.getFeatureId().equals("customer.dashboard_home") && (getActivity() instanceof BaseActivity)) {
                ((BaseActivity) getActivity()).openActionLink(cancelLink, featureId);
            } else {
                StrongAuthNavigation.dismissOtpFragments(getActivity());
            }
        }
    }

    /**
     * dismiss the error dialog and show the form step again
     */
    public void showSecondStep(OtpErrorDialogueFragment errorDialogueFragment, OtpFormStepDialogFragment strongAuthSecondStepFragment, View view) {
        // Retry reopens the prepared form-step dialog, and this dialog's otpCallback is copied
        // onto it so the reopened step reports to the same Callback.
        errorDialogueFragment.dismiss();
        strongAuthSecondStepFragment.show(getActivity().getSupportFragmentManager(), "OtpSecondStepDialogFragment");
        ((BaseOtpFragmentDialog) strongAuthSecondStepFragment).otpCallback = otpCallback;
    }

    public void setOtpCallback(Callback otpCallback) {
        this.otpCallback = otpCallback;
    }

    /**
     * Open Error Dialog with the given message
     */
    protected void showError(String message) {
        if (getActivity() == null) return;

        // Both new dialogs get this dialog's featureId, so cancel navigation from either of them
        // uses the same feature.
        String featureId = this.featureId;
        OtpErrorDialogueFragment errorDialogueFragment = new OtpErrorDialogueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("featureId", featureId);
        errorDialogueFragment.setArguments(bundle);

        // The form dialog is created now but is shown only if the user taps retry.
        OtpFormStepDialogFragment strongAuthSecondStepFragment = new OtpFormStepDialogFragment();
        Bundle secondStepBundle = new Bundle();
        secondStepBundle.putString("featureId", featureId);
        strongAuthSecondStepFragment.setArguments(secondStepBundle);

        errorDialogueFragment.setErrorMessage(message);

        // The listeners are set as fields before show, because OtpErrorDialogueFragment attaches
        // them to its buttons when it builds its view.
        errorDialogueFragment.retryListener = view -> showSecondStep(errorDialogueFragment, strongAuthSecondStepFragment, view);
        errorDialogueFragment.cancelListener = view -> {
            // Closes the error dialog and then runs cancelOtp on this dialog, which also dismisses
            // any remaining OTP dialogs and navigates.
            errorDialogueFragment.dismiss();
            cancelOtp();
        };

        errorDialogueFragment.show(getActivity().getSupportFragmentManager(), "OtpErrorDialogueFragment");
    }

    /**
     * dismiss all OtpDialogs available into fragment manager
     */
    protected void dismissOtpDialogs() {
        if (getActivity() == null) return;

        // Matches by type over each fragment the activity's support fragment manager returns, so
        // every OTP step dialog found there is dismissed, not just this one.
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseOtpFragmentDialog) {
                ((DialogFragment) fragment).dismiss();
            }

        }
    }

}
