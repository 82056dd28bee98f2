/*
 * Verify button of the postal address warning dialog, shared as a single stateless object that
 * only records a tracking event.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.content.DialogInterface
import com.gallario.android.subscription.ui.SubscriptionTracker

object PostalAddressWarningVerifyListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        SubscriptionTracker.trackEvent("sBAPostalAddressWithWarningVerify", "postal_address_with_warning_verify")
    }
}
