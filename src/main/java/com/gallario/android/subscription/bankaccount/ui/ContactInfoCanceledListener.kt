/*
 * Shared, stateless dialog click listener: it sends a verify_info_canceled screen event, then
 * dismisses whichever dialog was clicked.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.content.DialogInterface
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

object ContactInfoCanceledListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        SubscriptionTracker.trackEvent(page = "verify_info_canceled", type = TrackingEventType.SCREEN)
        di.dismiss()
    }
}
