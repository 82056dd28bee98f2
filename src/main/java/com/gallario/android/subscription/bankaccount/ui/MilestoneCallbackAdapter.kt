/*
 * Dialog callback whose positive button reaches the outer observer's activity and calls
 * openLoginActivity; negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class MilestoneCallbackAdapter(private val callback: BankCardMilestoneFragment.ResultObserver.ErrorHandler) : DialogCallback {

    override fun onPositive() {
        callback.outer.activity.openLoginActivity()
    }

    override fun onNegative() {
    }
}
