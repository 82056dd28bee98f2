/*
 * Enables a button only while the typed text has exactly the OTP length of the challenge manager's
 * current form screen, re-checking after every edit.
 */
package com.gallario.android.clients.otp.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.session.OtpChallengeManager;

class OtpTextWatcher
    implements TextWatcher {

    final BaseButtonAction button;

    OtpTextWatcher( OtpFormStepDialogFragment owner, BaseButtonAction button ) {
        this.button = button;
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count ) {
        // With an OTP length of 6, five or seven characters disable the button and exactly six
        // enable it.
        this.button.setEnabled( s.length() == OtpChallengeManager.getInstance().currentOtp.getFormScreen().getOtpLength() );
    }

    @Override
    public void afterTextChanged( Editable s ) {
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
    }
}
