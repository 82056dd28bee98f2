/*
 * Click listener that shows the observer's modal dialog for the other-card message, then sets its
 * exit event name and sends the matching screen event.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.view.View
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class OtherCardMessageClickListener(private val holder: SubscriptionProductDetailsFragment.OtherCardObserver) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A dialog that is already added is not shown again, so repeated taps neither re-add it
        // nor track twice.
        if (holder.dialog.isAdded) {
            return
        }
        val activity = holder.productFragment.requireActivity()
        holder.dialog.showNow(activity.supportFragmentManager, ModalDialogFragment.logTag)
        holder.dialog.eventName = "credit_card_presentation_other_card_message::exit"
        SubscriptionTracker.trackEvent(
                level2 = "sBAOtherCardMessage",
                page = "credit_card_presentation_other_card_message",
                type = TrackingEventType.SCREEN
        )
    }
}
