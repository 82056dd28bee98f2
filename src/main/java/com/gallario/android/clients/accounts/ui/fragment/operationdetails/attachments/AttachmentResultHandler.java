/*
 * Kotlin Function1 singleton, shared through INSTANCE behind a private constructor, that casts its
 * argument to ApiResult, passes it to OperationDetailsAddAttachmentNameFragment.ignoreResult and
 * returns null.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.attachments;

import com.gallario.android.clients.core.api.ApiResult;

import kotlin.jvm.functions.Function1;

public final class AttachmentResultHandler implements Function1 {
    public static final AttachmentResultHandler INSTANCE = new AttachmentResultHandler();

    private AttachmentResultHandler() {
    }

    @Override
    public final Object invoke(Object p1) {
        OperationDetailsAddAttachmentNameFragment.ignoreResult((ApiResult) p1);
        return null;
    }
}
