package com.gallario.android.clients.sponsorship.ui

import com.gallario.android.clients.utilities.DialogCallback

/**
 *
 * Listener for closing the sponsorship module (with different postive/negative callbacks).
 */
class DescriptionFinishListener(private val fragmentHolder: DescriptionListFragment.CloseDialogHandler) :
    DialogCallback {
    /**
     * Confirming the dialog finishes the whole host activity, not just the fragment.
     */
    override fun onPositive() {
        fragmentHolder.fragment.requireActivity().finish()
    }

    /**
     * Dismissing keeps the user on the current screen.
     */
    override fun onNegative() {
        // do nothing
    }
}
