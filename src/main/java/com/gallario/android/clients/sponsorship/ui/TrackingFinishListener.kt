package com.gallario.android.clients.sponsorship.ui

import com.gallario.android.clients.utilities.DialogCallback

/**
 *
 * Listener for closing the sponsorship module (with different postive/negative callbacks).
 */
class TrackingFinishListener(private val fragmentHolder: TrackingFragment.CloseDialogHandler) :
    DialogCallback {
    /**
     * Confirming the dialog finishes the whole host activity.
     */
    override fun onPositive() {
        fragmentHolder.fragment.requireActivity().finish()
    }

    override fun onNegative() {
        // do nothing
    }
}
