/*
 * Dialog callback built directly on a SubscriptionActivity: the positive button calls its
 * openLoginActivity, and the negative button does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class SubscriptionActivityCallback(private val activity: SubscriptionActivity) : DialogCallback {

    override fun onPositive() {
        activity.openLoginActivity()
    }

    override fun onNegative() {
    }
}
