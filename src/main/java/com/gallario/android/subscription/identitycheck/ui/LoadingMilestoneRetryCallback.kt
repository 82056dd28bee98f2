/*
 * Error-dialog callback for the loading observer: confirming pops the loading milestone fragment
 * off the back stack, and dismissing does nothing.
 */
package com.gallario.android.subscription.identitycheck.ui

import androidx.navigation.fragment.findNavController
import com.gallario.android.clients.utilities.DialogCallback

class LoadingMilestoneRetryCallback(
    private val observer: IdentityCheckLoadingObserver
) : DialogCallback {
    override fun onPositive() {
        observer.fragment.findNavController().popBackStack()
    }

    override fun onNegative() {

    }

}
