package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function1;

/**
 * Singleton Function1 for a cancel request whose state is not used: ignores its argument;
 * always returns null.
 */
public final class OtpFormStepDismissCallback
    implements Function1 {

    public static final OtpFormStepDismissCallback INSTANCE = new OtpFormStepDismissCallback();

    private OtpFormStepDismissCallback() {
    }

    @Override
    public final Object invoke( Object f1 ) {
        return null;
    }
}
