/*
 * Dialog callback for identity document capture: confirming exits the subscription activity, and
 * dismissing does nothing. The document and result passed to the constructor are not kept.
 */
package com.gallario.android.subscription.identitycheck.ui

import com.welnolin.idcheckio.sdk.interfaces.result.Document
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class IdentityDocumentCaptureCallback(
    private val fragment: IdentityCaptureFragment,
    document: Document.IdentityDocument,
    result: IdcheckioResult,
) : DialogCallback {

    /**
     * Requires the fragment to be attached to a SubscriptionActivity; otherwise requireActivity or
     * the cast throws.
     */
    override fun onPositive() {
        (fragment.requireActivity() as SubscriptionActivity).exit()
    }

    override fun onNegative() {

    }
}
