package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function1;

/**
 * Singleton Function1 forwarding its single argument to an OtpFormStepDialogFragment accessor;
 * always returns null.
 */
public final class OtpFormStepDismissCallback
    implements Function1 {

    public static final OtpFormStepDismissCallback INSTANCE = new OtpFormStepDismissCallback();

    private OtpFormStepDismissCallback() {
    }

    @Override
    public final Object invoke( Object f1 ) {
        OtpFormStepDialogFragment.access$13600( f1 );
        return null;
    }
}
