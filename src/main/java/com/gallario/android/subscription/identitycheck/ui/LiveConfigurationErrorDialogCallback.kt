package com.gallario.android.subscription.identitycheck.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg

/**
 * Confirming the liveness error leaves the subscription flow, as the capture errors do.
 */
class LiveConfigurationErrorDialogCallback(private val fragment: LivenessCaptureFragment, errorMessage: ErrorMsg) : DialogCallback {
    override fun onPositive() {
        (fragment.requireActivity() as SubscriptionActivity).exit()
    }

    override fun onNegative() {
    }
}
