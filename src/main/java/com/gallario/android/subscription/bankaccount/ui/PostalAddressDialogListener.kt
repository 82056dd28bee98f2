/*
 * Dialog callback for the postal address step: positive opens login through the holder's activity,
 * and negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class PostalAddressDialogListener(private val postalAddressHolder: PostalAddressFragment.Holder) : DialogCallback {
    override fun onPositive() = postalAddressHolder.activity.openLoginActivity()
    override fun onNegative() = Unit
}
