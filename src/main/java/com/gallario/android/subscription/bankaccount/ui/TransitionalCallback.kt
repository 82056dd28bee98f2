/*
 * Dialog callback whose positive button calls openLoginActivity on the result observer's activity;
 * negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class TransitionalCallback(private val holder: TransitionalFragment.ResultObserver) : DialogCallback {

    override fun onPositive() {
        holder.activity.openLoginActivity()
    }

    override fun onNegative() {
    }
}
