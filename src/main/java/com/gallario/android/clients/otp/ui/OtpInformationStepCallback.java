package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function2;

/**
 * Singleton Function2 forwarding both arguments to an OtpInformationStepDialogFragment accessor;
 * always returns null.
 */
public final class OtpInformationStepCallback
    implements Function2 {

    public static final OtpInformationStepCallback INSTANCE = new OtpInformationStepCallback();

    private OtpInformationStepCallback() {
    }

    @Override
    public final Object invoke( Object f1, Object f2 ) {
        OtpInformationStepDialogFragment.access$13200( f1, f2 );
        return null;
    }
}
