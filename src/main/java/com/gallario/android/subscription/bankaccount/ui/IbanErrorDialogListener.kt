/*
 * Callback for the error dialog raised by IbanSummaryObserver: the positive button opens the login
 * activity through the observer fragment's SubscriptionActivity, and the negative button does
 * nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class IbanErrorDialogListener(val summaryObserver: IbanSummaryObserver) : DialogCallback{
    override fun onPositive() {
        (summaryObserver.fragment.requireActivity() as SubscriptionActivity).apply {
            openLoginActivity()
        }
    }

    override fun onNegative() {
    }
}
