/*
 * Dialog callback for the phone number step: positive opens login through the holder's activity,
 * and negative does nothing.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.clients.utilities.DialogCallback

class PhoneNumberDialogListener(private val phoneNumberHolder: PhoneNumberFragment.Holder) : DialogCallback {
    override fun onPositive() = phoneNumberHolder.activity.openLoginActivity()
    override fun onNegative() = Unit
}
