package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function2;

/**
 * Singleton Function2 that forwards both arguments to an OtpFormStepDialogFragment accessor and
 * returns null.
 */
public final class OtpFormStepCallback
    implements Function2 {

    public static final OtpFormStepCallback INSTANCE = new OtpFormStepCallback();

    private OtpFormStepCallback() {
    }

    @Override
    public final Object invoke( Object f1, Object f2 ) {
        OtpFormStepDialogFragment.access$13200( f1, f2 );
        return null;
    }
}
