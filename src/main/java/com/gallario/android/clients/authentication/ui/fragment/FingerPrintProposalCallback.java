/*
 * Relays biometric prompt results to a FingerPrintProposalActivity. An error shows a message and
 * finishes the activity on the UI thread. Success sets the shared biometricEnabled flag before
 * enabling biometric login, and cancel clears that flag.
 */
package com.gallario.android.clients.authentication.ui.fragment;

import com.gallario.android.clients.biometric.BiometricCallback;
import com.gallario.android.clients.core.BaseApplication;

class FingerPrintProposalCallback implements BiometricCallback {
    final FingerPrintProposalActivity activity;

    FingerPrintProposalCallback(FingerPrintProposalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String message) {
        // Posted through runOnUiThread so that showing the message and finishing run on the
        // activity's main thread.
        activity.runOnUiThread(() -> activity.showMessageAndFinish(message));
    }

    @Override
    public void onSuccess() {
        // Store state
        BaseApplication.getAuthentication().biometricEnabled = true;

        activity.enableBiometricLogin();
    }

    @Override
    public void onCancel() {
        // Restore state
        BaseApplication.getAuthentication().biometricEnabled = false;
    }
}
