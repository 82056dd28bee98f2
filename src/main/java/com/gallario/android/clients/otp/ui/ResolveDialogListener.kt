/*
 * The positive button closes a hosting StrongAuthResolveActivity with a success result; the
 * negative button and any other host do nothing.
 */
package com.gallario.android.clients.otp.ui

import androidx.fragment.app.FragmentActivity
import com.gallario.android.clients.utilities.DialogCallback

class ResolveDialogListener(private val activity: FragmentActivity) : DialogCallback {
    override fun onPositive() {
        //Close the activity
        (activity as? StrongAuthResolveActivity)?.finishWithSuccess()
    }
    override fun onNegative() {}
}
