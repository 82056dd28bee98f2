/*
 * Dialog callback whose confirm and dismiss handlers both do nothing, so a dialog can close
 * without any follow-up.
 */
package com.gallario.android.subscription.identitycheck.ui

import com.gallario.android.clients.utilities.DialogCallback

class IdentityCaptureNoOpCallback : DialogCallback {
    override fun onPositive() {
    }

    override fun onNegative() {
    }

}
