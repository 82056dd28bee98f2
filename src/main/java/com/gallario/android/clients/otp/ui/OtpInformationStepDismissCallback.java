package com.gallario.android.clients.otp.ui;

import kotlin.jvm.functions.Function1;

/**
 * Singleton Function1 forwarding its single argument to an OtpInformationStepDialogFragment
 * accessor; always returns null.
 */
public final class OtpInformationStepDismissCallback
    implements Function1 {

    public static final OtpInformationStepDismissCallback INSTANCE = new OtpInformationStepDismissCallback();

    private OtpInformationStepDismissCallback() {
    }

    @Override
    public final Object invoke( Object f1 ) {
        OtpInformationStepDialogFragment.access$13600( f1 );
        return null;
    }
}
