package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function2;

/**
 * Singleton Function2 for a cancel request whose answer is not used: ignores both arguments and
 * returns null.
 */
public final class OtpFormStepCallback
    implements Function2 {

    public static final OtpFormStepCallback INSTANCE = new OtpFormStepCallback();

    private OtpFormStepCallback() {
    }

    @Override
    public final Object invoke( Object f1, Object f2 ) {
        return null;
    }
}
