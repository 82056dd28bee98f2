/*
 * Handles the cancel-confirmation dialog. Confirming shows the loader, asks the view model to
 * cancel the transfer for the fragment's resource, and records a tracking event. Declining does
 * nothing.
 */
package com.gallario.android.clients.pisp.ui.fragment

import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogCallback

class PispCancelCallback(val fragment: PispFragment) : DialogCallback {
    override fun onPositive() {
        fragment.setLoading(true)
        fragment.fragmentViewModel.cancelTransfer(fragment.resourceId)
        AtInternetTracker.trackEventWithBundle(fragment.featurePath, "cancel_pisp", "PispCancel")
    }

    override fun onNegative() {
        // no - op
    }
}
