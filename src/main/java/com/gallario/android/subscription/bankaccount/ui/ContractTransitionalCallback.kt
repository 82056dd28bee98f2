/*
 * Dialog callback whose positive button calls openLoginActivity on the contract observer's
 * activity; negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class ContractTransitionalCallback(private val holder: ContractTransitionalFragment.ResultObserver) : DialogCallback {

    override fun onPositive() {
        holder.activity.openLoginActivity()
    }

    override fun onNegative() {
    }
}
