/*
 * Dialog callback whose positive button calls openLoginActivity on the prepare-contract observer's
 * activity; negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class PrepareContractCallbackAdapter(private val callback: PrepareContractTransitionalFragment.ResultObserver) : DialogCallback {

    override fun onPositive() {
        callback.activity.openLoginActivity()
    }

    override fun onNegative() {
    }

}
