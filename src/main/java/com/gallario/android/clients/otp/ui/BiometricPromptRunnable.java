/*
 * Shows the device biometric prompt over an OTP form fragment and, once the user passes it, moves
 * the current OTP challenge on to its check step. run builds a BiometricPrompt tied to the
 * fragment's activity, with its callbacks run on a single-thread executor made for that call, then
 * starts authentication with title, subtitle, description and cancel text taken from resources. An
 * error other than the cancel button, or a failed attempt, calls resetState on the fragment.
 * Success picks the OTP to check, adds device parameters to its "check" action and replaces the
 * form dialog with an OtpTempDialogFragment at its CHECK step.
 */
package com.gallario.android.clients.otp.ui;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.gallario.android.clients.R;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.session.OtpChallengeManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class BiometricPromptRunnable
    implements java.lang.Runnable {

    final OtpFormStepDialogFragment fragment;

    BiometricPromptRunnable( OtpFormStepDialogFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A fresh executor is made on each run; the error and success callbacks shut it down once
        // the prompt is over.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        FragmentActivity activity = fragment.getActivity();
        BiometricPrompt biometricPrompt = new BiometricPrompt( activity, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError( int errorCode, CharSequence errString ) {
                executor.shutdown();
                // the negative button closes the prompt without resetting the state
                if ( errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON ) {
                    errString.toString();
                    fragment.resetState();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                fragment.getResources().getString( R.string.biometric_prompt_error );
                fragment.resetState();
            }

            @Override
            public void onAuthenticationSucceeded( BiometricPrompt.AuthenticationResult result ) {
                executor.shutdown();
                // biometric prompt succeeded, continue OTP SCA challenge flow
                Otp currentOtp = null;
                // The OTP to check is the current one when it is of the legacy biometric type,
                // otherwise the first of its alternate OTPs; with neither, currentOtp stays null
                // and the return below ends the callback without showing anything.
                if ( OtpChallengeManager.getInstance().currentOtp.getType() == Otp.Type.BRS_OTP_LEGACY_BIOMETRIC ) {
                    currentOtp = OtpChallengeManager.getInstance().currentOtp;
                }
                else if ( OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().size() > 0 ) {
                    currentOtp = OtpChallengeManager.getInstance().currentOtp.getAlternateOtp().get( 0 );
                }

                if ( currentOtp == null || currentOtp.getFormScreen() == null ) return;

                // Without a "check" action there is nothing to send, so the form dialog is left
                // open as it is.
                ActionLink actionLink = currentOtp.getFormScreen().getActionsLink().get( "check" );
                if ( actionLink == null ) return;

                OtpFormStepDialogFragment.addDeviceParams( fragment, actionLink );
                // The link is stored back under "check" after the device parameters are added, so
                // the form screen the check step reads carries that link.
                currentOtp.getFormScreen().getActionsLink().put( "check", actionLink );

                // The new dialog gets the fragment's featureId and OTP callback, so the result of
                // the check still reaches the same listener; the form dialog is dismissed only
                // after the new one is shown.
                OtpTempDialogFragment dialog = OtpTempDialogFragment.newInstance(
                    fragment.featureId,
                    OtpTempDialogFragment.Step.CHECK,
                    currentOtp );
                dialog.setOtpCallback( fragment.getOtpCallback() );
                dialog.show( fragment.getActivity().getSupportFragmentManager(), "OtpTempDialogFragment" );
                fragment.dismiss();
            }
        } );

        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle( fragment.getResources().getString( R.string.biometric_prompt_title ) );
        builder.setSubtitle( fragment.getResources().getString( R.string.biometric_prompt_subtitle ) );
        builder.setDescription( fragment.getResources().getString( R.string.biometric_prompt_description ) );
        // The cancel text is also what makes build() accept this prompt, because device-credential
        // fallback is not enabled here.
        builder.setNegativeButtonText( fragment.getResources().getString( R.string.biometric_prompt_cancel ) );

        biometricPrompt.authenticate( builder.build() );
    }
}
