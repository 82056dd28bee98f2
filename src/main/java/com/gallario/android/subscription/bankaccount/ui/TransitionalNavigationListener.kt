/*
 * Dialog callback for the transitional step that opens the login activity through the host
 * SubscriptionActivity from both buttons, so the positive and negative answers behave the same.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class TransitionalNavigationListener(
    private val outerFragment: TransitionalFragment.Holder
) : DialogCallback {
    override fun onPositive() {
        (outerFragment.fragment.requireActivity() as SubscriptionActivity).apply {
            openLoginActivity()
        }
    }

    override fun onNegative() {
        (outerFragment.fragment.requireActivity() as SubscriptionActivity).apply {
            openLoginActivity()
        }
    }
}
