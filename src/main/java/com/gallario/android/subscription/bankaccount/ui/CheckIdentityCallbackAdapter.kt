/*
 * Dialog callback that ignores the positive button and, on the negative button, calls
 * openLoginActivity on the result observer's activity.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class CheckIdentityCallbackAdapter(private val holder: CheckIdentityStatusTransitionalFragment.ResultObserver) : DialogCallback {

    override fun onPositive() {

    }

    override fun onNegative() {
        holder.activity.openLoginActivity()
    }
}
