package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function1;

/**
 * Singleton Function1 for an action request whose state is not used: ignores its argument;
 * always returns null.
 */
public final class OtpInformationStepDismissCallback
    implements Function1 {

    public static final OtpInformationStepDismissCallback INSTANCE = new OtpInformationStepDismissCallback();

    private OtpInformationStepDismissCallback() {
    }

    @Override
    public final Object invoke( Object f1 ) {
        return null;
    }
}
