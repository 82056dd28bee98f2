/*
 * Dialog callback for the identity capture screen: confirming closes the whole subscription
 * activity, and dismissing does nothing.
 */
package com.gallario.android.subscription.identitycheck.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class IdentityCaptureFragmentCallback(
    private val fragment: IdentityCaptureFragment
) : DialogCallback {
    override fun onPositive() {
        (fragment.requireActivity() as SubscriptionActivity).exit()
    }

    override fun onNegative() {
    }
}
