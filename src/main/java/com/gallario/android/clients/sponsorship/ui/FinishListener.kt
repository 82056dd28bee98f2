/*
 * A positive dialog answer finishes the owner's activity, and a negative answer does nothing.
 */
package com.gallario.android.clients.sponsorship.ui

import com.gallario.android.clients.utilities.DialogCallback

class FinishListener(val owner: AbstractOfferFragment.MessageHandler) : DialogCallback {
    override fun onPositive() {
        owner.owner.requireActivity().finish()
    }

    override fun onNegative() {
    }

}
