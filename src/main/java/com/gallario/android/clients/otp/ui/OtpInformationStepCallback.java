package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function2;

/**
 * Singleton Function2 for an action request whose answer is not used: ignores both arguments;
 * always returns null.
 */
public final class OtpInformationStepCallback
    implements Function2 {

    public static final OtpInformationStepCallback INSTANCE = new OtpInformationStepCallback();

    private OtpInformationStepCallback() {
    }

    @Override
    public final Object invoke( Object f1, Object f2 ) {
        return null;
    }
}
