/*
 * Answers the confirm action of a customer-action dialog by recording a tracking event for the
 * resolve screen, then closing the host with a success result.
 */
package com.gallario.android.clients.otp.ui

import androidx.fragment.app.FragmentActivity
import com.gallario.android.clients.session.strongAuthResolveScreen
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.transaction3dsecure.ui.ConfirmCustomerActionDialogFragment

class ConfirmActionListener(private val activity: FragmentActivity) : ConfirmCustomerActionDialogFragment.ActionListener {
    /**
     * If the host is not a StrongAuthResolveActivity, the safe cast yields null and only the event
     * is recorded.
     */
    override fun onAction() {
        AtInternetTracker.trackEventWithFeature(strongAuthResolveScreen.name,
                "confirm",
                "userDidConfirmResolvePrepare"
        )
        //Close the activity
        (activity as? StrongAuthResolveActivity)?.finishWithSuccess()
    }
}
