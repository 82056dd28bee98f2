/*
 * Reacts to the error dialog's buttons: the positive button retries the contact info load, and the
 * negative button does nothing.
 */
package com.gallario.android.clients.chatbot.ui

import com.gallario.android.clients.chatbot.ui.ContactLayerFragment.Companion.viewModelOf
import com.gallario.android.clients.utilities.DialogCallback

class ContactLayerCallback(private val fragment: ContactLayerFragment) : DialogCallback {

    override fun onPositive() {
        viewModelOf(fragment).loadContactInfo()
    }

    override fun onNegative() {
        // Nothing to do
    }

}
