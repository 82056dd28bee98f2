/*
 * Back confirmation callback for SubscriptionActivity: the positive button opens the login
 * activity, and the negative button does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class SubscriptionBackListener(private val activity: SubscriptionActivity) : DialogCallback {
    override fun onPositive() {
        activity.openLoginActivity()
    }

    override fun onNegative() {
    }
}
