/*
 * Dialog callback with empty confirm and dismiss handlers, so either button just closes the
 * dialog.
 */
package com.gallario.android.subscription.identitycheck.ui

import com.gallario.android.clients.utilities.DialogCallback

class IdentityCheckNoOpCallback : DialogCallback {
    override fun onPositive() {
    }

    override fun onNegative() {
    }

}
