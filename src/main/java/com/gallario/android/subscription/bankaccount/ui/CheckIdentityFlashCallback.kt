/*
 * Dialog callback whose positive button casts the observer's fragment host activity to
 * SubscriptionActivity and calls openLoginActivity on it; negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.subscription.SubscriptionActivity

class CheckIdentityFlashCallback(private val fragment: CheckIdentityStatusObserver<*>) : DialogCallback {

    override fun onPositive() {
        with(fragment.fragment.requireActivity() as SubscriptionActivity) {
            openLoginActivity()
        }
    }

    override fun onNegative() {
    }
}
