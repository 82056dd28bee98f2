/*
 * Dialog callback for the email step: the positive button opens the login activity through the
 * hosting SubscriptionActivity, and the negative button does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class EmailBackListener(private val emailFragmentHolder: EmailFragment.Holder) : DialogCallback {
    override fun onPositive() {
        (emailFragmentHolder.fragment.requireActivity() as SubscriptionActivity).apply {
            openLoginActivity()
        }
    }

    override fun onNegative() {
    }
}
