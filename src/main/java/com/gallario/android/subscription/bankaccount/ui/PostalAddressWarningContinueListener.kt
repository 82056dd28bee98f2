/*
 * Continue button of the postal address warning dialog: it records a tracking event, then calls
 * startLead on PostalAddressFragment whatever button index it receives.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.content.DialogInterface
import com.gallario.android.subscription.ui.SubscriptionTracker

class PostalAddressWarningContinueListener(private val fragment: PostalAddressFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SubscriptionTracker.trackEvent("sBAPostalAddressWithWarningContinue", "postal_address_with_warning_continue")
        fragment.startLead()
    }
}
