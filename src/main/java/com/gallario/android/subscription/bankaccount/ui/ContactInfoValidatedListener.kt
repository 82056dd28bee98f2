/*
 * Dialog click listener that sends a verify_info_validated screen event, navigates from the
 * contact info summary to the personal info check, then dismisses the dialog.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.content.DialogInterface
import android.view.View
import androidx.navigation.findNavController
import com.gallario.android.subscription.R
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class ContactInfoValidatedListener(private val view: View) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        SubscriptionTracker.trackEvent(page = "verify_info_validated", type = TrackingEventType.SCREEN)
        // The view is captured at construction, so it must still sit inside a navigation host when
        // the button is clicked.
        view.findNavController().navigate(R.id.action_contactInfoSummaryFragment_to_personalInfoCheckTransitionalFragment)
        di.dismiss()
    }
}
