/*
 * When the message callback completes, goes back in the owner's activity, which must be a
 * SponsorshipActivity or the cast throws.
 */
package com.gallario.android.clients.sponsorship.ui

import com.gallario.android.clients.messaging.MessageCallback
import com.gallario.android.clients.sponsorship.SponsorshipActivity

internal class BackPressListener(val owner: AbstractOfferFragment.MessageHandler) : MessageCallback {
    override fun onComplete() {
        (owner.owner.requireActivity() as SponsorshipActivity).onBackPressed()
    }

}
